/*
 * Describes one app download: its identifiers, name, version, size, file hash and url, icon, local
 * path and options. ComponentRegistrar11 maps it to DownloadParamsParser for JSON.
 */
package com.kwad.sdk.core.download;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class DownloadParams extends BaseJsonParse {
    public String mDownloadid;
    public String mAppName;
    public String mPkgname;
    public String mVersion;
    public String mVersionCode;
    public long mAppSize;
    public String mFileMd5;
    public String mFileUrl;
    public String mAppIcon;
    public String mShortDesc;
    public int mTaskId;
    public String filePath;
    public boolean requestInstallPermission;
    public boolean downloadEnablePause;
    public int downloadPlace;
}
