/*
 * Implements AdViewListener and keeps the adapter passed to its constructor; the class declares no
 * methods beyond that constructor.
 */
package app.ads.adapter;

import app.ads.sdk.events.AdViewListener;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdViewListenerAdapter implements AdViewListener {

    public final AbstractAdViewAdapter adapter;

    public AdViewListenerAdapter(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }
}
