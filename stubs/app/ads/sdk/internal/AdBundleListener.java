// Stand-in for the ads SDK's listener of an ad's extras (ad services are not rebuilt).
package app.ads.sdk.internal;

import android.os.Bundle;

public interface AdBundleListener {
    void onBundle(Bundle bundle);
}
