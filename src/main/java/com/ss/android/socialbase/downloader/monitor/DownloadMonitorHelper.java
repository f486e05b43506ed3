/*
 * Builds monitoring payloads for download tasks and hands them to whichever reporters the app
 * context has registered. Status changes enter through monitorTaskStatus, which decides whether a
 * status is watched and then fans out to the task's own callback, to a task-level MonitorDepend
 * and to the SDK-wide MonitorEventListener; the last two both start from buildMonitorJson. Network
 * events take a separate path: reportHttpResponse and reportDownloadSpeed (reached through
 * sendLogEvent and sendLogEventWithUrls) read a per-download level from DownloadSettings, where 1
 * sends to the listener, 2 to the MonitorReporter and 3 to both. The class keeps no state of its
 * own, and every call fetches the listener, reporter or controller from AppContextHolder afresh.
 */
package com.ss.android.socialbase.downloader.monitor;

import protection.strings.decoder.StringDecoder;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.downloader.chunk.Segment;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.depend.StatusMonitorDepend;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.controller;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.ExtraInfoException;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.network.ResponseUrlConnection;
import com.ss.android.socialbase.downloader.network.DefaultHttpConnection;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点上报
 */
public class DownloadMonitorHelper {
    /**
     * Returns the number's remainder modulo 100 as text. For example "1205" gives "5", with no
     * leading zero, and "42" gives "42". Anything that is not all digits, or that Long.valueOf
     * rejects (such as a digit string too long for a long), falls through to the final return of
     * "".
     */
    public static String getLastTwoDigits(String str) {
        try {
            // isDigitsOnly rules out a minus sign, so the remainder is never negative.
            if (TextUtils.isDigitsOnly(str)) {
                long downloadId = Long.valueOf(str);
                return String.valueOf(downloadId % 100);
            }
        } catch (Exception e) { // NOSONAR
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Collects the controller's experiment data, the scene and the status. When a DownloadInfo is
     * given it adds that download's settings value, metadata, retry flags and URL parts, then the
     * exception's code, message and extra info. A JSONException stops the filling early, but the
     * partly filled object is still returned, so whenever this method returns the result is
     * non-null. Other runtime exceptions propagate to the caller.
     */
    public static JSONObject buildMonitorJson(String scene, DownloadInfo downloadInfo,
                                              BaseException e, int status) {
        JSONObject jsonObj = null;

        try {
            jsonObj = new JSONObject();

            String abVersion = "";
            String abEmpty = "";
            String experimentId = "";
            int experimentGroup = 0;
            // Without a controller the four experiment values keep their defaults: empty strings
            // and group 0.
            controller controller = AppContextHolder.getController();
            if (controller != null) {
                abVersion = controller.getAbVersion();
                // Derived from the version string, e.g. abVersion "3107" stores "7". A non-numeric
                // version stores "".
                abEmpty = getLastTwoDigits(abVersion);
                experimentId = controller.getExperimentId();
                experimentGroup = controller.getExperimentGroup();
            }

            String errorCodeExtra = "";
            // Only an ExtraInfoException carries extra text. Any other exception, or a null one,
            // leaves this empty.
            if (e != null && (e instanceof ExtraInfoException)) {
                errorCodeExtra = ((ExtraInfoException) e).getExtraInfo();
            }

            jsonObj.put(StringDecoder.decode(""), scene);
            jsonObj.put(StringDecoder.decode(""), experimentId);
            jsonObj.put(StringDecoder.decode(""), abVersion);
            jsonObj.put(StringDecoder.decode(""), abEmpty);
            jsonObj.put(StringDecoder.decode(""), experimentGroup);
            jsonObj.put(StringDecoder.decode(""), status);

            // Without a DownloadInfo, only the experiment, scene, status and error entries are
            // written.
            if (downloadInfo != null) {
                DownloadSettings settings = DownloadSettings.forId(downloadInfo.getId());
                jsonObj.put(StringDecoder.decode(""), settings.getStringOrEmpty(StringDecoder.decode("")));
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getId());// download id
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getName());// file name
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getUrl()); // url
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getSavePath());// 保存路径
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getDownloadTime());// 下载耗时
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getCurBytes()); // 已下载字节数
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getTotalBytes()); // 总字节
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getNetworkQuality()); // 网络质量
                jsonObj.put(StringDecoder.decode(""), downloadInfo.isOnlyWifi() ? 1 : 0); // 网络约束
                jsonObj.put(StringDecoder.decode(""), downloadInfo.isNeedHttpsToHttpRetry() ? 1 : 0); // https to http重试
                jsonObj.put(StringDecoder.decode(""), downloadInfo.isHttpsToHttpRetryUsed() ? 1 : 0); // 是否使用了https to http重试
                // Null values are replaced with "" or 0 so that each key is present, because
                // org.json drops a key when put is given null.
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getMd5() == null ? "" : downloadInfo.getMd5()); // 下载md5
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getChunkCount()); // 分片数
                jsonObj.put(StringDecoder.decode(""), downloadInfo.isForce() ? 1 : 0);
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getRetryCount()); // 重试次数
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getCurRetryTime());// 当前第几次重试
                jsonObj.put(StringDecoder.decode(""), downloadInfo.isNeedRetryDelay() ? 1 : 0); // 是否需要retry时延迟
                jsonObj.put(StringDecoder.decode(""), downloadInfo.isNeedReuseFirstConnection() ? 1 : 0);
                jsonObj.put(StringDecoder.decode(""), downloadInfo.isNeedDefaultHttpServiceBackUp() ? 1 : 0);
                // Enum fields are reported by ordinal, so reordering those enum constants changes
                // the reported numbers.
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getRetryDelayStatus().ordinal()); // retryDelay 是否生效
                jsonObj.put(StringDecoder.decode(""), downloadInfo.isBackUpUrlUsed() ? 1 : 0); // 是否使用了backup url下载
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getByteInvalidRetryStatus().ordinal());
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getAsyncHandleStatus().ordinal());
                jsonObj.put(StringDecoder.decode(""), downloadInfo.isNeedIndependentProcess() ? 1 : 0); // 独立进程下载是否开启
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getHeadConnectionException() != null ? downloadInfo.getHeadConnectionException() : ""); // head请求错误信息
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getExtra() != null ? downloadInfo.getExtra() : "");
                jsonObj.put(StringDecoder.decode(""), downloadInfo.isAddListenerToSameTask() ? 1 : 0); // 是否是添加了相同任务监听
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getBackUpUrls() != null ? downloadInfo.getBackUpUrls().size() : 0); // 备份链接个数
                // -1 marks a download with no backup list. With a list, the current index is
                // reported as stored.
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getBackUpUrls() != null ? downloadInfo.getCurBackUpUrlIndex() : -1); // 当前备份链接index
                jsonObj.put(StringDecoder.decode(""), downloadInfo.getForbiddenBackupUrls() != null ? downloadInfo.getForbiddenBackupUrls().toString() : "");
                jsonObj.put(StringDecoder.decode(""), TextUtils.isEmpty(downloadInfo.getTaskId()) ? "" : downloadInfo.getTaskId());

                // URL parsing has its own try, so a failure here loses only the three URL entries,
                // not the rest of the object.
                try {
                    String url = downloadInfo.getUrl();
                    String host = "";
                    String path = "";
                    String lastPathSegment = "";
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        host = uri.getHost();
                        path = uri.getPath();
                        lastPathSegment = uri.getLastPathSegment();
                        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(lastPathSegment)) {
                            try {
                                // Removes the last segment to keep only the directory. A URL whose
                                // path is /a/b/app.apk gives the path /a/b/ and the last segment
                                // app.apk.
                                path = path.substring(0, path.length() - lastPathSegment.length());
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    }
                    jsonObj.put(StringDecoder.decode(""), host);
                    jsonObj.put(StringDecoder.decode(""), path);
                    jsonObj.put(StringDecoder.decode(""), lastPathSegment);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            // With no exception, the error code is 0 and the message is empty.
            jsonObj.put(StringDecoder.decode(""), e != null ? e.getErrorCode() : 0); // 错误码
            jsonObj.put(StringDecoder.decode(""), e != null ? e.getErrorMessage() : ""); // 错误信息
            jsonObj.put(StringDecoder.decode(""), errorCodeExtra); // 错误码额外信息
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return jsonObj;
    }

    /**
     * Picks the status key through the switch. For status -3 it also adds the download speed, but
     * only when that speed is not negative. Any status outside the seven listed cases leaves the
     * key as "". JSONException is thrown to the caller, and sendSdkMonitor catches it.
     */
    public static void putStatusInfo(final int status, final JSONObject jsonObject, final DownloadInfo downloadInfo)
            throws JSONException {
        String speedKey = "";
        switch (status) {
            case -5:
                speedKey = StringDecoder.decode("");
                break;
            case -4:
                speedKey = StringDecoder.decode("");
                break;
            case -2:
                speedKey = StringDecoder.decode("");
                break;
            case 0:
                speedKey = StringDecoder.decode("");
                break;
            case 2:
                speedKey = StringDecoder.decode("");
                break;
            case 6:
                speedKey = StringDecoder.decode("");
                break;
            case -3:
                speedKey = StringDecoder.decode("");
                final double downloadSpeed = downloadInfo.getDownloadSpeed();
                if (downloadSpeed >= 0) {
                    jsonObject.put(StringDecoder.decode(""), downloadSpeed); // 下载速度
                }
                break;

        }
        jsonObject.put(StringDecoder.decode(""), speedKey);
    }

    /**
     * Reports only when a listener exists, the download opted into SDK monitoring and it has a
     * non-empty monitor scene. That scene becomes the payload's scene. Status -1 adds the
     * exception's error code and uses one event name, while every other status goes through
     * putStatusInfo and uses a second event name. Failures while building or sending are printed
     * and swallowed.
     */
    public static void sendSdkMonitor(
            MonitorEventListener monitorEventListener,
            DownloadInfo downloadInfo,
            BaseException e,
            int status) {
        if (monitorEventListener != null
                && downloadInfo.isNeedSDKMonitor()
                && !TextUtils.isEmpty(downloadInfo.getMonitorScene())) {
            try {
                JSONObject jsonObj = buildMonitorJson(downloadInfo.getMonitorScene(), downloadInfo, e, status);
                if (jsonObj == null) {
                    jsonObj = new JSONObject();
                }
                String event = "";
                if (status == -1) {
                    jsonObj.put(StringDecoder.decode(""), e.getErrorCode());
                    event = StringDecoder.decode("");
                } else {
                    putStatusInfo(status, jsonObj, downloadInfo);
                    event = StringDecoder.decode("");
                }
                monitorEventListener.monitorEvent(event, jsonObj, null, null);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Sends the common payload to the task's own MonitorDepend, using its scene or a fixed default
     * when that scene is empty. A null depend returns at once, and any exception is silently
     * dropped.
     */
    public static void sendToMonitorDepend(MonitorDepend monitorDepend,
                                           DownloadInfo downloadInfo,
                                           BaseException e,
                                           int status) {
        if (monitorDepend == null) {
            return;
        }

        try {
            String scene = monitorDepend.getScene();
            if (TextUtils.isEmpty(scene)) {
                scene = StringDecoder.decode("");
            }
            JSONObject jsonObject = buildMonitorJson(scene, downloadInfo, e, status);
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            monitorDepend.sendMonitor(jsonObject);
        } catch (Throwable thr) {
            // ignore
        }
    }

    /**
     * Reports a finished or failed download. It reads the reporting level from settings and
     * forwards to reportDownloadSpeed with no origin or final URL.
     */
    public static void sendLogEvent(
            DownloadSettings downloadSettings,
            DownloadInfo downloadInfo,
            String mainUrl,
            HttpConnection connection,
            boolean successByBackupUrl,
            boolean successByEtag,
            BaseException baseException,
            long downloadCurBytes,
            long downloadTime,
            boolean checkByte,
            long chunk0CurBytes,
            long chunk1CurBytes,
            long chunk2CurBytes, JSONObject logExtra) {
        int reportDownloadSpeedLevel = downloadSettings.getIntDefault(StringDecoder.decode(""));
        reportDownloadSpeed(
                StringDecoder.decode("")
                , reportDownloadSpeedLevel
                , downloadSettings
                , downloadInfo
                , mainUrl
                , null, null
                , connection
                , successByBackupUrl
                , successByEtag
                , baseException
                , downloadCurBytes
                , downloadTime
                , checkByte
                , chunk0CurBytes
                , chunk1CurBytes
                , chunk2CurBytes, null);
    }

    /**
     * Variant that carries the origin and final URLs. httpsToHttpOn fills the successByHttpsToHttp
     * slot, so true yields resultCode 1 in reportDownloadSpeed. Etag success and byte checking are
     * passed as false, so the -1 chunk values are never written.
     */
    public static void sendLogEventWithUrls(
            DownloadSettings downloadSettings,
            DownloadInfo downloadInfo,
            String mainUrl,
            String originUrl,
            String finalUrl,
            boolean httpsToHttpOn,
            HttpConnection connection,
            BaseException baseException,
            long downloadCurBytes,
            long downloadTime) {
        int reportDownloadSpeedLevel = downloadSettings.getIntDefault(StringDecoder.decode(""));
        reportDownloadSpeed(
                StringDecoder.decode(""),
                reportDownloadSpeedLevel
                , downloadSettings
                , downloadInfo
                , mainUrl
                , originUrl
                , finalUrl
                , connection
                , httpsToHttpOn
                , false
                , baseException
                , downloadCurBytes
                , downloadTime
                , false
                , -1
                , -1
                , -1, null);
    }

    /**
     * Reports the segment layout as one joined string together with the current and total bytes.
     * Nothing is sent when no MonitorReporter is registered, and any failure is printed.
     */
    public static void sendChunkInfo(DownloadInfo downloadInfo, List<Segment> segmentList) {
        try {
            String eventName = StringDecoder.decode("");
            JSONObject jsonObject = new JSONObject();
            final String join = Segment.joinSegments(segmentList);
            jsonObject.put(StringDecoder.decode(""), join);
            jsonObject.put(StringDecoder.decode(""), downloadInfo.getCurBytes());
            jsonObject.put(StringDecoder.decode(""), downloadInfo.getTotalBytes());
            MonitorReporter reporter = AppContextHolder.getMonitorReporter();
            if (reporter != null) {
                reporter.onEvent(downloadInfo.getId(), eventName, jsonObject);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 任务、状态监控
     *
     * @param downloadTask task
     * @param baseException exception
     * @param status       status
     */
    public static void monitorTaskStatus(
            DownloadTask downloadTask,
            BaseException baseException,
            int status) {
        if (downloadTask == null) {
            return;
        }
        try {
            DownloadInfo downloadInfo = downloadTask.getDownloadInfo();
            if (downloadInfo == null) {
                return;
            }

            MonitorDepend monitorDepend = downloadTask.getMonitorDepend();

            // A status is monitored if the DownloadStatus list includes it, otherwise if the
            // download's extra monitor statuses include it, otherwise if a StatusMonitorDepend
            // lists it. Each later check runs only when the earlier ones fail.
            boolean isMonitorStatus = DownloadStatus.isMonitorStatus(status);
            if (!isMonitorStatus) {
                isMonitorStatus = containsInt(downloadInfo.getExtraMonitorStatus(), status);
                if (!isMonitorStatus && monitorDepend != null && monitorDepend instanceof StatusMonitorDepend) {
                    isMonitorStatus =
                            containsInt(((StatusMonitorDepend) monitorDepend).getMonitorStatus(), status);
                }
            }

            if (isMonitorStatus) {
                // The task callback has its own try, so a failure there still lets both reports
                // below go out. The order is: callback, then MonitorDepend, then the SDK listener.
                try {
                    DownloadDepend depend =
                            downloadTask.getDepend();
                    if (depend != null) {
                        depend.onMonitorStatus(downloadInfo, baseException, status);
                    }
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }

                // 发送到指定监控上报
                sendToMonitorDepend(monitorDepend, downloadInfo, baseException, status);
                // 发送到sdk监控上报
                sendSdkMonitor(AppContextHolder.getMonitorEventListener(), downloadInfo, baseException, status);
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Reports one HTTP request, but only when the download's level setting (default 0) is positive
     * and the request URL is non-empty. Level 1 or 3 sends to the listener, and level 2 or 3 sends
     * to the reporter. A level above 3, such as 4, builds the payload but sends nothing.
     */
    public static void reportHttpResponse(@Nullable HttpResponse response,
                                          String requestUrl, String ipAddr, long reqTime, String method, int code,
                                          IOException ioe, DownloadInfo info) {
        if (info == null) {
            return;
        }
        DownloadSettings settings;
        int level =
                (settings = DownloadSettings.forId(info.getId())).getInt(StringDecoder.decode(""), 0);
        if (level <= 0) {
            return;
        }
        if (TextUtils.isEmpty(requestUrl)) {
            return;
        }
        // Stays -1 when there is no response or reading its code throws, and -1 counts as a
        // failure in the check below.
        int httpStatusCode = -1;
        String connectionDesc = null;
        try {
            if (response != null) {
                try {
                    httpStatusCode = response.getCode();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (response instanceof ResponseUrlConnection) {
                    connectionDesc = ((ResponseUrlConnection) response).getConnectionDescription();
                }
            }
            String errorMessage = "";
            String contentLengthStr = null;
            // A failure means a code outside 200-399. On a retry (current retry time not 0), a
            // failure is reported only when the stored previous status was a success. For example,
            // a 404 after a stored 500 returns silently, while a 404 after a stored 200 is
            // reported.
            if (httpStatusCode < HttpURLConnection.HTTP_OK || httpStatusCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                // on a retry, only report when the previous response was successful
                if (info.getCurRetryTime() != 0) {
                    int lastHttpStatusCode = info.getHttpStatusCode();
                    if (lastHttpStatusCode < HttpURLConnection.HTTP_OK
                            || lastHttpStatusCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                        return;
                    }
                }
                // The code is replaced only when there is an IOException. It becomes 1049 when the
                // device has no network. Otherwise it takes the code and message of the
                // BaseException that rethrowIoException converts the exception into. If that call
                // returns without throwing, the earlier values stay.
                if (ioe != null) {
                    if (!DownloadUtils.isNetworkConnected(AppContextHolder.getAppContext())) {
                        httpStatusCode = 1049;
                    } else {
                        try {
                            DownloadUtils.rethrowIoException(ioe, "");
                        } catch (BaseException finalErr) {
                            httpStatusCode = finalErr.getErrorCode();
                            contentLengthStr = finalErr.getErrorMessage();
                            if (finalErr instanceof ExtraInfoException) {
                                errorMessage = ((ExtraInfoException) finalErr).getExtraInfo();
                            }
                        }
                    }
                }
            }

            String host = null;
            String path = null;
            String lastPathSegment = null;
            Uri uriFrom = Uri.parse(requestUrl);
            host = uriFrom.getHost();
            path = uriFrom.getPath();
            lastPathSegment = uriFrom.getLastPathSegment();
            // Same directory split as in buildMonitorJson. If the substring fails, the full path
            // is kept.
            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(lastPathSegment)) {
                try {
                    path = path.substring(0, path.length() - lastPathSegment.length());
                } catch (Throwable throwable) {
                    // ignore
                }
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""),
                        settings.getStringOrEmpty(StringDecoder.decode("")));
                jsonObject.put(StringDecoder.decode(""), host);
                // putOpt skips null values, so a missing IP or connection description omits the
                // key instead of writing null.
                jsonObject.putOpt(StringDecoder.decode(""), ipAddr);
                jsonObject.putOpt(StringDecoder.decode(""), connectionDesc);
                jsonObject.put(StringDecoder.decode(""), path);
                jsonObject.put(StringDecoder.decode(""), lastPathSegment);
                jsonObject.put(StringDecoder.decode(""), code);
                jsonObject.put(StringDecoder.decode(""), method);
                jsonObject.put(StringDecoder.decode(""), httpStatusCode);
                jsonObject.put(StringDecoder.decode(""), errorMessage);
                // The converted error message, held in contentLengthStr, is cut to a settings
                // limit (default 500 characters) before being written.
                if (contentLengthStr != null) {
                    int maxSize = settings.getInt(StringDecoder.decode(""),
                            500);
                    contentLengthStr = DownloadUtils.truncate(contentLengthStr, maxSize);
                    jsonObject.put(StringDecoder.decode(""),
                            contentLengthStr);
                }
                jsonObject.put(StringDecoder.decode(""), reqTime);
                jsonObject.put(StringDecoder.decode(""), info.getPackageName());
                jsonObject.put(StringDecoder.decode(""), info.getTitle());
            } catch (JSONException throwable) {
                throwable.printStackTrace();
            }

            // Routing by level: 1 and 3 go to the listener, skipped when none is registered, and 2
            // and 3 go to the reporter.
            if (level == 1 || level == 3) {
                MonitorEventListener monitorEventListener =
                        AppContextHolder.getMonitorEventListener();
                if (monitorEventListener != null) {
                    monitorEventListener
                            .monitorEvent(StringDecoder.decode(""),
                                    jsonObject, null, null);
                }
            }

            if (level == 2 || level == 3) {
                MonitorReporter reporter =
                        AppContextHolder.getMonitorReporter();
                reporter.onEvent(info.getId(),
                        StringDecoder.decode(""), jsonObject);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Does nothing unless the level is positive and downloadTime is positive; downloadTime is in
     * nanoseconds, given the conversion below. resultCode is chosen in priority order: 1 for
     * success through https-to-http, 2 for success through etag, then the exception's code (or
     * 1049 when the device is offline), else 0. The message is kept only in the exception case.
     */
    public static void reportDownloadSpeed(String eventTag,
                                           int level,
                                           DownloadSettings settings,
                                           DownloadInfo info, String mainUrl, String originUrl, String finalUrl, HttpConnection connection,
                                           boolean successByHttpsToHttp, boolean successByEtag, BaseException baseException,
                                           long downloadCurBytes, long downloadTime, boolean checkByte, long chunk0CurBytes, long chunk1CurBytes,
                                           long chunk2CurBytes, JSONObject logExtra) {
        if (level > 0 && downloadTime > 0) {
            try {
                Uri uriFrom = null;
                String host = null;
                String path = null;
                String lastPathSegment = null;

                uriFrom = Uri.parse(mainUrl);
                host = uriFrom.getHost();
                path = uriFrom.getPath();
                lastPathSegment = uriFrom.getLastPathSegment();
                if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(lastPathSegment)) {
                    try {
                        path = path.substring(0, path.length() - lastPathSegment.length());
                    } catch (Throwable throwable) {
                        //ignore
                    }
                }

                int resultCode = 0;
                String resultMsg = null;
                if (successByHttpsToHttp) {
                    resultCode = 1;
                } else if (successByEtag) {
                    resultCode = 2;
                } else if (baseException != null) {
                    if (!DownloadUtils.isNetworkConnected(AppContextHolder.getAppContext())) {
                        resultCode = 1049;
                    } else {
                        resultCode = baseException.getErrorCode();
                    }
                    resultMsg = baseException.getErrorMessage();
                }

                JSONObject jsonObject = new JSONObject();
                int connectionType = -1;
                int cacheHit = -1;
                String connectionDesc = "";
                // With no connection, the type and cache-hit values stay -1 and the description
                // stays empty. The type is 0 for DefaultHttpConnection and 1 for any other
                // implementation. The cache hit is -1 when the header is empty, 1 when its
                // lower-cased value contains the token, and 0 otherwise.
                if (connection != null) {
                    connectionType = connection instanceof DefaultHttpConnection ? 0 : 1;
                    String ret = connection.getResponseHeaderField(StringDecoder.decode(""));
                    cacheHit = TextUtils.isEmpty(ret) ? -1 : (ret.toLowerCase().contains(StringDecoder.decode("")) ? 1 : 0);
                    int sendConnInf = settings.getInt(StringDecoder.decode(""), 1);
                    // Detailed connection info is appended only when the setting (default 1)
                    // equals 1 and the download did not succeed through either fallback.
                    if (sendConnInf == 1 && !successByHttpsToHttp && !successByEtag) {
                        if (connection instanceof ResponseUrlConnection) {
                            ((ResponseUrlConnection) connection).appendConnectionInfo(jsonObject, true);
                        }
                    }

                    connectionDesc = connection instanceof ResponseUrlConnection ? (((ResponseUrlConnection) connection).getConnectionSummary()) : "";
                }

                // Example: 10,485,760 bytes in 2,000,000,000 ns gives 10.0 MB and 2.0 s, so the
                // speed entry below is 5.0 MB per second.
                final double downloadMbSize = (double) downloadCurBytes / (1024 * 1024);
                final double downloadSecond = downloadTime / (double) TimeUnit.SECONDS.toNanos(1L);

                jsonObject.put(StringDecoder.decode(""),
                        settings.getStringOrEmpty(StringDecoder.decode("")));
                jsonObject.put(StringDecoder.decode(""), host);
                jsonObject.putOpt(StringDecoder.decode(""), originUrl);
                jsonObject.putOpt(StringDecoder.decode(""), finalUrl);
                jsonObject.put(StringDecoder.decode(""), path);
                jsonObject.put(StringDecoder.decode(""), lastPathSegment);
                jsonObject.put(StringDecoder.decode(""), connectionType);
                jsonObject.put(StringDecoder.decode(""), cacheHit);
                jsonObject.put(StringDecoder.decode(""), resultCode);
                jsonObject.put(StringDecoder.decode(""), connectionDesc);
                // The message is cut to a settings limit, default 500, before being written.
                if (resultMsg != null) {
                    final int maxSize = settings.getInt(StringDecoder.decode(""), 500);
                    resultMsg = DownloadUtils.truncate(resultMsg, maxSize);
                    jsonObject.put(StringDecoder.decode(""), resultMsg);
                }
                jsonObject.put(StringDecoder.decode(""), downloadSecond);
                jsonObject.put(StringDecoder.decode(""), downloadMbSize);
                // This is already true because downloadTime was checked above. It keeps the
                // division defined if that check changes.
                if (downloadSecond > 0) {
                    jsonObject.put(StringDecoder.decode(""), downloadMbSize / downloadSecond);
                }

                if (checkByte) {
                    // Per-chunk values are bytes per nanosecond, not MB per second: 1,000,000
                    // bytes over 2,000,000,000 ns gives 0.0005.
                    jsonObject.put(StringDecoder.decode(""), chunk0CurBytes / (double) downloadTime);
                    jsonObject.put(StringDecoder.decode(""), chunk1CurBytes / (double) downloadTime);
                    jsonObject.put(StringDecoder.decode(""), chunk2CurBytes / (double) downloadTime);
                }

                jsonObject.put(StringDecoder.decode(""), info.getPackageName());
                jsonObject.put(StringDecoder.decode(""), info.getTitle());

                // The same level routing as reportHttpResponse, with eventTag as the event name.
                if (level == 1 || level == 3) {
                    MonitorEventListener monitorEventListener = AppContextHolder.getMonitorEventListener();
                    if (monitorEventListener != null) {
                        monitorEventListener.monitorEvent(eventTag, jsonObject, null, null);
                    }
                }

                if (level == 2 || level == 3) {
                    MonitorReporter reporter = AppContextHolder.getMonitorReporter();
                    reporter.onEvent(info.getId(), eventTag, jsonObject);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Linear scan that stops at the first match. A null or empty array gives false; for example,
     * {-3, -5} with -5 gives true.
     */
    public static boolean containsInt(int[] statusArray, int status) {
        if (statusArray != null && statusArray.length > 0) {
            for (int i = 0; i < statusArray.length; i++) {
                if (status == statusArray[i]) {
                    return true;
                }
            }
        }
        return false;
    }
}
