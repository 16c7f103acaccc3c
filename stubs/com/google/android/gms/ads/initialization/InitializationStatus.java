// Stand-in for the ads SDK's initialisation result (ad services are not rebuilt).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
