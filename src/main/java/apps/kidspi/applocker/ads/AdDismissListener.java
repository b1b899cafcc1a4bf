/*
 * Callback that InterstitialListener invokes once an interstitial ad closes.
 */
package apps.kidspi.applocker.ads;

public interface AdDismissListener {
    public void onDismissed();
}
