/*
 * A listener with no callbacks of its own here, only a public monitor field.
 */
package app.widget.core;

/**
 * A {@link TransferTask.Listener} that keeps the {@link LoadMonitor} its transfers count into.
 */
public class MonitorListener implements TransferTask.Listener {
    public LoadMonitor monitor;
}
