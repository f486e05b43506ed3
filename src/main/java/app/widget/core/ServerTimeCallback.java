/*
 * Wraps another ApiCallback for the server-time request. On success, when both the bean and its
 * data are present, it stores the current server time in the PaymentContext singleton's
 * lastPayTime and then forwards the bean, even a null one. Errors are forwarded unchanged, and a
 * null delegate turns both forwards into no-ops.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.ServerTimeDataBean;
import com.sdk.globals.payment.bean.ServerTimeDetailBean;

public final class ServerTimeCallback extends ApiCallback {
    public final ApiCallback delegate;

    public ServerTimeCallback(ApiCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void dispatch(ApiError error) {
        ApiCallback target = this.delegate;
        if (target != null) {
            target.dispatch(error);
        }

    }

    @Override
    public void apply(Object result) {
        ServerTimeDataBean bean = (ServerTimeDataBean) result;
        if (bean != null) {
            ServerTimeDetailBean detail = bean.getData();
            if (detail != null) {
                long currentTime = detail.getCurrentTime();
                PaymentContext.InstanceHolder.INSTANCE.lastPayTime = currentTime;
            }
        }

        ApiCallback target = this.delegate;
        if (target != null) {
            target.apply(bean);
        }

    }
}
