package app.widget.core;

public interface ResultMarker2<R> {

}
