package com.ss.android.socialbase.downloader.chunk;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class DownloadConfig {
    public final JSONObject settings;
    public int concurrency;
    
    public DownloadConfig(JSONObject settings) {
        this.settings = settings;
    }
    
    @NonNull
    public static DownloadConfig from(@NonNull JSONObject settings) {
        return new DownloadConfig(settings);
    }

    /**
     * Clamps the configured concurrency based on the given limit and the connection mode.
     * 
     * @param maxConcurrency Maximum allowed concurrency
     * @return Clamped concurrency value
     */
    private int clampConcurrency(int maxConcurrency) {
        int concurrency = settings.optInt(StringDecoder.decode(""), 4);
        
        // The configured value is capped at 16
        final int MAX_CONCURRENCY = 16;
        if (concurrency > MAX_CONCURRENCY) {
            concurrency = MAX_CONCURRENCY;
        }
        
        if (concurrency <= 0) {
            // Not configured: use the limit when multi-connection is enabled, otherwise 1
            return getConnectionMode() > 0 ? maxConcurrency : 1;
        }
        
        // In single mode (connectMode = 1) the limit is never exceeded
        if (getConnectionMode() == 1) {
            return Math.min(concurrency, maxConcurrency);
        }
        
        return concurrency;
    }
    
    /**
     * Gets connection mode.
     * A positive value enables multi-connection, 1 means single mode.
     * 
     * @return Connection mode (default 2)
     */
    private int getConnectionMode() {
        return settings.optInt(StringDecoder.decode(""), 2);
    }

    /**
     * Gets the concurrency level.
     * 
     * @return Concurrency level
     */
    public int getConcurrency() {
        return concurrency;
    }

    /**
     * Sets the concurrency level (clamped to valid range based on max connections).
     * 
     * @param maxConcurrency Maximum allowed concurrency
     */
    public void setConcurrency(int maxConcurrency) {
        this.concurrency = clampConcurrency(maxConcurrency);
    }

    /**
     * Checks if multi-connection mode is enabled.
     * 
     * @return true if the connection mode is positive
     */
    public boolean isMultiConnectionEnabled() {
        return getConnectionMode() > 0;
    }

    /**
     * Checks if single connection mode is enabled.
     * 
     * @return true if single connection mode is enabled (mode=1)
     */
    public boolean isSingleMode() {
        return getConnectionMode() == 1;
    }

    /**
     * Gets the initial buffer size.
     * 
     * @return Initial buffer size (default 512)
     */
    public int getInitialBufferSize() {
        return settings.optInt(StringDecoder.decode(""), 512);
    }

    /**
     * Gets the maximum buffer size.
     * 
     * @return Maximum buffer size (default 8192)
     */
    public int getMaxBufferSize() {
        return settings.optInt(StringDecoder.decode(""), 8192);
    }

    /**
     * Checks if retry logic is disabled.
     * 
     * @return true if retry is disabled (retry=0 means no retry)
     */
    public boolean isNoRetry() {
        return settings.optInt(StringDecoder.decode(""), 1) == 0;
    }

    /**
     * Gets the minimum bytes required per chunk/connection.
     * 
     * @return Minimum chunk size in bytes (64KB minimum, setting in KB, default 512KB)
     */
    public long getMinChunkBytes() {
        long chunkSizeKB = settings.optInt(StringDecoder.decode(""), 512);
        long chunkSizeBytes = chunkSizeKB * 1024;
        
        final long MIN_CHUNK_BYTES = 64 * 1024; // 64KB minimum
        if (chunkSizeBytes < MIN_CHUNK_BYTES) {
            return MIN_CHUNK_BYTES;
        }
        
        return chunkSizeBytes;
    }
    
    /**
     * Gets the maximum bytes per chunk.
     * 
     * @return Maximum chunk size in bytes (default: 10 MB, at least 5 MB)
     */
    public long getChunkSizeBytes() {
        long chunkSizeMB = settings.optInt(StringDecoder.decode(""), 10);
        long chunkSizeBytes = chunkSizeMB * 1024 * 1024;
        // Minimum 5 MB chunk size
        return chunkSizeBytes < 5 * 1024 * 1024 ? 5 * 1024 * 1024 : chunkSizeBytes;
    }
    
    /**
     * Gets the threshold for slice download mode, in bytes (setting in MB, default 0).
     * 
     * @return Threshold in bytes, or -1 if it is below the minimum chunk size
     */
    public long getSliceThresholdBytes() {
        long sliceThresholdMB = settings.optInt(StringDecoder.decode(""), 0);
        long sliceThresholdBytes = sliceThresholdMB * 1024 * 1024;
        
        long minChunkBytes = getMinChunkBytes();
        if (sliceThresholdBytes < minChunkBytes) {
            return -1; // -1 means slice download is disabled
        }
        
        return sliceThresholdBytes;
    }

    /**
     * Gets the connection timeout in milliseconds.
     * 
     * @return Connection timeout in ms, or -1 if not overridden
     */
    public long getConnectTimeout() {
        long timeout = settings.optInt(StringDecoder.decode(""), -1);
        return timeout >= 2000 ? timeout : -1;
    }

    /**
     * Gets the read timeout in milliseconds.
     * 
     * @return Read timeout in ms, or -1 if not overridden
     */
    public long getReadTimeout() {
        long timeout = settings.optInt(StringDecoder.decode(""), -1);
        return timeout >= 4000 ? timeout : -1;
    }

    /**
     * Gets the retry count.
     * 
     * @return Retry count (default 0)
     */
    public int getRetryCount() {
        return settings.optInt(StringDecoder.decode(""), 0);
    }

    /**
     * Gets the rate limit ratio.
     * 
     * @return Rate limit ratio (default 0.0)
     */
    public float getRateLimitRatio() {
        return (float) settings.optDouble(StringDecoder.decode(""), 0.0);
    }

    /**
     * Gets the download priority.
     * 
     * @return Priority value (default 0)
     */
    public int getPriority() {
        return settings.optInt(StringDecoder.decode(""), 0);
    }

    /**
     * Gets the sampling ratio.
     * 
     * @return Sampling ratio (0.0 - 1.0)
     */
    public float getSampleRatio() {
        float ratio = (float) settings.optDouble(StringDecoder.decode(""), 0.0);
        return Math.min(Math.max(0f, ratio), 1f);
    }
}
