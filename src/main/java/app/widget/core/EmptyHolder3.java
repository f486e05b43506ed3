/*
 * Empty class with no fields or methods.
 */
package app.widget.core;

public class EmptyHolder3 {
}
