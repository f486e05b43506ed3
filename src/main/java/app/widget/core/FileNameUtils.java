package app.widget.core;

import android.text.TextUtils;

/**
 * Function:  文件名相关工具类
 */
public class FileNameUtils {

    /**
     * Create the file name by the url.拼接出文件保存的名字
     *
     * @param url the url
     * @return the string
     */
    public String buildFileName(String url) {
        String fileName = "";
        String suffixes = "";

        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');

        if (dot != -1 && dot > slash && dot + 2 + 4 > url.length()) {

            suffixes = url.substring(dot + 1, url.length());
        }
        String name = BufferFiller.md5(url);
        fileName = name;
        if (!TextUtils.isEmpty(suffixes)) {
            fileName = StringHelper.join("KQ==", StringHelper.newBuilder(name), suffixes);
        }

        return fileName;
    }
}
