/*
 * Keeps the main activity's interstitialAd field in step with ad loading: a loaded ad is stored
 * there, and a failed load sets it to null so no stale ad is kept.
 */
package app.invoice;

import com.valnetia.invoicemepro.MainActivity;

import ads.LoadAdError;
import interstitial.AdLoadCallback;
import interstitial.InterstitialAd;

public final class InterstitialLoadCallback extends AdLoadCallback {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        this.activity.interstitialAd = (InterstitialAd) obj;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.activity.interstitialAd = null;
    }
}
