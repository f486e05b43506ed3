/*
 * A page callback that receives the loaded server payment config, on top of what ActivityHost
 * requires.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.ServerConfigInfo;

/**
 * A payment page that {@link PaymentConfigPresenter} hands the server's payment config to once it is loaded.
 */
public interface ConfigLoadListener extends ActivityHost<Object> {
    void onConfigLoaded(ServerConfigInfo serverConfig);
}
