/*
 * Receives the Google Mobile Ads initialization callback; the constructor ignores its MainActivity
 * argument and onInitializationComplete discards the status, keeping no state.
 */
package app.quiz;

import com.calvevel.targetafcat.MainActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdListener implements OnInitializationCompleteListener {
    // Callback that does nothing with the result
public AdListener(MainActivity activity)
{


}
    public void onInitializationComplete(InitializationStatus status) {
    }
}
