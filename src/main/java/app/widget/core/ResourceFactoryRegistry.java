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
    public static final DataFetcher2.DataFetcherFactory<?> directFactory = new DataFetcher2.DataFetcherFactory<Object>() {

        @NonNull
        @Override
        public DataFetcher2<Object> wrap(@NonNull Object data) {
            return new DirectWrapper(data);
        }

        @NonNull
        @Override
        public Class<Object> getDataClass() {
            throw new UnsupportedOperationException(StringDecoder.decode(""));
        }
    };

    public final Map<Class<?>, DataFetcher2.DataFetcherFactory<?>> factories = new HashMap<>();

    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <T> DataFetcher2<T> build(@NonNull T data) {
        AppUtils.checkNotNull(data);
        DataFetcher2.DataFetcherFactory<Object> factory = (DataFetcher2.DataFetcherFactory<Object>) factories.get(data.getClass());
        if (factory == null) {
            for (DataFetcher2.DataFetcherFactory<?> f : factories.values()) {
                if (f.getDataClass().isAssignableFrom(data.getClass())) {
                    factory = (DataFetcher2.DataFetcherFactory<Object>) f;
                    break;
                }
            }
        }
        if (factory == null) {
            factory = (DataFetcher2.DataFetcherFactory<Object>) directFactory;
        }
        return (DataFetcher2<T>) factory.wrap(data);
    }

    public synchronized void register(@NonNull DataFetcher2.DataFetcherFactory<?> factory) {
        factories.put(factory.getDataClass(), factory);
    }

    // 回退包装器：直接返回原值，不执行资源获取，不需要清理
    public static final class DirectWrapper implements DataFetcher2<Object> {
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
