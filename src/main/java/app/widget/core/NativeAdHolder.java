/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.widget.core;

public class NativeAdHolder {
}
