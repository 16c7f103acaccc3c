// Stand-in for the ads SDK's mediation adapter base (ad services are not rebuilt): it holds the ad
// source and the bundle listener that the SDK hands it.
package com.google.ads.mediation;

import android.os.Bundle;

public abstract class AbstractAdViewAdapter {
    public AdSource adSource;
    public Object bundleListener;

    public static AdSource getAdSource(AbstractAdViewAdapter adapter) {
        return adapter.adSource;
    }

    public static Object getBundleListener(AbstractAdViewAdapter adapter) {
        return adapter.bundleListener;
    }

    /** The ad that the adapter serves; its delegate carries the ad's extras. */
    public static class AdSource {
        public final Delegate delegate;

        public AdSource(Delegate delegate) {
            this.delegate = delegate;
        }
    }

    public interface Delegate {
        Bundle getBundle();
    }
}
