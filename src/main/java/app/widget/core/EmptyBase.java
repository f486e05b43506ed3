/*
 * Empty class with no members beyond the implicit default constructor.
 */
package app.widget.core;

public class EmptyBase {
}
