/*
 * Maps data classes to factories that wrap a value in a DataRewinder. build tries the exact
 * runtime class first, then the first registered factory whose data class is a supertype, then
 * directFactory. directFactory returns a DirectWrapper that hands back the value unchanged. build
 * and register share this object's lock.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 工厂注册表：按类型查找工厂，未注册时使用直接包裹工厂。
 * 线程安全：写入使用 synchronized；读取采用相同锁，确保可见性与一致性。
 */
public class ResourceFactoryRegistry {

    // 默认的回退工厂，直接将值包裹为 Fetcher
    public static final DataRewinder.DataFetcherFactory<?> directFactory = new DataRewinder.DataFetcherFactory<Object>() {

        @NonNull
        @Override
        public DataRewinder<Object> wrap(@NonNull Object data) {
            return new DirectWrapper(data);
        }

        // Always throws, so directFactory must never be passed to register, which calls
        // getDataClass.
        @NonNull
        @Override
        public Class<Object> getDataClass() {
            throw new UnsupportedOperationException(StringDecoder.decode(""));
        }
    };

    /**
     * Keyed by getDataClass, so registering a second factory for the same class replaces the
     * first.
     */
    public final Map<Class<?>, DataRewinder.DataFetcherFactory<?>> factories = new HashMap<>();

    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <T> DataRewinder<T> build(@NonNull T data) {
        AppUtils.checkNotNull(data);
        DataRewinder.DataFetcherFactory<Object> factory = (DataRewinder.DataFetcherFactory<Object>) factories.get(data.getClass());
        if (factory == null) {
            // HashMap order is unspecified. When several registered supertypes match, which one is
            // picked is not fixed; for example, Integer data with factories for Number and Object
            // may get either.
            for (DataRewinder.DataFetcherFactory<?> f : factories.values()) {
                if (f.getDataClass().isAssignableFrom(data.getClass())) {
                    factory = (DataRewinder.DataFetcherFactory<Object>) f;
                    break;
                }
            }
        }
        if (factory == null) {
            factory = (DataRewinder.DataFetcherFactory<Object>) directFactory;
        }
        return (DataRewinder<T>) factory.wrap(data);
    }

    public synchronized void register(@NonNull DataRewinder.DataFetcherFactory<?> factory) {
        factories.put(factory.getDataClass(), factory);
    }

    // 回退包装器：直接返回原值，不执行资源获取，不需要清理
    public static final class DirectWrapper implements DataRewinder<Object> {
        public final Object value;

        public DirectWrapper(@NonNull Object value) {
            this.value = value;
        }

        @NonNull
        @Override
        public Object fetch() {
            return value;
        }

        @Override
        public void cleanup() {
            // 无需清理
        }
    }
}
