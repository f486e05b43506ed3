package app.widget.core;

/** Root of the PlainBase/TextUtils2 chain; TextUtils2 holds the text helpers. */
public class CallableBase {
}
