/*
 * Keeps a detachable reference to an ActivityHost; notifyHost asks it to hide loading only while
 * the host is set and its activity exists and is not finishing.
 */
package app.widget.core;

import android.app.Activity;

/**
 * 描述被宿主持有的可持有宿主的组件的实体类
 */
public abstract class HostedComponent<T extends ActivityHost> {
    public HostedComponent(T host) {
        this.host = host;
    }

    public T host;

    /**
     * 去除宿主的绑定
     */
    public void detach() {
        this.host = null;
    }

    public void notifyHost() {
        if (!isHostAlive()) {
            return;
        }
        this.host.hideLoading();
    }

    public Activity getHostActivity() {
        return host.getActivity();
    }

    public boolean isHostAlive() {
        return host != null && getHostActivity() != null &&
                !getHostActivity().isFinishing();
    }
}
