/*
 * Fetches the server configuration through ConfigLoader.refreshConfig with true, showing a delayed
 * dialog only while the host is alive. Both callbacks call notifyHost first. The host gets
 * onConfigLoaded only when the result and its price config are non-null; every other outcome shows
 * a long toast.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.ServerConfigInfo;

/**
 * 加载服务端支付配置并交给视图展示。
 */
public class PaymentConfigPresenter extends HostedComponent<ConfigLoadListener> {

    public PaymentConfigPresenter(ConfigLoadListener host) {
        super(host);
    }

    public void loadServerConfig() {
        final String mTag = StringDecoder.decode("");

        // The config request is sent even when the host is not alive, but the dialog is not shown
        // then.
        if (isHostAlive()) {
            DialogHelper.Holder.INSTANCE.showDelayed(getHostActivity(),false, mTag);
        }

        ConfigLoader.INSTANCE.refreshConfig(true, new ApiCallback<ServerConfigInfo>() {
            @Override
            public void apply(ServerConfigInfo cb) {
                notifyHost();
                if(cb != null && cb.getPriceConfig()!= null){
                    host.onConfigLoaded(cb);
                }else {
                    ToastUtils.showLongToast(StringDecoder.decode(""));
                }
            }

            @Override
            public void dispatch(ApiError f) {
                notifyHost();
                ToastUtils.showLongToast(StringDecoder.decode(""));
            }
        });
    }
}
