/*
 * Builds one CosClient lazily and keeps it in a shared holder instance. The first call to
 * getCosClient gathers the app context and the configured region, then builds the config and a
 * credential provider and stores the client. Later calls return the stored client.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.content.Context;

public class CosClientHolder {
    /**
     * The holder instance is created when this nested class is first initialized.
     */
    public static class CosClientSingleton {
        @SuppressLint("StaticFieldLeak")
        public static final CosClientHolder instance = new CosClientHolder();
    }

    public CosClient cosClient;

    public CosClient getCosClient() {
        if (cosClient == null) {

            Context context = AppInitializer.Holder.INSTANCE.getContext();
            String region = PaymentContext.InstanceHolder.INSTANCE.config.getCosRegion();

            CosConfig.Builder builder = new CosConfig.Builder();
            builder.region = region;
            builder.protocol = StringDecoder.decode("");
            CosConfig serverConfig = new CosConfig(builder);
            String secretId = StringDecoder.decode("");
            String secretKey = StringDecoder.decode("");
            // Credentials are valid for seven days
            CredentialProvider credentialProvider =
                    new CredentialProvider(secretId, secretKey, 7 * 24 * 60 * 60);

            // Stored in the field, so the null check above skips all setup on later calls.
            cosClient = new CosClient(context, serverConfig, credentialProvider);
        }
        return cosClient;
    }
}
