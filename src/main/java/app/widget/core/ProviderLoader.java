/*
 * Request wrapper that also carries a provider key, a fetcher and an ImageKey array taken from its
 * builder. getSigner maps the provider key to a ResponseHandler cached in HandlerRegistry. On
 * first use it creates the handler from the registered type and caches it.
 */
package app.widget.core;

import lombok.SneakyThrows;

public class ProviderLoader<T> extends RequestWrapper<T> {

    public final String providerKey;
    public final SessionState fetcher;
    public final ImageKey[] parts;


    public static class Builder<T> extends RequestWrapper.Builder<T> {

        public SessionState fetcher;
        public String key;
        public ImageKey[] parts;

    }

    public ProviderLoader(Builder<T> builder) {
        super(builder);
        providerKey = builder.key;
        fetcher = builder.fetcher;
        parts = builder.parts;

    }

    @SneakyThrows
    public ResponseHandler getSigner() {


        // Returns null when there is no key or the decoded header is already set, so a request
        // that already carries that header gets no handler.
        if (providerKey != null && CommonUtils.isNullOrEmpty(getHeader(StringDecoder.decode("")))) {
            ResponseHandler handler = null;
            if (HandlerRegistry.handlers.containsKey(providerKey)) {
                handler = HandlerRegistry.handlers.get(providerKey);
            } else {
                Class<?> ins = HandlerRegistry.handlerTypes.get(providerKey);
                // instantiate the registered type once and cache it
                if (ins != null) {
                    try {
                        // newInstance needs an accessible no-argument constructor; its failures
                        // become an IllegalStateException naming the class.
                        handler = (ResponseHandler) ins.newInstance();
                        HandlerRegistry.handlers.put(providerKey, handler);
                    } catch (InstantiationException e) {
                        throw new IllegalStateException(StringDecoder.decode("") + ins.getName(), e);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(StringDecoder.decode("") + ins.getName(), e);
                    }
                }
            }
            // A key with neither a cached handler nor a registered type ends here; SneakyThrows
            // lets this checked exception leave a method with no throws clause.
            if (handler == null) {
                throw new ResourceException(new AuthException(StringDecoder.decode("") + providerKey));
            }
            return handler;
        }
        return null;
    }


}
