/*
 * Loads a plugin archive by unpacking its entries into a dex directory beside the archive,
 * checking the files against expected MD5 values, and merging that directory into a class loader.
 * load runs the parent existence check, createDexDir, collectPluginFiles, verifyChecksums and the
 * reflective merge in that order, and turns each step's failure into a LoadError with its own
 * code. The dex directory is stored in pluginFile, and extraction is skipped when that directory
 * already holds files, so a later load reuses earlier output.
 */
package com.kwad.library.solder.lib;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.library.solder.lib.util.ZipUtils;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.ReflectUtil;
import com.kwad.sdk.utils.Md5Utils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DexPluginLoader extends FilePluginLoader {

    public DexPluginLoader(String id) {
        super(id);
    }

    /**
     * Returns the files to load: if dexDir already lists at least one entry, those paths are
     * returned without touching the archive; otherwise the archive is unpacked into a temp
     * directory and each extracted entry is moved into dexDir, leaving out entries whose move
     * returns null.
     */
    private Set<File> collectPluginFiles(Context context, File file, File dexDir) throws IOException {
        new StringBuilder(StringDecoder.decode("")).append(dexDir);
        Set<File> dexFiles = new HashSet<>();
        File[] dexFileArray = null;
        if (dexDir.exists()) {
            String[] listStr = dexDir.list();
            if (listStr != null && listStr.length > 0) {
                dexFileArray = new File[listStr.length];
                for (int i = 0; i < dexFileArray.length; i++) {
                    File f = new File(StringBuilderUtil.appendToString(new StringBuilder().append(dexDir.getAbsolutePath()), File.separator, listStr[i]));
                    dexFiles.add(f);
                }
            }
        }
        if (dexFileArray != null && dexFileArray.length > 0) {
            return dexFiles;
        }
        // The temp directory shares dexDir's parent, so the move stays within one parent folder.
        File tmpDir = new File(dexDir.getParentFile(), manager.getTempDirName());
        FileUtils.ensureDir(tmpDir);
        for (String fileName : ZipUtils.extractEntries(file, tmpDir)) {
            new StringBuilder(StringDecoder.decode("")).append(fileName);
            File dexFile = ZipUtils.moveExtractedFile(tmpDir, fileName, dexDir);
            if (dexFile != null) {
                dexFiles.add(dexFile);
            }
        }
        // Reached only when every extraction and move completed without throwing.
        FileUtils.deleteFile(tmpDir);
        return dexFiles;
    }

    /**
     * For each name-to-MD5 entry in info.extras with a non-empty value, finds the collected file
     * of that name and compares its MD5: a mismatch deletes every collected file and throws 4008,
     * and a name with no matching file throws 4001. Nothing is checked when info or dexFiles is
     * null or extras is empty.
     */
    private void verifyChecksums(Set<File> dexFiles) throws PluginError.LoadError {
        if (info != null && info.extras.size() > 0 && dexFiles != null) {
            for (Map.Entry<String, String> entry : info.extras.entrySet()) {
                String key = entry.getKey();
                boolean hasFoundChecksum = false;
                String md5 = entry.getValue();
                if (!TextUtils.isEmpty(md5)) {
                    for (File f : dexFiles) {
                        // The hash is computed for every file visited, before the name test, so
                        // files scanned ahead of the match are hashed as well.
                        String checksum = Md5Utils.getFileMd5(f);
                        if (f.getName().equals(key)) {
                            hasFoundChecksum = true;
                            if (!TextUtils.equals(checksum, md5)) {
                                deleteFiles(dexFiles);
                                throw new PluginError.LoadError(new Exception(f.getName() + StringDecoder.decode("") + checksum + StringDecoder.decode("") + md5), 4008);
                            }
                            break;
                        }
                    }
                    if (!hasFoundChecksum) {
                        throw new PluginError.LoadError(new Exception(StringBuilderUtil.concat("", StringBuilderUtil.format(key))), 4001);
                    }
                }
            }
        }
    }

    public static void deleteFiles(Set<File> files) {
        for (File file : files) {
            FileUtils.deleteFile(file);
        }
    }

    /**
     * The directory name comes from the manager and the directory sits next to the source archive;
     * ensureDir creates it when absent.
     */
    private File createDexDir(File srcFile) throws IOException {
        File dexDir = new File(srcFile.getParentFile(), manager.getDexDirName());
        FileUtils.ensureDir(dexDir);
        return dexDir;
    }

    @Override
    public void load(Context context, String filePath) throws PluginError.LoadError {
        super.load(context, filePath);

        new StringBuilder(StringDecoder.decode("")).append(getId());

        File file = new File(filePath);
        File dexDir = null;
        try {
            // pluginFile holds the directory, not the archive, and is what the merge step adds to
            // the class loader.
            pluginFile = dexDir = createDexDir(file);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4003);
        }

        Set<File> dexFiles = null;
        try {
            dexFiles = collectPluginFiles(context, file, dexDir);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4004);
        }

        try {
            verifyChecksums(dexFiles);
        } catch (PluginError.LoadError e) {
            // On any verification failure the source archive at filePath is deleted before the
            // same error is rethrown.
            FileUtils.deleteFile(file);
            throw e;
        }

        // A class loader supplied in info wins; otherwise the loader that loaded this class
        // receives the plugin's dex files.
        ClassLoader loader = null;
        if (info != null && info.classLoader != null) {
            loader = info.classLoader;
        } else {
            loader = getClass().getClassLoader();
        }

        // Locking on the Runtime singleton serialises merges among callers that use the same lock,
        // so two loads cannot change the class loader's dex list at once; any Throwable becomes
        // code 4004, the same code as an extraction failure.
        synchronized (Runtime.getRuntime()) {
            try {
                ReflectUtil.mergeDexElements(loader, pluginFile);
            } catch (Throwable t) {
                throw new PluginError.LoadError(t, 4004);

            }
        }
    }
}
