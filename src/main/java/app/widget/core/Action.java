/*
 * Declares a single no-argument callback that implementers run through perform.
 */
package app.widget.core;

public interface Action {
  void perform();
}
