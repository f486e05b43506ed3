/*
 * Callback that receives text messages through onMessage and a completion signal through
 * onFinished.
 */
package app.widget.core;

public interface StatusCallback {
  void onMessage(String message);
  
  void onFinished();
}
