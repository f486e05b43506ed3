/*
 * One callback receiving the package name, the current file path, the target File and the ad's
 * extra JSON.
 */
package com.ss.android.download.api.config;

import org.json.JSONObject;

import java.io.File;

/** The host's hook told when a finished APK is given its target file name. */
public interface ApkRenameHandler {

    void onRename(String packageName, String filePath, File targetFile, JSONObject adExtra);
}
