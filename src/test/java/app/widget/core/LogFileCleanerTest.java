/*
 * Writes three log files into a temporary folder and runs cleanOldLogs with an uploader whose
 * callbacks do nothing. The test then checks that only the newest-named file is left.
 */
package app.widget.core;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.io.FileWriter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogFileCleanerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // LogFileCleaner takes an UploadCallback and uploads through it as a LogUploader
    static class Uploader extends LogUploader implements UploadCallback {
        @Override
        public void onStart() {
        }

        @Override
        public void onError(String error) {
        }
    }

    @Test
    public void unsentNewestLogStaysAndOlderLogsAreDeleted() throws Exception {
        File dir = tmp.newFolder("logs");
        // The files are written out of order, so keeping the right one depends on comparing names,
        // not on the order they were made.
        for (String name : new String[]{"20261203.log", "20261201.log", "20261202.log"}) {
            try (FileWriter w = new FileWriter(new File(dir, name))) {
                w.write("line of " + name);
            }
        }
        LogUploader.reportClient = null; // no report service: the upload is not taken

        new LogFileCleaner(dir.getPath(), new Uploader()).cleanOldLogs();

        // The newest log stays because its upload was not taken; the two older ones are deleted.
        assertArrayEquals(new String[]{"20261203.log"}, dir.list());
    }
}
