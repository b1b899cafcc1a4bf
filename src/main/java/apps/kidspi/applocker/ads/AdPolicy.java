/*
 * Answers whether an ad may show by deferring entirely to AdTimer.
 */
package apps.kidspi.applocker.ads;

import android.content.Context;

/**
 * 广告展示策略
 */
public class AdPolicy {

    public static boolean isAdAllowed(Context context) {
        return AdTimer.shouldShowAd(context);
    }
}
