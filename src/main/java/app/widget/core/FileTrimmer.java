/*
 * Trims a directory of files on a single background thread. scheduleTrim queues a TrimTask that
 * touches the given file, lists every file in its parent directory and sorts the listing by
 * LastModifiedComparator. It then asks the subclass's shouldKeep about each file, passing the
 * current total size and count. Rejected files are deleted and the totals shrink. Because the
 * executor has one thread, trims run one at a time in submission order.
 */
package app.widget.core;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FileTrimmer implements Marker5 {
    public static final AppLogger logger = LoggerFactory.lookup(StringPool.get(""));
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    // 返回 false 时删除该文件
    public abstract boolean shouldKeep(File file, long totalSize, int count);

    public class TrimTask implements Callable<Object> {
        public final File file;

        public TrimTask(File file) {
            this.file = file;
        }

        @Override
        public Object call() {
            FileUtils.touch(file);
            List<File> arrayList = new LinkedList<>();
            File[] listFiles = file.getParentFile().listFiles();
            // listFiles returns null when the parent is not a readable directory; the empty list
            // then makes the task a no-op.
            if (listFiles != null) {
                arrayList = Arrays.asList(listFiles);
                Collections.sort(arrayList, new FileUtils.LastModifiedComparator());
            }
            long totalSize = 0;
            for (File child : arrayList) {
                totalSize += child.length();
            }
            int size = arrayList.size();
            for (File candidate : arrayList) {
                // shouldKeep sees running totals. For example, three 10-byte files give 30 and 3,
                // and after one deletion the next check gets 20 and 2.
                if (!shouldKeep(candidate, totalSize, size)) {
                    long length = candidate.length();
                    // A failed delete leaves the totals unchanged and is only logged.
                    if (candidate.delete()) {
                        size--;
                        totalSize -= length;
                        FileTrimmer.logger.logDebug(StringPool.get("") + candidate + StringPool.get(""));
                    } else {
                        FileTrimmer.logger.logInfo(StringPool.get("") + candidate + StringPool.get(""));
                    }
                }
            }
            return null;
        }
    }

    public void scheduleTrim(File file) {
        this.executor.submit(new TrimTask(file));
    }
}
