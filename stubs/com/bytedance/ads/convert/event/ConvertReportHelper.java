// Stand-in for ByteDance ad conversion reporting (com.bytedance.ads:AppConvert, not served): does nothing, written from the app's callers.
package com.bytedance.ads.convert.event;

public final class ConvertReportHelper {

    private ConvertReportHelper() {
    }

    public static void onEventRegister(String method, boolean isSuccess) {
    }

    public static void onLoginEvent(String method, boolean isSuccess) {
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
    }
}
