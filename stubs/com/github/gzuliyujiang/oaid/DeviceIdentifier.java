// Stand-in for gzu-liyujiang OAID (com.github.gzuliyujiang.oaid, not served): gives the device's ANDROID_ID as its id, written from the app's callers.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.provider.Settings;

public final class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    /** The device id, or "" when the device has none. */
    public static String getOAID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
