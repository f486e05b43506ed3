/*
 * Bundles the five collaborators the loopback video cache server reads on every request: the cache
 * folder, the url-to-file-name generator, the trimmer it schedules after hits and downloads, the
 * store holding each url's MIME type, and per-url request headers.
 */
package app.widget.core;

import java.io.File;

/** What the video cache server works with: its folder, file names, trimming, source info, headers. */
public class CacheConfig {
    public final File cacheDir;
    public final FileNameUtils nameGenerator;
    public final FileTrimmer trimmer;
    public final SourceInfoStore store;
    public final HeadersProvider headersProvider;

    public CacheConfig(File cacheDir, FileNameUtils nameGenerator, FileTrimmer trimmer,
                       SourceInfoStore store, HeadersProvider headersProvider) {
        this.cacheDir = cacheDir;
        this.nameGenerator = nameGenerator;
        this.trimmer = trimmer;
        this.store = store;
        this.headersProvider = headersProvider;
    }
}
