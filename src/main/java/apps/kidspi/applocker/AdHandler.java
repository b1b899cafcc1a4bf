/*
 * Contract an activity uses to preload, check and show a full-screen ad.
 */
package apps.kidspi.applocker;

import android.app.Activity;

/**
 * 广告处理接口
 */
public interface AdHandler {
    public void loadAd(Activity activity);

    public void showAd();

    public boolean canShowAd(Activity activity);

    public boolean isPreloadable();
}
