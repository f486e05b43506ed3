/*
 * Subclass of CallableBase that adds no members of its own.
 */
package app.widget.core;

public class PlainBase extends CallableBase {
}
