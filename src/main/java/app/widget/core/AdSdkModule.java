package app.widget.core;

public final class AdSdkModule implements AdBridge {
}
