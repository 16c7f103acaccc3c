/*
 * Builds the home screen list of fourteen past papers, five subject collections and a final
 * rate-the-app row, each with an icon, a progress line and progress values taken from stored
 * scores. Scores live in one SharedPreferences file per paper, named like 2016_2, holding keys
 * that append a category digit 0 to 4; getYearScore sums the five keys of one file, and
 * getTotalScore sums one category index across all fourteen files. Question totals for the subject
 * rows come from QuizDatabase counts. List taps go to TestSeriesItemClickListener, the settings
 * menu item opens a reset confirmation backed by ResetConfirmListener, refresh restarts the
 * activity, and drawer items open mail, YouTube or store pages.
 */
package com.calvevel.targetafcat;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.quiz.AdListener;
import app.quiz.DismissListener;
import app.quiz.MainListAdapter;
import app.quiz.QuizDatabase;
import app.quiz.ResetConfirmListener;
import app.quiz.TestSeriesItemClickListener;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public ListView mainList;
    /**
     * Created in the field initializer with this activity as argument, so it exists before
     * onCreate runs.
     */
    public QuizDatabase database = new QuizDatabase(this);
    /**
     * Reassigned by every getYearScore and getTotalScore call, so after onCreate it refers to the
     * last file read, the 2011_2 file from getTotalScore(4).
     */
    public SharedPreferences prefs;

    /**
     * Back closes an open navigation drawer first and only leaves the activity when the drawer is
     * already closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        final AdListener callback = new AdListener(this);
        // The callback object is passed for the Mobile Ads initialization completion.
        MobileAds.initialize(this, callback);


        //Listing Content in a String array for view
        String[] mTitle = {
                "AFCAT 2018-1",
                "AFCAT 2017-1",
                "AFCAT 2017-2",
                "AFCAT 2016-1",
                "AFCAT 2016-2",
                "AFCAT 2015-1",
                "AFCAT 2015-2",
                "AFCAT 2014-1",
                "AFCAT 2014-2",
                "AFCAT 2013-1",
                "AFCAT 2012-1",
                "AFCAT 2012-2",
                "AFCAT 2011-1",
                "AFCAT 2011-2",
                "AFCAT All English Questions",
                "AFCAT All Spatil Reasoning/\nMilitary Aptitude Question",
                "AFCAT All Reasoning Questions",
                "AFCAT All Maths Questions",
                "AFCAT All GS Questions",
                "Rate This App",
        };

        // The six arrays built here are parallel: each must keep 20 entries in the same order as
        // the titles, since the adapter pairs them by position.
        Integer[] imgIds = {
                R.drawable.a20181,
                R.drawable.a20171,
                R.drawable.a20172,
                R.drawable.a20161,
                R.drawable.a20162,
                R.drawable.a20151,
                R.drawable.a20152,
                R.drawable.a20141,
                R.drawable.a20142,
                R.drawable.a20131,
                R.drawable.a20121,
                R.drawable.a20122,
                R.drawable.a20111,
                R.drawable.a20112,
                R.drawable.english,
                R.drawable.spatial,
                R.drawable.reasoning,
                R.drawable.maths,
                R.drawable.gs,
                R.drawable.ic_launcher_round
        };
        // Year rows sum the five category keys of that year's file; subject rows, from index 14,
        // sum one category index over all fourteen years, and the last row has no score.
        Integer[] progressTaken={
                getYearScore("QUIZ","2018_1"),
                getYearScore("QUIZ","2017_1"),
                getYearScore("QUIZ","2017_2"),
                getYearScore("QUIZ","2016_1"),
                getYearScore("QUIZ","2016_2"),
                getYearScore("QUIZ","2015_1"),
                getYearScore("QUIZ","2015_2"),
                getYearScore("QUIZ","2014_1"),
                getYearScore("QUIZ","2014_2"),
                getYearScore("QUIZ","2013_1"),
                getYearScore("QUIZ","2012_1"),
                getYearScore("QUIZ","2012_2"),
                getYearScore("QUIZ","2011_1"),
                getYearScore("QUIZ","2011_2"),
                getTotalScore(0),
                getTotalScore(1),
                getTotalScore(2),
                getTotalScore(3),
                getTotalScore(4),
                0
        };

        // Year papers use a fixed maximum of 100; subject rows use database counts, the spatial
        // row counting the whole IMG table instead of a QUIZ category.
        Integer[] progressMax={
                100,
                100,
                100,
                100,
                100,
                100,
                100,
                100,
                100,
                100,
                100,
                100,
                100,
                100,
                database.getCategoryCount("QUIZ",0),
                database.getTotalCount("IMG"),
                database.getCategoryCount("QUIZ",2),
                database.getCategoryCount("QUIZ",3),
                database.getCategoryCount("QUIZ",4),
                1
        };

        // The unary plus unboxes the Integer so concatenation gives text such as 37 Out of 100
        // Questions done for a taken value of 37 and maximum of 100.
        String[] mHeading = {
                +progressTaken[0] + " Out of " + progressMax[0]  + " Questions done",
                +progressTaken[1] + " Out of " + progressMax[1] + " Questions done",
                +progressTaken[2] + " Out of " + progressMax[2] + " Questions done",
                +progressTaken[3] + " Out of " + progressMax[3] + " Questions done",
                +progressTaken[4] + " Out of " + progressMax[4] + " Questions done",
                +progressTaken[5] + " Out of " + progressMax[5] + " Questions done",
                +progressTaken[6] + " Out of " + progressMax[6] + " Questions done",
                +progressTaken[7] + " Out of " + progressMax[7] + " Questions done",
                +progressTaken[8] + " Out of " + progressMax[8] + " Questions done",
                +progressTaken[9] + " Out of " + progressMax[9] + " Questions done",
                +progressTaken[10] + " Out of " + progressMax[10] + " Questions done",
                +progressTaken[11] + " Out of " + progressMax[11] + " Questions done",
                +progressTaken[12] + " Out of " + progressMax[12] + " Questions done",
                +progressTaken[13] + " Out of " + progressMax[13] + " Questions done",
                +progressTaken[14] + " Out of " + progressMax[14] + " Questions done",
                +progressTaken[15] + " Out of " + progressMax[15] + " Questions done",
                +progressTaken[16] + " Out of " + progressMax[16] + " Questions done",
                +progressTaken[17] + " Out of " + progressMax[17] + " Questions done",
                +progressTaken[18] + " Out of " + progressMax[18] + " Questions done",
                "Review helps us improving :)"

        };

        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        final NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // A null tint list shows the drawer icons in their own colours instead of a single tint.
        navigationView.setItemIconTintList(null);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar drawer icon match whether the drawer is currently open.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        MainListAdapter adapter = new MainListAdapter(this, mTitle, mHeading, imgIds, progressTaken, progressMax);
        mainList = (ListView) findViewById(R.id.mainList);
        mainList.setAdapter(adapter);

        mainList.setOnItemClickListener(new TestSeriesItemClickListener(this));



    }

    /**
     * Example with resultIndex 2: it adds key 2018_12 from file 2018_1, key 2017_12 from file
     * 2017_1, and so on to key 2011_22 from file 2011_2, each missing key counting as 0, giving
     * the total for category 2 over fourteen papers.
     */
    public int getTotalScore(int resultIndex) {
        List<String> totalYears = Arrays.asList("2018_1","2017_1", "2017_2", "2016_1", "2016_2", "2015_1", "2015_2",
                "2014_1", "2014_2", "2013_1", "2012_1", "2012_2", "2011_1", "2011_2");
        int result = 0;
        for (int i=0;i<totalYears.size();i++) {

            prefs = getSharedPreferences(totalYears.get(i), Context.MODE_PRIVATE);
            result=result+prefs.getInt(totalYears.get(i)+resultIndex, 0);

        }
        return result;
    }

    /**
     * Adds keys year followed by 0 to 4 from the file named year; for "2016_2" that is
     * "2016_20" through "2016_24", missing keys counting as 0. Also reassigns the prefs field.
     */
    public int getYearScore(String table, String year) {
        prefs = getSharedPreferences(year, Context.MODE_PRIVATE);
        int result=prefs.getInt(year+"0", 0);
        result = result +prefs.getInt(year+"1", 0);
        result = result +prefs.getInt(year+"2", 0);
        result = result +prefs.getInt(year+"3", 0);
        result = result +prefs.getInt(year+"4", 0);
        return result;
    }
    /**
     * Returns true only for an active network that reports connected; the argument is not
     * consulted.
     */
    public boolean isOnline(Context mcontext) {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    //ToolBar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu whose items are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item opens a YES/NO dialog; the actual reset happens only in
        // ResetConfirmListener when YES is pressed, and returning true marks the item handled.
        if (id == R.id.action_settings) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm");
            builder.setMessage("This will reset all the score related information! Are you sure?");
            builder.setPositiveButton("YES", new ResetConfirmListener(this));

            builder.setNegativeButton("NO", new DismissListener(this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return true;

        }
        else if (id == R.id.action_refresh) {

            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Any failure opening the mail chooser is caught and reported with a short toast.
        if (id == R.id.nav_contact) {
            try {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","support@quizapp.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Target AFCAT contact");
                startActivity(Intent.createChooser(emailIntent, "Choose Email client"));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Unable to open Email client",
                        Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.nav_youtube) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                // Limiting the intent to the YouTube app package makes startActivity throw when
                // that app is missing, which the catch turns into a toast.
                intent.setPackage("com.google.android.youtube");
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Youtube not found/updated",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_allapps) {
                Uri marketUri = Uri.parse("market://developer?id=ExampleDev");
                Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
                // NO_HISTORY keeps the store screen out of the back stack once left, and
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the market scheme, the same page is opened as a web
                    // address.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev")));
                }

        } else if (id == R.id.nav_targetssb) {
            Uri marketUri = Uri.parse("market://details?id=com.example.ssb");
            Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.example.ssb")));
            }

        } else if (id == R.id.nav_englicious) {
            Uri marketUri = Uri.parse("market://details?id=com.example.englicious");
            Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.example.englicious")));
            }

        }else if (id == R.id.nav_targetgs) {
            Uri marketUri = Uri.parse("market://details?id=com.example.targetquiz");
            Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.example.targetquiz")));
            }

        }
        // The drawer is closed after any item, and returning true shows the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
