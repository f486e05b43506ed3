package app.widget.core;

public class ValueHolder {
    public Payload<?> value;
}
