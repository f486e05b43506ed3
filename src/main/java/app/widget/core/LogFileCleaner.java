/*
 * Uploads one log file from a directory and deletes older ones. File names are sorted and the last
 * one is chosen, or the one before it when the last is today's file. The chosen file's text goes
 * into a JSON object that is handed to the callback cast to LogUploader. Files sorted before the
 * chosen one are always deleted, and the chosen one is deleted too only when the upload succeeds;
 * today's file is never deleted.
 */
package app.widget.core;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 上传最近一份非当天的日志文件，并删除其余旧日志文件
 */
public final class LogFileCleaner {

    public File logDir = null;
    public UploadCallback uploadCallback = null;

    /**
     * 构造方法
     *
     * @param logDir 日志文件所在的目录路径
     * @param callback 上传接口
     */
    public LogFileCleaner(String logDir, UploadCallback callback) {
        this.logDir = new File(logDir);
        uploadCallback = callback;
    }

    /**
     * 上传最近一份非当天的日志文件，并删除其余旧日志文件
     *
     */
    public final synchronized void cleanOldLogs() {
        if (logDir == null)
            return;

        // An empty directory returns here, so the list below holds at least one name.
        if (!logDir.exists() || !logDir.isDirectory() || logDir.list().length == 0)
            return;

        List<String> mFileNameList = new ArrayList<String>();
        for(String name : logDir.list())
            mFileNameList.add(name);   //取出目录下的所有日志文件
        Collections.sort(mFileNameList);

        String oldFileName = mFileNameList.get(mFileNameList.size() - 1);

        int end = mFileNameList.size();
        // Only the last sorted name is compared with the expected name for today, which is the
        // formatted current date plus a fixed suffix.
        String today = new SimpleDateFormat(StringDecoder.decode("")).format(Calendar.getInstance().getTime());
        if (oldFileName.equals(today + StringDecoder.decode(""))) { //如果存在今天的日志文件，跳过该文件
            // If today's file is the only one, nothing is uploaded or deleted.
            if (mFileNameList.size() < 2)
                return;
            oldFileName = mFileNameList.get(mFileNameList.size() - 2);
            end--;
        }

        String logContents = AppUtils.readFileText(logDir.getAbsolutePath(), oldFileName);
        JSONObject postContent = new JSONObject();
        String contentStr = "";
        try {
            postContent.put(StringDecoder.decode(""), StringDecoder.decode(""));
            postContent.put(StringDecoder.decode(""), logContents);
            contentStr = postContent.toString();
        } catch (Exception e) {
            // 构造失败时上传空内容
        }

        // Example: with files a, b and c, where c is today's, end becomes 2 and b is uploaded. On
        // success a and b are deleted; on failure end becomes 1 and only a is deleted.
        if (!((LogUploader) uploadCallback).upload(contentStr)) //上传失败则保留该文件，下次再发送
            end--;

        for (int index = 0; index < end; index++) { //删除无用的日志文件
            String fileName = mFileNameList.get(index);
            File file = new File(logDir, fileName);
            file.delete();
        }
    }
}
