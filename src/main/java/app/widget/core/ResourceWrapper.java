/*
 * Binds a HistoryOrderView as host through HostedComponent and adds no members.
 */
package app.widget.core;

public class ResourceWrapper extends HostedComponent<HistoryOrderView> {
    public ResourceWrapper(HistoryOrderView hostComponent) {
        super(hostComponent);
    }
}
