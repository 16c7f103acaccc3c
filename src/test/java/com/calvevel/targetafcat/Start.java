package com.calvevel.targetafcat;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric from the manifest's launcher activity and prints what the home
 * screen shows. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity home = AppHost.launch();
        System.out.println("== " + ((AppCompatActivity) home).getSupportActionBar().getTitle());
        ListView list = home.findViewById(R.id.mainList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(i + ". " + ((TextView) row.findViewById(R.id.txtHeading)).getText().toString().replace('\n', ' ')
                    + " | " + ((TextView) row.findViewById(R.id.txtSubheading)).getText());
        }
    }
}
