/*
 * Declares an empty base class with no fields or methods.
 */
package app.widget.core;

public class PayRequestBase  {
}
