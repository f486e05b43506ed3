package com.bytedance.applog;

/**
 * Stand-in for the vendor's analytics (AppLog) OAID callback: the stand-in AppLog reads no device
 * id, so it never calls it.
 */
public interface IOaidObserver {
    void onOaidLoaded(Oaid oaid);

    class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
