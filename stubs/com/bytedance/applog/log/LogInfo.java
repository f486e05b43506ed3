/*
 * Log record filled in place by its Builder; toLiteString gives "[1] [main] hi" for app id "1",
 * thread "main" and message "hi".
 */
package com.bytedance.applog.log;

/**
 * Stand-in for the AppLog analytics SDK's log record: level, app id, thread, message and error, built with a builder.
 */
public class LogInfo {
    private String appId;
    private int level;
    private String thread;
    private String message;
    private Throwable throwable;

    public static Builder builder() {
        return new Builder();
    }

    public int getLevel() {
        return level;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /** One line: app id, thread and message. */
    public String toLiteString() {
        StringBuilder sb = new StringBuilder();
        if (appId != null) {
            sb.append('[').append(appId).append("] ");
        }
        if (thread != null) {
            sb.append('[').append(thread).append("] ");
        }
        return sb.append(message).toString();
    }

    public static class Builder {
        private final LogInfo info = new LogInfo();

        public Builder appId(String appId) {
            info.appId = appId;
            return this;
        }

        public Builder level(int level) {
            info.level = level;
            return this;
        }

        public Builder thread(String thread) {
            info.thread = thread;
            return this;
        }

        public Builder message(String message) {
            info.message = message;
            return this;
        }

        public Builder throwable(Throwable throwable) {
            info.throwable = throwable;
            return this;
        }

        public LogInfo build() {
            return info;
        }
    }
}
