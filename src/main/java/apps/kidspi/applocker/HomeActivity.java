/*
 * Hosts the app-list and settings screens in one container and may put an ad in front of a switch
 * between them. A tap stores the requested screen in pendingScreen. If the ad handler allows an
 * ad, the ad is shown and the switch waits for the onDismissed callback; otherwise the screen
 * replaces the container at once. The ad is loaded in onCreate only when the handler reports that
 * it can be preloaded.
 */
package apps.kidspi.applocker;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import apps.kidspi.applocker.ads.AdDismissListener;
import apps.kidspi.applocker.ads.AdmobInterstitial;
import apps.kidspi.applocker.fragment.AllAppsFragment;
import apps.kidspi.applocker.fragment.SettingsFragment;

/**
 * 主界面：应用列表和设置
 */
public class HomeActivity extends Activity implements AdDismissListener, View.OnClickListener {

    AdHandler adHandler;
    /**
     * The screen to show once the ad in front of it is dismissed.
     */
    Fragment pendingScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        adHandler = new AdmobInterstitial(this);
        if (adHandler.isPreloadable()) {
            adHandler.loadAd(this);
        }

        findViewById(R.id.apps_btn).setOnClickListener(this);
        findViewById(R.id.settings_btn).setOnClickListener(this);

        // Only on a fresh start, because after recreation the fragment manager restores the screen
        // that was showing.
        if (savedInstanceState == null) {
            showScreen(AllAppsFragment.newInstance(getPackageName()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.settings_btn) {
            pendingScreen = SettingsFragment.newInstance();
        } else {
            pendingScreen = AllAppsFragment.newInstance(getPackageName());
        }

        // 可以展示广告时，关闭广告后再切换
        if (adHandler.canShowAd(this)) {
            adHandler.showAd();
        } else {
            showScreen(pendingScreen);
        }
    }

    @Override
    public void onDismissed() {
        // onClick set pendingScreen before showing the ad, so this is the screen the user asked
        // for.
        showScreen(pendingScreen);
    }

    private void showScreen(Fragment screen) {
        getFragmentManager().beginTransaction()
                .replace(R.id.container, screen)
                .commit();
    }
}
