package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {

    /**
     * 用于构建 LoadData，包括源key、备用key集合、以及数据获取器（fetcher）。
     *
     * @param model  输入模型
     * @param width  目标宽度
     * @param height 目标高度
     * @param signature 由调用方传入的 Options
     * @return 加载数据，可能为 null
     */
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options signature);

    /**
     * 判断该加载器是否处理该模型。
     *
     * @param model 输入模型
     * @return 是否由该加载器处理
     */
    boolean handles(@NonNull Model model);

    /**
     * 加载数据封装：
     * <ul>
     *     <li>sourceKey：源缓存键</li>
     *     <li>alternateKeys：备用缓存键列表，此处始终为空</li>
     *     <li>fetcher：数据获取器，负责具体从源读取数据</li>
     * </ul>
     */
    class LoadData<Data> {
        public final CacheKeyBase sourceKey;
        public final List<CacheKeyBase> alternateKeys;
        public final DataFetcher<Data> fetcher;

        public LoadData(@NonNull CacheKeyBase sourceKey, @NonNull DataFetcher<Data> fetcher) {
            List<CacheKeyBase> emptyKeys = Collections.emptyList();
            this.sourceKey = AppUtils.checkNotNull(sourceKey);
            this.alternateKeys = AppUtils.checkNotNull(emptyKeys);
            this.fetcher = AppUtils.checkNotNull(fetcher);
        }
    }
}
