/*
 * Manages plugin files on disk. Downloads are created in the app cache directory under names taken
 * from the MD5 of their URL, and install checks a download against an MD5 and moves or copies it
 * into a private plugin directory laid out as root/pluginId/version/fileName. checkPlugin and
 * checkFile decide whether a stored version can be reused, and they delete any file whose digest
 * does not match. All paths come from the config's directory name, file name and suffix, so the
 * same config must be used by whatever writes the files and whatever reads them.
 */
package com.kwad.library.solder.lib;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.FileStorage;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.sdk.utils.Md5Utils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * 主要是对插件文件进行处理的类
 */
public final class PluginStorage implements FileStorage {
    public final File pluginDir;
    public final File cacheDir;
    public final Context mContext;
    public final PluginConfig config;

    public PluginStorage(final Context context, final PluginConfig config) {
        mContext = context.getApplicationContext();
        this.config = config;
        // getDir creates the private app directory if it does not exist yet; it is the root for
        // every stored plugin.
        this.pluginDir = mContext.getDir(config.getDirName(), Context.MODE_PRIVATE);
        this.cacheDir = mContext.getCacheDir();
    }

    /**
     * 传入pluginId和version创建路径
     * @param pluginId 插件Id
     * @param version 插件版本
     * @return 文件完整路径
     */
    private String buildPath(final String pluginId, final String version) {
        // Gives root/pluginId/version, the version directory one level above the file path that
        // getPluginPath returns.
        return StringBuilderUtil.join(new StringBuilder().append(getRootDir()).append(File.separator).append(pluginId), File.separator, version);
    }

    /**
     * 通过plugin对象获取插件文件路径
     * @param plugin 插件
     * @return 文件路径
     */
    @Nullable
    private String pathOfPlugin(final Plugin2 plugin) {
        return getPluginPath(plugin.getId(), plugin.getVersion());
    }

    /**
     * 根据文件路径删除文件
     * @param path 文件路径
     */
    public static void delete(final String path) {
        FileUtils.delete(path);
    }

    /**
     * 校验文件，文件存在，并且MD5值匹配；MD5不匹配时删除该文件
     * @param path 文件路径
     * @param md5 MD5值
     * @param delete 未使用
     * @return true校验成功，false校验失败
     */
    private boolean checkFile(final String path, final String md5, final boolean delete) {
        // A missing file fails the check without any digest being computed.
        if (!FileUtils.exists(path)) {
            return false;
        }

        // An empty or null md5 leaves nothing to compare against, so any existing file passes.
        if (TextUtils.isEmpty(md5)) {
            // qualified
            return true;
        }

        // On a mismatch the file is deleted before false is returned, so a caller that gets false
        // must assume the file may be gone.
        if (!TextUtils.equals(md5, Md5Utils.getFileMd5(new File(path)))) {
            new StringBuilder(StringDecoder.decode("")).append(md5)
                  .append(StringDecoder.decode("")).append(path);

            delete(path);
            return false;
        }

        return true;
    }

    /**
     * 获取插件文件目录
     * @return 插件文件目录
     */
    private String getRootDir() {
        return pluginDir.getAbsolutePath();
    }

    /**
     * 删除该插件的具体某一版本
     * @param pluginId 插件id
     * @param version 插件版本
     */
    @Override
    public final void deletePluginFile(final String pluginId, final String version) {
        // Targets the whole version directory, not only the plugin file inside it.
        final File pluginFile = new File(buildPath(pluginId, version));
        if (!pluginFile.exists()) {
            return;
        }
        FileUtils.deleteFile(pluginFile);
    }

    /**
     * 获取插件具体某一版本的文件路径
     * @param pluginId 插件id
     * @param version 插件版本
     * @return 插件文件路径
     */
    @Override
    public final String getPluginPath(final String pluginId, final String version) {
        // For plugin id p and version 2 this gives root/p/2/ followed by the file name from the
        // config.
        return getRootDir() + File.separator + pluginId + File.separator +
               version + File.separator + config.getFileName();
    }

    /**
     * 判断插件文件MD5是否正确
     * @param pluginId 插件Id
     * @param version 插件版本
     * @param md5 插件md5
     * @return true插件有效，false插件无效
     */
    @Override
    public final boolean checkPlugin(final String pluginId, final String version, final String md5) {
        // With skipCache set, no stored copy is ever reused and callers fall through to install.
        if (config.isSkipCache()) {
            return false;
        }

        final String path = getPluginPath(pluginId, version);

        return checkFile(path, md5, true);
    }

    /**
     * 安装插件
     * @param plugin 待安装的插件
     * @return 安装后的插件路径
     */
    @Override
    public final String install(final Plugin2 plugin) throws PluginError.InstallError {
        String dstPath = pathOfPlugin(plugin);
        if (TextUtils.isEmpty(dstPath)) {
            throw new PluginError.InstallError(StringDecoder.decode(""), 3006);
        }
        new StringBuilder(StringDecoder.decode("")).append(plugin.getId()).append(StringDecoder.decode("")).append(dstPath);
        final File dstFile = new File(dstPath);
        // An existing destination that passes the digest check is returned at once, and the
        // download is left where it is.
        if (dstFile.exists() && !config.isSkipCache()
            && checkFile(dstFile.getAbsolutePath(), plugin.getInfoName(), true)) {
            return dstPath;
        }

        //下载之后的文件路径
        String srcPath = plugin.getPluginName();
        new StringBuilder(StringDecoder.decode("")).append(plugin.getId()).append(StringDecoder.decode("")).append(srcPath);
        final File srcFile = new File(srcPath);
        if (!srcFile.exists()) {
            throw new PluginError.InstallError(StringDecoder.decode(""), 3001);
        }

        new StringBuilder(StringDecoder.decode("")).append(plugin.getId());
        // A source that fails the digest check has already been deleted by checkFile, so a retry
        // has to download it again.
        if (!checkFile(srcPath, plugin.getInfoName(), true)) {
            //md5校验失败的文件已被删除
            throw new PluginError.InstallError(StringDecoder.decode(""), 3003);
        }

        // A rename is tried first because it needs no copy; it can fail, for example across file
        // systems, and the copy below then takes over.
        if (srcFile.renameTo(dstFile)) {
            new StringBuilder(StringDecoder.decode("")).append(plugin.getId());
            return dstPath;
        }

        try {
            // Free space is checked only on the copy path, because a rename needs no extra space.
            checkFreeSpace();
        } catch (Throwable e) {
            PluginLog.e(StringDecoder.decode(""), e);
            throw new PluginError.InstallError(e, 3005);
        }

        try {
            FileUtils.copyFile(srcFile, dstFile);
            // The source is deleted only after a successful copy; if the copy fails, the source
            // stays and the error is install error 3004.
            FileUtils.deleteFile(srcFile);
            return dstPath;
        } catch (Throwable e) {
            PluginLog.e(StringDecoder.decode(""), e);
            throw new PluginError.InstallError(e, 3004);
        }
    }

    /**
     * 删除该文件
     * @param fileName 文件名称
     */
    @Override
    public final void removeFile(final String fileName) {
        final File file = new File(getFilePath(fileName));
        if (!file.exists()) {
            return;
        }
        FileUtils.deleteFile(file);
    }

    /**
     * 获取文件路径
     * @param fileName 文件名称
     * @return 文件路径
     */
    @Override
    public final String getFilePath(@NonNull final String fileName) {
        // Gives root/fileName, with no plugin id or version directory in between.
        return StringBuilderUtil.join(new StringBuilder().append(getRootDir()), File.separator, fileName);
    }

    /**
     * 创建文件
     * @param url 下载路径
     * @param cache 是否缓存
     * @return 文件
     * @throws IOException
     */
    @Override
    public final File createFile(final String url, final boolean cache) throws IOException {
        if (url == null) {
            return null;
        }

        // The name is the MD5 of the URL, so the same URL always maps to the same cache file name;
        // a null URL or a null digest returns null instead of a file.
        final String name = Md5Utils.getMD5(url);
        if (name == null) {
            return null;
        }

        File file = null;

        //构建文件名称
        StringBuilder nameBuilder = StringBuilderUtil.create(name);

        //对文件进行缓存
        if (cache) {
            if (config.getSuffix() != null) {
                nameBuilder.append(config.getSuffix());
            }

            File cacheFile = new File(cacheDir, nameBuilder.toString());

            // An existing cache file is reused as it is; if it neither exists nor can be created,
            // null is returned.
            if (cacheFile.exists() || cacheFile.createNewFile()) {
                file = cacheFile;
            }
        } else {
            // The timestamp makes the prefix differ between calls, and createTempFile adds its own
            // unique part plus the suffix, falling back to .tmp when the suffix is null.
            nameBuilder.append(System.currentTimeMillis());
            file = File.createTempFile(nameBuilder.toString(), config.getSuffix(), cacheDir);
        }

        return file;
    }

    @Override
    public final void checkFreeSpace() throws IOException {
        final long freeSpace = pluginDir.getFreeSpace();

        // Requires at least 10,000,000 bytes free on the file system that holds the plugin
        // directory.
        if (freeSpace < 10000000) {
            throw new IOException(StringDecoder.decode(""));
        }
    }

}
