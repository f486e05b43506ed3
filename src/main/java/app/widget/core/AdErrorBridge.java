/*
 * Exposes a wrapped AdError through the Bridge call protocol. Call code 40005 returns the error
 * code, and 40006 returns the message. When no error is held, these give 0 or an empty string.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.qq.e.comm.util.AdError;

public class AdErrorBridge implements Bridge {
    public AdError error;

    public AdErrorBridge(AdError adError) {
        this.error = adError;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (i == 40005) {
            AdError adError = this.error;
            return (T) Integer.valueOf(adError != null ? adError.getErrorCode() : 0);
        }
        if (i == 40006) {
            AdError adError2 = this.error;
            return adError2 != null ? (T) adError2.getErrorMsg() : (T) "";
        }
        // Any other call code yields null, and values() also returns null.
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
