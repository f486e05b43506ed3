/*
 * Holds process-wide static slots for ad collaborators, filled through overloaded register methods
 * that pick the slot by argument type. Each setter checks its argument for null, with a message,
 * before storing it. A later registration of the same type replaces the earlier one. Registering a
 * hook only runs the null check and stores nothing.
 */
package app.widget.core;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class AdSdkRegistry {
    /**
     * These fields are static and unsynchronized, so readers see whichever instance was registered
     * last; each stays null until its matching register call runs.
     */
    public static AdMarker adConfig;
    public static AdSdkComponent instance;
    public static AdBridge adBridge;
    public static AdListenerMarker listenerMarker;

    @JvmStatic
    public static final void register(@NotNull AdMarker marker) {
        setAdMarker(marker);
    }

    @JvmStatic
    public static final void register(@NotNull AdHook hook) {
        validateAdHook(hook);
    }

    @JvmStatic
    public static final void register(@NotNull AdSdkComponent component) {
        setSdkComponent(component);
    }

    @JvmStatic
    public static final void register(@NotNull AdListenerMarker marker) {
        setListenerMarker(marker);
    }

    @JvmStatic
    public static final void register(@NotNull AdBridge bridge) {
        setAdBridge(bridge);
    }

    @JvmStatic
    public static final void setAdMarker(@NotNull AdMarker marker) {
        Preconditions.requireNonNullWithMessage(marker, StringDecoder.decode(""));
        adConfig = marker;
    }

    /**
     * This only validates: the hook is not kept, so nothing in this class can reach it afterwards.
     */
    @JvmStatic
    public static final void validateAdHook(@NotNull AdHook hook) {
        Preconditions.requireNonNullWithMessage(hook, StringDecoder.decode(""));
    }

    @JvmStatic
    public static final void setSdkComponent(@NotNull AdSdkComponent component) {
        Preconditions.requireNonNullWithMessage(component, StringDecoder.decode(""));

        instance = component;
    }

    @JvmStatic
    public static final void setListenerMarker(@NotNull AdListenerMarker marker) {
        Preconditions.requireNonNullWithMessage(marker, StringDecoder.decode(""));

        listenerMarker = marker;
    }

    @JvmStatic
    public static final void setAdBridge(@NotNull AdBridge bridge) {
        Preconditions.requireNonNullWithMessage(bridge, StringDecoder.decode(""));

        adBridge = bridge;
    }
}
