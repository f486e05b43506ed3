package com.bytedance.applog;

/**
 * Stand-in for the AppLog analytics SDK's OAID observer: the callback and the value it hands over.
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
