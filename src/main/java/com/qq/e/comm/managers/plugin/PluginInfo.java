/*
 * Pairs a plugin file with a signature file and checks them together. The signature file must
 * split into a version number and a signature, and the plugin passes only when the shared
 * PluginSignatureVerifier accepts that signature for the plugin's digest. On success, signature
 * and version are filled in. With API 34+ and target 34+, the plugin can also be made read-only.
 */
package com.qq.e.comm.managers.plugin;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.comm.util.GDTLogger;

import java.io.File;

public class PluginInfo {
    /**
     * Set from the signature file on every check that reaches the read, even when verification
     * later fails.
     */
    public String fileContent;
    public final File pluginFile;
    public final File signatureFile;
    public String signature;
    public int version;

    public PluginInfo(File pluginFile, File signatureFile) {
        this.pluginFile = pluginFile;
        this.signatureFile = signatureFile;
    }

    public boolean verifyPlugin(Context context, boolean setReadOnlyIfNeeded) {
        try {
            if (this.signatureFile.exists() && this.pluginFile.exists()) {
                this.fileContent = PluginFileUtils.readTextFile(this.signatureFile);
                if (TextUtils.isEmpty(this.fileContent)) {
                    return false;
                }
                String[] array = this.fileContent.split(StringDecoder.decode(""));
                // split drops trailing empty strings, so text that ends in the separator with
                // nothing after it gives one part and fails.
                if (array.length != 2) {
                    return false;
                }
                String str = array[1];
                String str2 = array[0];
                int intValue = 0;
                try {
                    // A version that cannot be parsed becomes 0 instead of failing the check.
                    intValue = Integer.parseInt(str2);
                } catch (Throwable th) {
                }
                // INSTANCE is static, so casting null only names the class; the verifier is
                // created on first access.
                if (((PluginSignatureVerifier.Holder) null).INSTANCE.verifyFile(str, this.pluginFile)) {
                    this.signature = str;
                    this.version = intValue;
                    if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion >= 34 && setReadOnlyIfNeeded) {
                        if(this.pluginFile.canWrite() || this.pluginFile.canExecute()){
                            return this.pluginFile.setReadOnly();
                        }
                        return this.pluginFile.canRead();
                    }
                    return true;
                }
                return false;
            }
            return false;
        } catch (Throwable th2) {
            GDTLogger.d(StringDecoder.decode(""));
            return false;
        }
    }

    public String getFileContent() {
        return this.fileContent;
    }
}
