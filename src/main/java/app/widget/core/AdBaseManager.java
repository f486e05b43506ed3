/*
 * Base for per-source SDK starters; each subclass implements init only.
 */
package app.widget.core;

/**
 * An ad source's SDK starter: starts the SDK with the app id the ad config gives for it.
 */
public abstract class AdBaseManager {
    public abstract void init(AdSlotConfig adConfig);
}
