package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.LoadAdError;

/**
 * Stand-in for the ads SDK's interstitial ad. There is no ad network here, so every load ends in
 * onAdFailedToLoad and no ad is ever handed out.
 */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdLoadCallback callback) {
        // Fails at once, inside load; the SDK answers asynchronously.
        callback.onAdFailedToLoad(new LoadAdError(3, "No ad network: no ad for " + adUnitId));
    }

    public abstract void show(Activity activity);
}
