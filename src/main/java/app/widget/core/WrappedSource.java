package app.widget.core;

public final class WrappedSource implements ConfigMarker {

  public final DataSource source;

  public WrappedSource(DataSource source) {
    this.source = source;
  }

}
