package com.bytedance.applog.game;

/**
 * Stand-in for the vendor's analytics SDK (AppLog game events): takes the register and purchase
 * events and reports nothing.
 */
public final class GameReportHelper {

    private GameReportHelper() {
    }

    public static void onEventRegister(String method, boolean isSuccess) {
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
    }
}
