/*
 * Checks the set screen, reached from the home list: its subject rows with names, best scores,
 * icons and stars, the set total and progress, and which quiz each row starts. tap here is shared
 * with the quiz tests; it clicks a list row and starts the next intent the screen asked for. The
 * stored best scores drive the rows. The star thresholds are tested directly through
 * setStarRating.
 */
package com.calvevel.targetafcat;

import static com.calvevel.targetafcat.HomeTest.prefs;
import static com.calvevel.targetafcat.HomeTest.row;
import static com.calvevel.targetafcat.HomeTest.shownResource;
import static com.calvevel.targetafcat.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetScreenTest {

    /** Taps the row of a list on the given screen and starts what it asks for, as the system would. */
    static <T extends Activity> T tap(Activity screen, int list, int position) throws Exception {
        // The shadow click fires the list's item listener; the cast to T is unchecked, so a wrong
        // expected type fails at the caller.
        shadowOf((ListView) screen.findViewById(list)).performItemClick(position);
        return AppHost.start(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void setScreenShowsSubjectsBestScoresStarsAndTotal() throws Exception {
        // Stored bests appear on rows 0, 1 and 3; the other rows show 0.
        prefs("2018_1").edit().putInt("2018_10", 8).putInt("2018_11", 1).putInt("2018_13", 2).commit();
        TestSeries series = tap(AppHost.launch(), R.id.mainList, 0);

        ListView list = series.findViewById(R.id.listView);
        assertEquals(5, list.getAdapter().getCount());
        String[] names = {"English Questions", "Spatial Questions/Non-Verbal", "Reasoning Questions",
                "Maths Questions", "GS Questions"};
        // The total 8+1+0+2+0 = 11 shows as 11/100 and sets the progress to 11. Stars follow the
        // percentage: 8/10 = 80% is full, 1/2 = 50% is half, 2/2 is all.
        String[] scores = {"8/10", "1/2", "0/2", "2/2", "0/2"};
        int[] stars = {R.drawable.starfull, R.drawable.starhalf, R.drawable.starempty, R.drawable.starall,
                R.drawable.starempty};
        int[] icons = {R.drawable.english, R.drawable.spatial, R.drawable.reasoning, R.drawable.maths, R.drawable.gs};
        for (int i = 0; i < 5; i++) {
            View row = row(list, i);
            assertEquals(names[i], text(row, R.id.title));
            assertEquals("BEST SCORE : " + scores[i], text(row, R.id.txtSubheading));
            assertEquals(icons[i], shownResource(row.findViewById(R.id.icon)));
            assertEquals(stars[i], shownResource(row.findViewById(R.id.iconStar)));
        }
        assertEquals("Total Score Of This Subject: 11/100", text(series.getWindow().getDecorView(), R.id.txtTotalScore));
        assertEquals(11, ((ProgressBar) series.findViewById(R.id.progressBar)).getProgress());
        assertEquals(1, ((AdView) series.findViewById(R.id.adView2)).loadCount);
    }

    @Test
    public void subjectRowsOpenThePictureQuizOrTheTextQuizOfTheirTopic() throws Exception {
        // Home row 5 opens the set whose intents carry YEAR "2015_1". Row 1 starts the picture
        // quiz; row 3 starts the text quiz with TOPIC 3.
        TestSeries series = tap(AppHost.launch(), R.id.mainList, 5);
        ListView list = series.findViewById(R.id.listView);

        shadowOf(list).performItemClick(1);
        Intent started = shadowOf(series).getNextStartedActivity();
        assertEquals(ImgQuizActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2015_1", started.getStringExtra("YEAR"));

        shadowOf(list).performItemClick(3);
        started = shadowOf(series).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2015_1", started.getStringExtra("YEAR"));
        assertEquals(3, started.getIntExtra("TOPIC", -1));
    }

    @Test
    public void starStepsAtHundredEightyAndFortyPercent() throws Exception {
        TestSeries series = tap(AppHost.launch(), R.id.mainList, 0);
        // With 100 as the second argument, each best value reads as a percentage. The boundaries
        // show 80 is full but 79 half, and 40 is half but 39 empty.
        int[] best = {100, 80, 79, 40, 39};
        int[] stars = {R.drawable.starall, R.drawable.starfull, R.drawable.starhalf, R.drawable.starhalf,
                R.drawable.starempty};
        for (int i = 0; i < best.length; i++) {
            series.setStarRating(best[i], 100, 0);
            assertEquals(best[i] + "%", stars[i], (int) series.starImages[0]);
        }
    }
}
