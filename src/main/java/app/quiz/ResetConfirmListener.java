/*
 * Resets every stored quiz score when the reset dialog's button is tapped: for each of 14 year
 * keys it sets entries key+"0" through key+"4" to 0 in that key's preferences file, then restarts
 * MainActivity and closes the dialog.
 */
package app.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.calvevel.targetafcat.MainActivity;

import java.util.Arrays;
import java.util.List;

public class ResetConfirmListener implements DialogInterface.OnClickListener {
public final MainActivity activity;

public ResetConfirmListener(MainActivity activity) {
        this.activity = activity;
        }

@Override
public void onClick(DialogInterface dialog, int which) {
    // On reset button clicked
    // make list of years
    List<String> listStrings = Arrays.asList("2018_1", "2017_1",
            "2017_2", "2016_1", "2016_2", "2015_1", "2015_2", "2014_1",
            "2014_2", "2013_1", "2012_1", "2012_2", "2011_1",
            "2011_2");
    // activity.prefs is reassigned on each pass, so after the loop it points at the last file,
    // "2011_2".
    for (int i = 0; i < listStrings.size(); i++) {
        // Re initializing the Preferences
        activity.prefs = activity.getSharedPreferences(listStrings.get(i),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = activity.prefs.edit();
        edit.putInt(listStrings.get(i) + "0", 0);
        edit.putInt(listStrings.get(i) + "1", 0);
        edit.putInt(listStrings.get(i) + "2", 0);
        edit.putInt(listStrings.get(i) + "3", 0);
        edit.putInt(listStrings.get(i) + "4", 0);
        // apply writes asynchronously; the keys stay present with value 0, and readers using
        // getInt(..., 0), such as the best-score check, see 0 either way.
        edit.apply();
    }

    Intent mainActivity = new Intent(activity,
            MainActivity.class);
    activity.startActivity(mainActivity);
    activity.finish();
    dialog.dismiss();

}
}
