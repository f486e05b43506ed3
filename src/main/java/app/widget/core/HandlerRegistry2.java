/*
 * HandlerProvider that holds Handlers keyed by int in a SparseArray.
 */
package app.widget.core;

import android.os.Handler;
import android.util.SparseArray;

public class HandlerRegistry2 implements HandlerProvider {
  public final SparseArray<Handler> handlers = new SparseArray<>();
}
