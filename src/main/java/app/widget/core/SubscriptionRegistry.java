package app.widget.core;

/**
 * Registers value callbacks for requests built from a url and its parameters.
 */
public class SubscriptionRegistry {

    /**
     * Holds the shared instance.
     */
    public static class SingletonHolder {
        public static final SubscriptionRegistry instance = new SubscriptionRegistry();
    }

    /**
     * Builds the request and hands it to the client together with the callback.
     *
     * @param url The endpoint URL
     * @param queryParams Parameters for the request
     * @param callback The callback to invoke with the response data
     * @param responseType The class of the expected response data type
     */
    public void subscribe(String url, RequestParams queryParams,
                          ApiCallback<?> callback,
                          Class<?> responseType) {
        NetworkClient.enqueueRequest(
            HttpRequestFactory.buildGetRequest(url, queryParams),
            new ResponseCallback(
                new ComponentEntry(
                    callback,
                    responseType
                )
            )
        );
    }

    /**
     * Builds the request and hands it to the client together with the callback.
     *
     * @param url The endpoint URL
     * @param queryParams Parameters for the request
     * @param callback The callback to invoke with the response data
     * @param responseType The class of the expected response data type
     * @param alwaysRequery Flag passed on to the callback entry
     */
    public void subscribe(String url, RequestParams queryParams,
                          ApiCallback<?> callback,
                          Class<?> responseType,
                          boolean alwaysRequery) {
        NetworkClient.enqueueRequest(
            HttpRequestFactory.buildGetRequest(url, queryParams),
            new ResponseCallback(
                new ComponentEntry(
                    callback,
                    responseType,
                    alwaysRequery
                )
            )
        );
    }
}
