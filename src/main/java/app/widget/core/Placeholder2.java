/*
 * Declares Placeholder2 as a public class with no fields or methods.
 */
package app.widget.core;

public class Placeholder2 {
}
