/*
 * Checked exception carrying only a message string, with no other state.
 */
package app.widget.core;

public class InfoFormatException extends Exception {
  public InfoFormatException(String error) {
    super(error);
  }
}
