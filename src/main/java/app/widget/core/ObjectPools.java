/*
 * Groups pool types; a Poolable exposes a StateVerifier for checking use after release.
 */
package app.widget.core;

/**
 * Pools of reusable objects.
 */
public final class ObjectPools {

    /** An object that goes back to a pool and can tell whether it is used after its release. */
    public interface Poolable {
        StateVerifier getVerifier();
    }
}
