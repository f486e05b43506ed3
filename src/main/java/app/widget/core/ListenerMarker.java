package app.widget.core;

public interface ListenerMarker {

}
