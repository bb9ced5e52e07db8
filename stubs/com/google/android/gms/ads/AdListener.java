/* Stand-in for the ad service's ad events: the stand-in ads never load, so no event comes. */
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdLoaded here; the real AdListener also has failure, open and close callbacks.
     */
    public void onAdLoaded() {
    }
}
