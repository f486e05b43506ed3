/*
 * Maps download URLs to a key so that URLs naming the same file can share one download record. Two
 * concurrent maps are keyed by URL: one holds the file name taken from the URL's last path
 * segment, the other an MD5 key of that file name joined with the package name. getDownloadKey
 * computes and stores the key, and getHashForUrl resolves a URL, copying the key of another URL
 * with the same file name when one exists. addHashMapping and removeByHash add and remove entries.
 * extractFileName also writes into fileNameByUrl as a side effect, so even lookups can grow that
 * map.
 */
package com.ss.android.downloadlib.addownload;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 保存文件名和下载Url的对应关系。相同的文件名和包名可以对应于多个下载URL
 */
public class DownloadUrlCache {

    // DownloadUrl：文件名
    public final ConcurrentHashMap<String, String> fileNameByUrl = new ConcurrentHashMap<>();
    // DownloadUrl：文件名+包名的hash值
    public final ConcurrentHashMap<String, String> hashByUrl = new ConcurrentHashMap<>();

    /**
     * Private; the single instance comes from InstanceHolder.
     */
    private DownloadUrlCache() {

    }

    public static DownloadUrlCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 根据下载链接的文件名和包名计算key，并记录到链接上
     * @param downloadInfoModel 下载模型
     * @return key，文件名无效时返回null
     */
    public String getDownloadKey(DownloadModel downloadInfoModel) {
        // extractFileName returns null unless the scheme and file-name suffix match the required
        // values, and it records the file name for this URL as it goes.
        String fileName = extractFileName(downloadInfoModel.getDownloadUrl());
        if (fileName == null) {
            return null;
        }

        if (!TextUtils.isEmpty(fileName)) {
            // put replaces any key already stored for this URL, unlike addHashMapping, which keeps
            // the first one.
            String key = DownloadUtils.computeMd5(StringBuilderUtil.newBuilder(fileName).append(downloadInfoModel.getPackageName()).toString());
            hashByUrl.put(downloadInfoModel.getDownloadUrl(), key);
            return key;
        } else {
            return null;
        }
    }

    /**
     * 获取下载链接对应的hash，文件名相同的链接共用同一个hash
     * @param downloadUrl 下载链接
     * @return hash，没有记录时返回null
     */
    public String getHashForUrl(String downloadUrl) {
        // A URL with no entry in hashByUrl returns null even when another URL shares its file
        // name, so sharing only applies to URLs already recorded.
        if (TextUtils.isEmpty(downloadUrl) || hashByUrl.isEmpty()) {
            return null;
        }

        if (!hashByUrl.containsKey(downloadUrl)) {
            return null;
        }

        String fileName = extractFileName(downloadUrl);

        // Scans for a URL with the same file name in map iteration order, copies the first match's
        // key to this URL and records its file name if absent; the match may be this URL itself.
        if (fileName != null && fileNameByUrl.containsValue(fileName)) {
            for (Map.Entry<String, String> entry : fileNameByUrl.entrySet()) {
                if (TextUtils.equals(entry.getValue(), fileName)) {
                    String key = hashByUrl.get(entry.getKey());
                    hashByUrl.put(downloadUrl, key);
                    if (!fileNameByUrl.containsKey(downloadUrl)) {
                        fileNameByUrl.put(downloadUrl, fileName);
                    }
                    return key;
                }
            }
        }
        return hashByUrl.get(downloadUrl);
    }

    private String extractFileName(String downloadUrl) {
        String fileName;
        try {
            Uri uri = Uri.parse(downloadUrl);
            String scheme = uri.getScheme();
            fileName = uri.getLastPathSegment();
            // A scheme mismatch returns null at once; a null last segment with a matching scheme
            // throws inside endsWith and is caught, also giving null.
            if (!TextUtils.equals(StringDecoder.decode(""), scheme) || !fileName.endsWith(StringDecoder.decode(""))) {
                return null;
            }
            fileNameByUrl.put(downloadUrl, fileName);
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 记录下载链接对应的hash，已有记录时不覆盖
     * @param hash hash
     * @param downloadUrl 下载链接
     */
    public void addHashMapping(String hash, String downloadUrl) {
        // Empty arguments are ignored, and an existing mapping is never overwritten.
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(hash)) {
            return;
        }
        if (hashByUrl.containsKey(downloadUrl)) {
            return;
        }
        hashByUrl.put(downloadUrl, hash);
    }

    /**
     * 删除hash对应的所有下载链接记录
     * @param hash hash
     */
    public void removeByHash(String hash) {
        // Removal goes through the iterator, which the concurrent map supports during iteration;
        // the file names of removed URLs are dropped as well.
        Iterator<Map.Entry<String, String>> entryIter = hashByUrl.entrySet().iterator();
        while (entryIter.hasNext()) {
            Map.Entry<String, String> entry = entryIter.next();
            if (TextUtils.equals(entry.getValue(), hash)) {
                entryIter.remove();
                fileNameByUrl.remove(entry.getKey());
            }
        }
    }

    public static class InstanceHolder {
        public static DownloadUrlCache instance = new DownloadUrlCache();

        public static DownloadUrlCache getInstance() {
            return instance;
        }
    }
}
