/*
 * Abstract base for loaders; subclasses implement load, and getFlags returns a fixed constant.
 */
package app.widget.core;

public abstract class AdLoaderBase {
    public AdRequestContext2 parent;

    public int getFlags() {
        return 536870912;
    }

    public abstract void load();
}
