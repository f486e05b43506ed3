/*
 * Declares ImageUtils, a class with no fields or methods.
 */
package app.widget.core;

public class ImageUtils {
}
