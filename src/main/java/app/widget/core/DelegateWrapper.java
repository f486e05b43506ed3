/*
 * Wraps a ScheduledTaskGroup and exposes its stopped state, both through isEnabled and in a
 * formatted toString with class name and identity hash.
 */
package app.widget.core;

import java.util.Locale;

public class DelegateWrapper {

    public final ScheduledTaskGroup delegate;

    public DelegateWrapper(ScheduledTaskGroup d) {
        delegate = d;
    }

    /**
     * Returns true when the delegate is stopped, so enabled here means stopped.
     */
    public boolean isEnabled() {
        return delegate.isStopped();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, StringDecoder.decode(""),
                DelegateWrapper.class.getName(), Integer.toHexString(this.hashCode()),
                Boolean.toString(delegate.isStopped()));
    }
}
