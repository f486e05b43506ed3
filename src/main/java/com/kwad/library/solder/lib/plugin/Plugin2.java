/*
 * Base class for one loadable plugin, carrying its names, id, version, metadata, file and the
 * global configuration. The configuration is taken from the PluginManager2 singleton in the
 * constructor. Subclasses supply load, and callers go through performLoad, which sets the loaded
 * flag only after load returns normally. A load that throws therefore leaves the plugin reported
 * as not loaded. Reads and writes of the flag inside this class are paired through the same lock
 * object.
 */
package com.kwad.library.solder.lib.plugin;

import android.content.Context;

import androidx.annotation.NonNull;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.meta.PluginMeta;

import java.io.File;

public abstract class Plugin2 {

    /**
     * A zero-length array used only as the monitor that guards the loaded flag.
     */
    public final byte[] lock = new byte[0];
    /**
     * 标明 Plugin 是否已完全加载
     */
    public boolean loaded = false;
    public final String pluginName;
    /**
     * 插件安装名称, 默认为当前插件名
     */
    public String installName;
    /**
     * 插件ID
     */
    public String pluginId;
    /**
     * 插件版本信息
     */
    public String mVersion;
    /**
     * 插件元信息
     */
    public PluginMeta info;
    /**
     * 插件文件
     */
    public File pluginFile;
    /**
     * 全局配置信息
     */
    public PluginConfig manager;

    public Plugin2(String pluginName) {
        this.pluginName = pluginName;
        // The install name starts out equal to the plugin name until setInstallName replaces it.
        installName = pluginName;
        // PluginManager2.getInstance() must already be usable whenever any plugin subclass is
        // constructed.
        manager = PluginManager2.getInstance().getConfig();
    }

    /**
     * 标记为已完全加载
     */
    private void markLoaded() {
        // markLoaded only ever moves the flag from false to true, so a second call can return
        // without taking the lock.
        if (loaded) {
            return;
        }
        synchronized (lock) {
            loaded = true;
        }
    }

    /**
     * 设置Plugin元信息
     */
    public final Plugin2 setInfo(@NonNull PluginMeta info) {
        this.info = info;
        return this;
    }

    /**
     * 设置Plugin版本
     */
    public final void setVersion(String version) {
        this.mVersion = version;
    }

    /**
     * 设置插件的ID
     */
    public final void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }

    /**
     * 设置插件的安装名称
     */
    public final void setInstallName(String installName) {
        this.installName = installName;
    }

    /**
     * 获取插件ID
     *
     * @return 插件ID
     */
    public final String getId() {
        return pluginId;
    }

    public final String getVersion() {
        return mVersion;
    }

    /**
     * 加载插件
     *
     * @param context 上下文
     * @param pluginKey 插件Key
     * @throws PluginError.LoadError 加载错误
     */
    public abstract void load(Context context, String pluginKey) throws PluginError.LoadError;

    /**
     * Plugin 是否已完全加载
     */
    public final boolean isLoaded() {
        // Fast path: once the flag is seen as true, no lock is taken.
        if (loaded) {
            return true;
        }
        // When the flag reads false, it is read again under the lock that markLoaded writes under,
        // so that write becomes visible.
        synchronized (lock) {
            return loaded;
        }
    }

    /**
     * 执行实际加载流程, 并标记为完全加载
     */
    public final void performLoad(Context context, String pluginKey) throws PluginError.LoadError {
        // If load throws LoadError, markLoaded is skipped and isLoaded keeps returning false.
        load(context, pluginKey);
        markLoaded();
    }

    @Override
    public String toString() {
        return StringBuilderUtil.concat(new StringBuilder(StringDecoder.decode("")), pluginName, '\'', '}');
    }

    public final String getPluginName() {
        return pluginName;
    }

    /**
     * 获取元信息中的 pluginName, 无元信息时返回 null
     */
    public final String getInfoName() {
        // Differs from getPluginName, which returns the constructor name, whereas this returns the
        // name recorded in the metadata.
        return info != null ? info.pluginName : null;
    }
}
