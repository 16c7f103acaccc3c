/*
 * Robolectric tests of the home screen, each started as the launcher would start it through
 * AppHost. They seed per-set SharedPreferences, where a set's file holds one score per topic under
 * the set name followed by the topic digit, then check the rows, the taps on set, subject and
 * rating rows, the reset and refresh menu items, and the drawer. ImgQuizTest reuses several of the
 * static helpers.
 */
package com.calvevel.targetafcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The fourteen sets in home list order, rows 0 to 13; they also name the preference files.
     */
    static final String[] SETS = {"2018_1", "2017_1", "2017_2", "2016_1", "2016_2", "2015_1", "2015_2",
            "2014_1", "2014_2", "2013_1", "2012_1", "2012_2", "2011_1", "2011_2"};

    /**
     * Each set keeps its scores in a private preference file named after the set.
     */
    static SharedPreferences prefs(String set) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(set, Context.MODE_PRIVATE);
    }

    static View row(ListView list, int position) {
        // Asks the adapter for a row with no view to recycle, so each call builds it from current
        // data.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int shownResource(ImageView image) {
        // Gives the resource id the shadowed drawable was loaded from, so tests compare it against
        // R.drawable ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Lets the system answer the given web address, so that a store intent can fall back to it. */
    static void allowOnly(String url) {
        // With this on, only intents given a ResolveInfo can start, so any other ACTION_VIEW fails
        // and the screen must use its fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }

    /** Draws the frames of a drawer's slide until it rests, as the screen would. */
    static void settle(DrawerLayout drawer) {
        // Twenty steps of 50 ms move the main looper on by one second, and computeScroll after
        // each step moves the drawer's slide onward.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the taps tested below only show the connect toast.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void homeShowsSetsSubjectsAndRatingRows() throws Exception {
        // Topics 0, 1 and 3 of 2018_1 hold 2 + 1 + 4 = 7, which the first row shows as 7 out of
        // 100.
        prefs("2018_1").edit().putInt("2018_10", 2).putInt("2018_11", 1).putInt("2018_13", 4).commit();
        // 2011_2 is row 13; its 3 on topic 0 also feeds the first subject row.
        prefs("2011_2").edit().putInt("2011_20", 3).commit();
        MainActivity home = AppHost.launch();

        assertEquals("AFCAT Quiz", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        ListView list = home.findViewById(R.id.mainList);
        // 14 set rows, 5 subject rows at 14 to 18 and the rating row at 19 make 20.
        assertEquals(20, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("AFCAT 2018-1", text(first, R.id.txtHeading));
        assertEquals("7 Out of 100 Questions done", text(first, R.id.txtSubheading));
        assertEquals(R.drawable.a20181, shownResource(first.findViewById(R.id.imageView)));
        ProgressBar bar = first.findViewById(R.id.progressBarMain);
        assertEquals(100, bar.getMax());
        assertEquals(7, bar.getProgress());
        assertEquals("3 Out of 100 Questions done", text(row(list, 13), R.id.txtSubheading));
        // Subject rows sum one topic over all sets, out of the store's counts.
        assertEquals("5 Out of 36 Questions done", text(row(list, 14), R.id.txtSubheading));
        // Row 14 is topic 0: 2018_10 (2) plus 2011_20 (3) give 5; row 15 is topic 1 with only
        // 2018_11 (1), and row 17 is topic 3 with 2018_13 (4).
        assertEquals("1 Out of 28 Questions done", text(row(list, 15), R.id.txtSubheading));
        assertEquals("4 Out of 28 Questions done", text(row(list, 17), R.id.txtSubheading));
        assertEquals(R.drawable.maths, shownResource(row(list, 17).findViewById(R.id.imageView)));
        View rating = row(list, 19);
        assertEquals("Rate This App", text(rating, R.id.txtHeading));
        assertEquals("Review helps us improving :)", text(rating, R.id.txtSubheading));
    }

    @Test
    public void setRowOpensItsYearAndSubjectRowsAskForASet() throws Exception {
        MainActivity home = AppHost.launch();
        ListView list = home.findViewById(R.id.mainList);

        // Row 3 is 2016_1 in SETS order, so its set screen opens with that YEAR.
        shadowOf(list).performItemClick(3);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(TestSeries.class.getName(), started.getComponent().getClassName());
        assertEquals("2016_1", started.getStringExtra("YEAR"));

        // Row 16 is a subject row, which shows a toast and starts nothing.
        shadowOf(list).performItemClick(16);
        assertEquals("Solve questions of this topic year wise", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void offlineTapOnlyAsksToConnect() throws Exception {
        MainActivity home = AppHost.launch();
        // Taken offline after launch, so the list is already built and only the tap is blocked.
        goOffline();
        shadowOf((ListView) home.findViewById(R.id.mainList)).performItemClick(0);
        assertEquals("Please connect to Internet, App requires light Internet for Questions",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void rateRowOpensTheStoreOrElseItsWebPage() throws Exception {
        MainActivity home = AppHost.launch();
        ListView list = home.findViewById(R.id.mainList);
        // Without checkActivities every start succeeds, so the store link is the one started.
        shadowOf(list).performItemClick(19);
        assertEquals(Uri.parse("market://details?id=com.calvevel.targetafcat"),
                shadowOf(home).getNextStartedActivity().getData());

        String web = "http://play.google.com/store/apps/details?id=com.calvevel.targetafcat";
        // Now only the web page resolves, so the store start fails and the same tap falls back to
        // the page.
        allowOnly(web);
        shadowOf(list).performItemClick(19);
        assertEquals(Uri.parse(web), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void resetAsksFirstThenZeroesEverySet() throws Exception {
        // The seeded values show that the negative button keeps scores and the positive one
        // overwrites them.
        prefs("2018_1").edit().putInt("2018_10", 5).putInt("2018_14", 2).commit();
        prefs("2012_2").edit().putInt("2012_21", 1).commit();
        MainActivity home = AppHost.launch();

        shadowOf(home).clickMenuItem(R.id.action_settings);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This will reset all the score related information! Are you sure?",
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(5, prefs("2018_1").getInt("2018_10", -1));
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(home).clickMenuItem(R.id.action_settings);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (String set : SETS) {
            for (int topic = 0; topic < 5; topic++) {
                // Zero rather than the -1 default shows that reset writes 0 for topics 0 to 4 of
                // every set instead of removing the keys.
                assertEquals(set + topic, 0, prefs(set).getInt(set + topic, -1));
            }
        }
        // After a reset, home starts a new copy of itself and finishes this one.
        assertEquals(MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void refreshReopensHomeWithTheScoresReadAgain() throws Exception {
        MainActivity home = AppHost.launch();
        // Written after launch, so the open screen still shows the old count and only the
        // restarted one reads the new value.
        prefs("2017_2").edit().putInt("2017_23", 6).commit();
        shadowOf(home).clickMenuItem(R.id.action_refresh);
        assertTrue(home.isFinishing());
        // Row 2 is 2017_2, and its topic 3 holds 6.
        MainActivity again = AppHost.start(shadowOf(home).getNextStartedActivity());
        assertEquals("6 Out of 100 Questions done",
                text(row(again.findViewById(R.id.mainList), 2), R.id.txtSubheading));
    }

    /** Opens the drawer with the toolbar's toggle, taps the item and checks that the drawer closed. */
    static Intent tapDrawerItem(MainActivity home, int item) {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The toggle is looked for among the toolbar's ImageButton children, and each one found is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void drawerOpensClosesAndItsItemsStartTheirPages() throws Exception {
        MainActivity home = AppHost.launch();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);

        // The back key closes an open drawer before it leaves the screen.
        drawer.openDrawer(GravityCompat.START, false);
        // The drawer was opened without animation, so back finds it already open.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());

        // The contact item wraps a mail intent in a chooser, so the mail intent is read from
        // EXTRA_INTENT.
        Intent chooser = tapDrawerItem(home, R.id.nav_contact);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@quizapp.example", mail.getData().getSchemeSpecificPart());
        assertEquals("com.google.android.youtube", tapDrawerItem(home, R.id.nav_youtube).getPackage());

        // The arrays line up by index: each item's store path and the web prefix of its fallback,
        // where only the first prefix uses https.
        int[] items = {R.id.nav_allapps, R.id.nav_targetssb, R.id.nav_englicious, R.id.nav_targetgs};
        String[] stores = {"developer?id=ExampleDev", "details?id=com.example.ssb",
                "details?id=com.example.englicious", "details?id=com.example.targetquiz"};
        String[] webPages = {"https://play.google.com/store/apps/", "http://play.google.com/store/apps/",
                "http://play.google.com/store/apps/", "http://play.google.com/store/apps/"};
        for (int i = 0; i < items.length; i++) {
            assertEquals(Uri.parse("market://" + stores[i]), tapDrawerItem(home, items[i]).getData());
        }
        for (int i = 0; i < items.length; i++) {
            // checkActivities stays on and only this page is added to the allowed ones, so the
            // market link fails and the web page is started.
            allowOnly(webPages[i] + stores[i]);
            assertEquals(Uri.parse(webPages[i] + stores[i]), tapDrawerItem(home, items[i]).getData());
        }
        // With no YouTube app the item only shows a toast.
        assertNull(tapDrawerItem(home, R.id.nav_youtube));
        // checkActivities is still on and nothing resolves the YouTube intent, so its start is
        // refused.
        assertEquals("Youtube not found/updated", ShadowToast.getTextOfLatestToast());

        // With the drawer closed, back now leaves the screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
