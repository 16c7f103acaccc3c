// Stand-in for the ads SDK's ad request (ad services are not rebuilt): carries nothing, asks no server.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
