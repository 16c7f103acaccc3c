/*
 * Routes taps on the main list: when online, rows 0 to 13 open TestSeries with table "QUIZ" and a
 * YEAR key, rows 14 to 18 show a hint toast, and row 19 opens the app's store page. Offline, every
 * tap only shows a connection toast. The YEAR keys are the same 14 strings, in the same order,
 * that ResetConfirmListener zeroes. Positions above 19 match no case and do nothing.
 */
package app.quiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.util.MiscHelpers;

import com.calvevel.targetafcat.MainActivity;
import com.calvevel.targetafcat.TestSeries;

public class TestSeriesItemClickListener implements AdapterView.OnItemClickListener {
public final MainActivity activity;

public TestSeriesItemClickListener(MainActivity activity) {
        this.activity = activity;
        }

@Override
public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
    // Functions to implement activities on clicks on list items
    // Creating instances and bundle
    Intent questionActivity = new Intent(activity, TestSeries.class);
    // A fresh Intent and Bundle are built on each tap, so no extras from an earlier tap carry into
    // this one.
    Bundle bundle = new Bundle();
    //Table name is database QUIZ
    bundle.putString("table", "QUIZ");
    // isOnline is checked before any launch; the bundle is filled above but only used inside this
    // branch.
    if (activity.isOnline(activity)) {
        //if Internet is available
        switch (position) {
            // Switch case for specific position in list view
            case 0:
                // Rows map to YEAR strings in list order, e.g. position 3 gives "2016_1";
                // putExtras copies the bundle into the intent, so the bundle must be filled before
                // that call.
                bundle.putString("YEAR", "2018_1");
                questionActivity.putExtras(bundle);
                activity.startActivity(questionActivity);
                break;

            case 1:
                bundle.putString("YEAR", "2017_1");
                questionActivity.putExtras(bundle);
                activity.startActivity(questionActivity);
                break;
            case 2:
                bundle.putString("YEAR", "2017_2");
                questionActivity.putExtras(bundle);
                activity.startActivity(questionActivity);
                break;
            case 3:
                bundle.putString("YEAR", "2016_1");
                questionActivity.putExtras(bundle);
                activity.startActivity(questionActivity);
                break;
            case 4:
                bundle.putString("YEAR", "2016_2");
                questionActivity.putExtras(bundle);
                activity.startActivity(questionActivity);
                break;
            case 5:
                bundle.putString("YEAR", "2015_1");
                questionActivity.putExtras(bundle);
                activity.startActivity(questionActivity);
                break;
            case 6:
                bundle.putString("YEAR", "2015_2");
                questionActivity.putExtras(bundle);
                activity.startActivity(questionActivity);
                break;
            case 7:
                bundle.putString("YEAR", "2014_1");
                questionActivity.putExtras(bundle);
                activity.startActivity(questionActivity);
                break;
            case 8:
                bundle.putString("YEAR", "2014_2");
                questionActivity.putExtras(bundle);
                activity.startActivity(questionActivity);
                break;
            case 9:
                bundle.putString("YEAR", "2013_1");
                questionActivity.putExtras(bundle);
                activity.startActivity(questionActivity);
                break;

            case 10:
                bundle.putString("YEAR", "2012_1");
                questionActivity.putExtras(bundle);
                activity.startActivity(questionActivity);
                break;
            case 11:
                bundle.putString("YEAR", "2012_2");
                questionActivity.putExtras(bundle);
                activity.startActivity(questionActivity);
                break;

            case 12:
                bundle.putString("YEAR", "2011_1");
                questionActivity.putExtras(bundle);
                activity.startActivity(questionActivity);
                break;
            case 13:
                bundle.putString("YEAR", "2011_2");
                questionActivity.putExtras(bundle);
                activity.startActivity(questionActivity);
                break;
            // Cases 14 and 15 have no statements and fall through, so rows 14 to 18 all show the
            // same toast.
            case 14:

            case 15:

            case 16:
            case 17:
            case 18:
                Toast.makeText(activity.getApplicationContext(), "Solve questions of this topic year wise", Toast.LENGTH_SHORT).show();
                break;
            case 19:
                Uri uri;
                Intent goToMarket;
                uri = Uri.parse(MiscHelpers.newBuilder("market://details?id=")
                        .append(activity.getPackageName()).toString());
                goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in its own task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // startActivity throws ActivityNotFoundException when no app handles the market
                // scheme; the catch retries with the web URL, which a browser can open. A failure
                // on that second call is not caught.
                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(MiscHelpers.newBuilder
                            ("http://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString())));
                }

                break;

        }
    } else {
        // Offline, the tap only shows this long toast; no activity starts, whatever the position.
        Toast.makeText(activity, "Please connect to Internet, App requires light Internet for Questions", Toast.LENGTH_LONG).show();
    }
}
}
