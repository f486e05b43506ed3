/*
 * Declares no methods or constants; implementing it adds only the type.
 */
package app.widget.core;

public interface Token {
}
