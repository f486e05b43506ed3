package app.widget.core;

public abstract class SplashCallback implements SplashAdListener {
}
