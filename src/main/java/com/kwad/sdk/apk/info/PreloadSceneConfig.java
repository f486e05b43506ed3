/*
 * A JSON-parsed model that pairs a scene id with a list of apk download infos.
 */
package com.kwad.sdk.apk.info;

import com.kwad.sdk.core.response.model.BaseJsonParse;

import java.util.List;

public class PreloadSceneConfig extends BaseJsonParse {
    public String sceneId;
    public List<ApkDownloadInfo> apkDownloadInfos;
}
