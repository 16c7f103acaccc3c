// Stand-in for the ads SDK's ad event callback (ad services are not rebuilt).
package app.ads.sdk.events;

public abstract class AdEventCallback {
    public abstract void onAdEvent();
}
