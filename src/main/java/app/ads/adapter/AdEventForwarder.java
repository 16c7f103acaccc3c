/*
 * Relays an ad event to the adapter's bundle listener. It does so only when both the adapter's ad
 * source and its bundle listener are present: it takes the Bundle from the ad source's delegate
 * and passes it to onBundle. Otherwise the event is dropped.
 */
package app.ads.adapter;

import android.os.Bundle;

import app.ads.sdk.events.AdEventCallback;
import app.ads.sdk.internal.AdBundleListener;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdEventForwarder extends AdEventCallback {

    public final AbstractAdViewAdapter adapter;

    public AdEventForwarder(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdEvent() {
        if (AbstractAdViewAdapter.getAdSource(this.adapter) != null && AbstractAdViewAdapter.getBundleListener(this.adapter) != null) {
            Bundle bundle = AbstractAdViewAdapter.getAdSource(this.adapter).delegate.getBundle();
            ((AdBundleListener) AbstractAdViewAdapter.getBundleListener(this.adapter)).onBundle(bundle);
        }
    }
}
