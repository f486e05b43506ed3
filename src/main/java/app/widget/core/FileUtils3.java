/*
 * Holds a charset named by yq.a and recursively deletes a directory's contents. Subdirectories are
 * emptied before they are deleted, and the given directory itself stays. The first entry that
 * cannot be listed or deleted throws IOException, and deletions made before it remain.
 */
package app.widget.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FileUtils3 {

  public static final Charset defaultCharset;

  static {
    defaultCharset = Charset.forName(yq.a(""));
    Charset.forName(yq.a(""));
  }

  public static void deleteContents(File dir) throws IOException {
    File[] files = dir.listFiles();
    if (files == null) {
      throw new IOException(yq.a("") + dir);
    }
    for (File file : files) {
      if (file.isDirectory()) {
        deleteContents(file);
      }
      if (!file.delete()) {
        throw new IOException(yq.a("") + file);
      }
    }
  }
}
