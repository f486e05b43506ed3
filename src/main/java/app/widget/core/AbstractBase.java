/*
 * Empty abstract base type with no fields or methods to inherit.
 */
package app.widget.core;

public abstract class AbstractBase {
}
