// Stand-in for the ads SDK's banner listener type (ad services are not rebuilt).
package app.ads.sdk.events;

public interface AdViewListener {
}
