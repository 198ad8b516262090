package interstitial;

import ads.LoadAdError;

/** Stand-in for the ads SDK's load callback. */
public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
