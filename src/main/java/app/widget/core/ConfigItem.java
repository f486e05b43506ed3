/*
 * Plain holder pairing a name with a boxed Boolean flag that may be null.
 */
package app.widget.core;

public class ConfigItem {
    public String name;
    public Boolean enabled;
}
