/*
 * Throttles ads by comparing the current time with the last press time that recordPress stores
 * through Prefs; shouldShowAd allows an ad only after a ten-second gap.
 */
package apps.kidspi.applocker.ads;

import android.content.Context;
import android.util.Log;

/**
 * 广告计时器
 */

public class AdTimer {

    private static int pressCount = 0;

    /**
     * 应该展示广告
     */
    public static boolean shouldShowAd(Context context) {
        if (isAdsDisabled()) {
            return false;
        }
        long current_time = System.currentTimeMillis();
        long lastPressLongValue = Prefs.getInstance(context).getLong("key_last_press");
        long diff = current_time - lastPressLongValue;
        Log.d("TIME_DIFFERNCE", "isNeedToStarButtonAd>>lastUseTime:" + lastPressLongValue + ":diff:" + diff);
        // A stored 0 means no press was recorded, so an ad is allowed; e.g. last press 1000 ms,
        // now 8000 ms gives diff 7000, below 10000, so false.
        if (lastPressLongValue == 0 || diff >= 10 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 记录点击事件
     */
    public static void recordPress(Context context) {
        Prefs.getInstance(context).setLong("key_last_press", System.currentTimeMillis());
    }

    public static boolean isAdsDisabled() {
        return false;
    }
}
