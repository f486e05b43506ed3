/*
 * Callback interface that receives one Event at a time.
 */
package app.widget.core;

public interface EventListener2 {

  void onEvent(Event event);

}
