/*
 * Wraps one AdMob interstitial: loadAd creates and requests it for an activity, canShowAd and
 * showAd check whether it has loaded, and InterstitialListener reloads it and reports dismissal
 * through the AdDismissListener given at construction.
 */
package apps.kidspi.applocker.ads;

import android.app.Activity;

import apps.kidspi.applocker.R;
import apps.kidspi.applocker.AdHandler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitial implements AdHandler {
    InterstitialAd interstitial;
    AdDismissListener listener;

    public AdmobInterstitial(AdDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(Activity activity) {
        // The interstitial is created only here, so showAd and canShowAd must not run before
        // loadAd.
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(activity.getString(R.string.INTERSTITIAL_ID));
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new InterstitialListener(this, activity));
    }

    @Override
    public void showAd() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public boolean canShowAd(Activity activity) {
        return AdPolicy.isAdAllowed(activity) && interstitial.isLoaded();
    }

    @Override
    public boolean isPreloadable() {
        return true;
    }
}
