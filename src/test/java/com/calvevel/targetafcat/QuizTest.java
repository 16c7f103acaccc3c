/*
 * Drives the text quiz screen under Robolectric the way a person would: openQuiz taps through home
 * and the set screen, then each test clicks options and the next button and reads back labels,
 * drawables, counters, sound players and the started result screen. The helpers turn views into
 * comparable values. background and mark give the drawable resource id recorded for a view, rowIs
 * compares a result row's colour, and releasedOnTurn checks the players after a rotation. Shared
 * preferences and the banner's loadCount carry the outcome from the quiz to the result screen.
 */
package com.calvevel.targetafcat;

import static com.calvevel.targetafcat.HomeTest.goOffline;
import static com.calvevel.targetafcat.HomeTest.prefs;
import static com.calvevel.targetafcat.HomeTest.row;
import static com.calvevel.targetafcat.HomeTest.shownResource;
import static com.calvevel.targetafcat.HomeTest.text;
import static com.calvevel.targetafcat.SetScreenTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** Home, then the set's row, then the subject's row, as a person taps them. */
    static QuizActivity openQuiz(int setRow, int subjectRow) throws Exception {
        // Each tap waits for the started activity, so the returned screen is the live quiz; the
        // generic return type is inferred here as QuizActivity.
        return tap(tap(AppHost.launch(), R.id.mainList, setRow), R.id.listView, subjectRow);
    }

    /**
     * Robolectric records the resource a drawable was inflated from, so tests can compare against
     * R.drawable ids instead of bitmaps.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Index 2 of the compound drawables is the right-hand one, where the tick or cross appears; 0
     * means no mark is shown.
     */
    static int mark(Button option) {
        return option.getCompoundDrawables()[2] == null ? 0
                : shadowOf(option.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    /** Whether a result row's background is the given colour resource. */
    static boolean rowIs(View row, int color) {
        // The colour resource is resolved to an int and compared with the row's ColorDrawable; any
        // other background type throws ClassCastException.
        return RuntimeEnvironment.getApplication().getColor(color)
                == ((ColorDrawable) row.findViewById(R.id.customLayoutBack).getBackground()).getColor();
    }

    /** Turns the screen, as a rotation does, and tells whether every one of its sound players was released. */
    static boolean releasedOnTurn(Activity screen, MediaPlayer... players) {
        screen.recreate();
        // Idling the main looper lets the old instance's teardown run before the players are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        for (MediaPlayer player : players) {
            // END is the state a released player reaches; the first player found in any other
            // state makes the whole check false.
            if (shadowOf(player).getState() != ShadowMediaPlayer.State.END) return false;
        }
        return true;
    }

    @Test
    public void textQuizRunsToTheResultScreen() throws Exception {
        // Set row 1, subject row 2 opens a two-question quiz, so the third next press below ends
        // it.
        QuizActivity quiz = openQuiz(1, 2);
        assertEquals("QUESTION NO: 1", quiz.questionNumberText.getText().toString());
        assertEquals("Find the next number: 8, 16, 24, 32, ?", quiz.questionText.getText().toString());
        assertEquals("40", quiz.optionBButton.getText().toString());
        assertEquals(1, quiz.progressBar.getProgress());

        quiz.optionBButton.performClick();
        // Selecting an option only highlights it and turns NEXT into CHECK; nothing is scored yet.
        assertEquals(R.drawable.btnborderselected, background(quiz.optionBButton));
        assertEquals("CHECK", quiz.nextButton.getText().toString());
        quiz.nextButton.performClick();
        // Checking marks the chosen option and locks the options, and the next press advances to
        // question 2 and plays a sound.
        assertEquals(R.drawable.tick, mark(quiz.optionBButton));
        assertFalse(quiz.optionAButton.isEnabled());
        quiz.nextButton.performClick();
        assertEquals("QUESTION NO: 2", quiz.questionNumberText.getText().toString());
        assertEquals(2, quiz.progressBar.getProgress());
        assertTrue(quiz.zuppSound6.isPlaying());

        quiz.optionCButton.performClick();
        quiz.nextButton.performClick();
        assertEquals(R.drawable.cross, mark(quiz.optionCButton));
        // A wrong choice gets a cross, and the correct option A gets a tick so the answer is still
        // shown.
        assertEquals(R.drawable.tick, mark(quiz.optionAButton));
        quiz.nextButton.performClick();
        assertTrue(quiz.isFinishing());

        // The quiz finishes itself and starts the result screen through an intent, which is
        // started here as the system would.
        ResultList result = AppHost.start(shadowOf(quiz).getNextStartedActivity());
        assertEquals("RESULT", ((TextView) result.findViewById(R.id.txtTotalScore)).getText().toString());
        ListView list = result.findViewById(R.id.listView);
        View first = row(list, 0);
        assertEquals("QUESTION: 1", text(first, R.id.title));
        assertEquals("QUESTION: Find the next number: 8, 16, 24, 32, ?", text(first, R.id.txtQuest));
        assertEquals("CORRECT ANSWER: 40", text(first, R.id.txtAns));
        assertEquals(R.drawable.tick, shownResource(first.findViewById(R.id.icon)));
        assertTrue(rowIs(first, R.color.ltGreen));
        View second = row(list, 1);
        assertEquals("CORRECT ANSWER: 96", text(second, R.id.txtAns));
        assertEquals(R.drawable.cross, shownResource(second.findViewById(R.id.icon)));
        assertTrue(rowIs(second, R.color.ltRed));
        // One correct answer out of two is stored as 1 under this key.
        assertEquals(1, prefs("2017_1").getInt("2017_12", -1));
        assertEquals(1, ((AdView) result.findViewById(R.id.adView2)).loadCount);
    }

    @Test
    public void unansweredQuestionsShowAlertsAndALowerScoreKeepsTheBest() throws Exception {
        // A previous best of 2 is stored first, so the later score of 0 must not replace it.
        prefs("2017_1").edit().putInt("2017_12", 2).commit();
        QuizActivity quiz = openQuiz(1, 2);
        // With no option chosen, next skips the CHECK step and moves on, recording the answer as
        // "un".
        quiz.nextButton.performClick();
        quiz.nextButton.performClick();
        Intent done = shadowOf(quiz).getNextStartedActivity();
        assertArrayEquals(new String[]{"un", "un"}, done.getStringArrayExtra("attempt"));

        ResultList result = AppHost.start(done);
        View first = row(result.findViewById(R.id.listView), 0);
        assertEquals(R.drawable.alertlarge, shownResource(first.findViewById(R.id.icon)));
        assertTrue(rowIs(first, R.color.ltYellow));
        // The result screen keeps the higher stored score rather than the latest one.
        assertEquals(2, prefs("2017_1").getInt("2017_12", -1));
    }

    @Test
    public void scoreCountsOnlyWhenMovingPastAndMatchesByLetterOrText() throws Exception {
        QuizActivity quiz = openQuiz(0, 0);
        // The first answer is stored as the letter "d", the second as the text "Cold" of option C.
        quiz.optionDButton.performClick();
        quiz.nextButton.performClick();
        assertEquals(R.drawable.tick, mark(quiz.optionDButton));
        // After CHECK the count is still 0; the point is added only on the next press that leaves
        // the question.
        assertEquals(0, quiz.correctCount);
        quiz.nextButton.performClick();
        assertEquals(1, quiz.correctCount);
        quiz.optionCButton.performClick();
        quiz.nextButton.performClick();
        quiz.nextButton.performClick();
        // Question 2 is right (1 to 2) and question 3 with A is wrong, so the count stays at 2.
        assertEquals(2, quiz.correctCount);
        quiz.optionAButton.performClick();
        quiz.nextButton.performClick();
        quiz.nextButton.performClick();
        assertEquals(2, quiz.correctCount);
    }

    @Test
    public void choosingAnOptionTwiceClearsIt() throws Exception {
        QuizActivity quiz = openQuiz(1, 2);
        quiz.optionAButton.performClick();
        // A second click on the same option deselects it, restoring the normal border and the NEXT
        // label, so next advances without checking.
        quiz.optionAButton.performClick();
        assertEquals(R.drawable.btnbordernormal, background(quiz.optionAButton));
        assertEquals("NEXT", quiz.nextButton.getText().toString());
        quiz.nextButton.performClick();
        assertEquals("QUESTION NO: 2", quiz.questionNumberText.getText().toString());
    }

    @Test
    public void turningTheScreenReleasesTheQuizSoundPlayers() throws Exception {
        QuizActivity quiz = openQuiz(1, 2);
        // All seven quiz players are listed, so one left unreleased by recreate fails the test.
        assertTrue(releasedOnTurn(quiz, quiz.tickSound, quiz.clickSound, quiz.wrongSound, quiz.zuppSound1,
                quiz.zuppSound4, quiz.zuppSound5, quiz.zuppSound6));
    }

    @Test
    public void offlineNextOnlyAsksToConnect() throws Exception {
        QuizActivity quiz = openQuiz(1, 2);
        goOffline();
        // Offline, next only raises a toast; the question number and progress stay at 1.
        quiz.nextButton.performClick();
        assertEquals("Please connect to Internet, App requires light Internet for Questions",
                ShadowToast.getTextOfLatestToast());
        assertEquals("QUESTION NO: 1", quiz.questionNumberText.getText().toString());
        assertEquals(1, quiz.progressBar.getProgress());
    }

    @Test
    public void muteButtonTogglesTheSoundAndItsImage() throws Exception {
        QuizActivity quiz = openQuiz(1, 2);
        quiz.soundButton.performClick();
        // The sound button's background switches between the mute and unmute images, and while
        // muted an option click leaves the click player silent.
        assertEquals(R.drawable.mute, background(quiz.soundButton));
        quiz.optionAButton.performClick();
        assertFalse(quiz.clickSound.isPlaying());
        quiz.soundButton.performClick();
        assertEquals(R.drawable.unmute, background(quiz.soundButton));
        quiz.optionBButton.performClick();
        assertTrue(quiz.clickSound.isPlaying());
    }

    @Test
    public void bannerReloadsEveryFifthQuestionAndTheInterstitialShowsOnTheTenth() throws Exception {
        QuizActivity quiz = openQuiz(0, 0);
        AdView banner = quiz.findViewById(R.id.adView);
        // The banner loads once when the quiz opens.
        assertEquals(1, banner.loadCount);
        for (int question = 2; question <= 5; question++) {
            // Four presses reach question 5, where the banner loads again (1 to 2) and the
            // interstitial is loaded.
            quiz.nextButton.performClick();
        }
        assertEquals(2, banner.loadCount);
        assertTrue(quiz.interstitialAd.isLoaded());
        for (int question = 6; question <= 10; question++) {
            quiz.nextButton.performClick();
        }
        assertEquals("QUESTION NO: 10", quiz.questionNumberText.getText().toString());
        // Five more presses reach question 10: a third banner load, the interstitial shown (show
        // clears its loaded flag) and the counter reset to 0.
        assertEquals(3, banner.loadCount);
        assertFalse(quiz.interstitialAd.isLoaded());
        assertEquals(0, quiz.interstitialCounter);
    }

    @Test
    public void interstitialThatIsNotLoadedWaitsForTheNextTenth() throws Exception {
        QuizActivity quiz = openQuiz(0, 0);
        // Showing first leaves the interstitial unloaded, so at question 10 nothing is shown and
        // the counter stays at 10 instead of resetting.
        quiz.interstitialAd.show();
        for (int question = 2; question <= 10; question++) {
            quiz.nextButton.performClick();
        }
        assertEquals(10, quiz.interstitialCounter);
    }
}
