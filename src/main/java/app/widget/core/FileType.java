/*
 * Animation file kinds with their cache extensions; tempExtension puts ".temp" in front, so ZIP
 * gives ".temp.zip".
 */
package app.widget.core;

/**
 * Kind of a downloaded animation file, with the file extension it is cached under.
 */
public enum FileType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileType(String extension) {
        this.extension = extension;
    }

    public String tempExtension() {
        return ".temp" + extension;
    }
}
