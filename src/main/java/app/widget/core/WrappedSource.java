/*
 * Holds a Glide DataSource as a ConfigMarker, adding no behavior.
 */
package app.widget.core;

import com.bumptech.glide.load.DataSource;

public final class WrappedSource implements ConfigMarker {

  public final DataSource source;

  public WrappedSource(DataSource source) {
    this.source = source;
  }

}
