/*
 * On a token response, stores the token both in the static AppAnalytics.cachedToken and through
 * DeviceInfoCollector.putPrefString under a decoded key, using the owner's context. A null
 * response or null data leaves both untouched, and failures are ignored.
 */
package app.widget.core;

public class TokenCallback implements TokenListener {

    public final AppAnalytics owner;

    public TokenCallback(AppAnalytics owner) {
        this.owner = owner;
    }

    @Override
    public void onToken(ResponseData response) {

        DeviceInfoCollector.logErrorIfErrorEnabled(StringDecoder.decode(""), StringDecoder.decode(""));
        if (response != null) {

            ResponseData.Data tokenData = response.data;
            if (tokenData != null) {
                String token = tokenData.token;
                // A null token inside non-null data still overwrites the cached value with null.
                AppAnalytics.cachedToken = token;
                // 缓存Token
                DeviceInfoCollector.putPrefString(owner.context, StringDecoder.decode(""), token);

            }
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {

    }
}
