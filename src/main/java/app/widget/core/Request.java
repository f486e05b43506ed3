/*
 * The lifecycle of one load: starting it, querying its state, clearing, recycling and checking
 * equivalence.
 */
package app.widget.core;

public interface Request {
  void begin();

  void clear();

  boolean isRunning();

  boolean isComplete();

  boolean isCancelled();

  void recycle();

  boolean isEquivalentTo(Request other);
}
