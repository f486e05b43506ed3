/*
 * Immutable snapshot of an Options object taken at construction. Later edits to the Options do not
 * reach it.
 */
package app.widget.core;

/**
 * The ad config request's parameters: the app start fills an Options, AdConfigManager reads them from here.
 */
public final class AdConfigParams {
    public final boolean enabled;
    public final AnalyticsBridge callback;
    public final String userAgent;
    public final String appId;
    public final String channel;
    public final String appName;
    // read by AdConfigManager: the config server, its query and extra parameters, the built-in config file
    public final String baseUrl;
    public final String queryParam;
    public final String customParam;
    public final String extraParam;
    public final String mode;
    public final String shortInfo;

    public AdConfigParams(Options options) {
        this.enabled = options.enabled;
        this.callback = options.callback;
        this.userAgent = options.userAgent;
        this.appId = options.appId;
        this.channel = options.channel;
        this.appName = options.appName;
        // Several fields share one source. baseUrl and appId both take options.appId; mode and
        // channel take options.channel; shortInfo and appName take options.appName.
        this.baseUrl = options.appId;
        this.queryParam = options.appKey;
        this.customParam = options.extraData;
        this.extraParam = options.extra;
        this.mode = options.channel;
        this.shortInfo = options.appName;
    }

    /**
     * Mutable builder-style holder; every field defaults to false or null, and the constructor
     * copies those nulls as they are.
     */
    public static final class Options {
        public boolean enabled;
        public AnalyticsBridge callback;
        public String userAgent;
        public String appId;
        public String appKey;
        public String extraData;
        public String extra;
        public String channel;
        public String appName;
    }
}
