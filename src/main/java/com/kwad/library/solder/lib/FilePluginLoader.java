/*
 * Base loader whose load only confirms that the plugin file exists, throwing a LoadError with code
 * 4001 when it does not; DexPluginLoader calls this load before its own steps.
 */
package com.kwad.library.solder.lib;

import app.widget.core.StringDecoder;

import android.content.Context;

import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

/**
 * Sample file plugin. Verify file exist.
 * 简单的文件插件加载器，只是检查文件存在
 */
public class FilePluginLoader extends Plugin2 {

    public FilePluginLoader(String id) {
        super(id);
    }

    public static void verifyFile(File file) throws PluginError.LoadError {
        if (!file.exists()) {
            throw new PluginError.LoadError(StringDecoder.decode(""), 4001);
        }
        if (!file.getAbsolutePath().trim().startsWith(StringDecoder.decode(""))) {
            new StringBuilder(StringDecoder.decode("")).append(file.getAbsolutePath());
        }
    }

    @Override
    public void load(Context context, String filePath) throws PluginError.LoadError {
        new StringBuilder(StringDecoder.decode("")).append(filePath);
        File file = new File(filePath);
        // A missing file ends load with the exception; an existing file returns with no further
        // work.
        verifyFile(file);
    }
}
