/*
 * Declares an empty public class with no fields or methods.
 */
package app.widget.core;

public class UnusedStub {
}
