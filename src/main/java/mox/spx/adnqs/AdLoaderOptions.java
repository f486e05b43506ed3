package mox.spx.adnqs;

import app.widget.core.AdContext;
import app.widget.core.AdEventListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告加载器配置选项类
 */
public class AdLoaderOptions {

    /**
     * 广告缓存样式注解
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheStyle {}

    /**
     * 默认为1
     */
    public int loadType = 1;
    
    public AdContext viewConfig;
    
    public AdEventListener listener;
    
    public boolean preload;

    /**
     * 构造函数，使用Builder构造配置对象
     * 
     * @param builder 配置构建器
     */
    public AdLoaderOptions(Builder builder) {
        // Fields are copied once, so later reassignments on the builder do not reach this
        // instance. Referenced objects are still shared.
        this.loadType = builder.loadType;
        this.viewConfig = builder.viewConfig;
        this.listener = builder.listener;
        this.preload = builder.preload;
    }

    public static class Builder {
        /**
         * This must match the outer default, so that an untouched build() still gives a loadType
         * of 1.
         */
        public int loadType = 1;
        public AdContext viewConfig;
        public AdEventListener listener;
        public boolean preload;

        /**
         * 构建配置对象
         * 
         * @return 配置好的广告加载器选项实例
         */
        public AdLoaderOptions build() {
            return new AdLoaderOptions(this);
        }
    }
    
}
