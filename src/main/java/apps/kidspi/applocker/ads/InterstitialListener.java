/*
 * Receives AdMob callbacks for an AdmobInterstitial; every callback except onAdClosed only logs.
 */
package apps.kidspi.applocker.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class InterstitialListener extends AdListener {
    final AdmobInterstitial owner;
    final Activity activity;

    InterstitialListener(AdmobInterstitial owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;

    }

    @Override
    public void onAdLoaded() {
        Log.v("Admob", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.v("Admob", "onAdFailedToLoad:errorCode:" + errorCode);
    }

    @Override
    public void onAdOpened() {
        Log.v("Admob", "onAdOpened");
    }

    @Override
    public void onAdClicked() {
        Log.v("Admob", "onAdClicked");

    }

    @Override
    public void onAdLeftApplication() {
        Log.v("Admob", "onAdLeftApplication");

    }

    @Override
    public void onAdClosed() {
        // Closing requests a fresh ad on the same interstitial so a later show has one ready,
        // restarts AdTimer's ten-second window from this moment, and only then notifies the
        // dismissal listener.
        owner.interstitial.loadAd(new AdRequest.Builder().build());
        AdTimer.recordPress(activity);
        owner.listener.onDismissed();
    }
}
