/*
 * Handles the reply to an attribution request: on a successful reply with code 0 it compares the
 * reported convert source with a fixed decoded value and, on a match, stores a true boolean
 * preference. Each branch logs which case occurred, and errors only log their message.
 */
package app.widget.core;

import android.text.TextUtils;

import com.dl.niuniu.small.widget.bean.TTAttributionInfoBean;

public final class AttributionRequestCallback extends NetworkCallback {
    @Override
    public void onSuccess(Object response) {

        TTAttributionInfoBean bean = (TTAttributionInfoBean) response;
        AppLog2.logDebug(StringDecoder.decode("") + bean);


        // A null bean and a nonzero code both take the same failure branch.
        if (bean != null && bean.getCode() == 0) {
            if (TextUtils.equals(bean.getConvertSource(), StringDecoder.decode(""))) {
                AppHelper.putBooleanPref(StringDecoder.decode(""), true);
                CommonUtils.getInstance().log(StringDecoder.decode(""));
            } else {
                CommonUtils.getInstance().log(StringDecoder.decode(""));
            }
        } else {
            CommonUtils.getInstance().log(StringDecoder.decode(""));
        }
    }

    @Override
    public void onError(NetworkError exception) {
        AppLog2.logDebug(StringDecoder.decode("") + exception.getErrorMsg());
    }
}
