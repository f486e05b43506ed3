/*
 * Exposes host strings as interface constants, computed once when the interface is first
 * initialized. host and cosHost come from the PaymentContext config, and each derived host appends
 * a literal to one of them, so host must be declared before its dependents.
 */
package app.widget.core;

public interface HostConfig {
    String host = loadHost();
    String cosHost = PaymentContext.InstanceHolder.INSTANCE.config.getCosHost();
    String uploadHost = host + "";
    String downloadHost = host + "";
    String previewHost = host + "";
    String apiHost = host + "";
    String cosBaseHost = cosHost + "";

    private static String loadHost() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        return PaymentContext.InstanceHolder.INSTANCE.config.getHost();
    }
}
