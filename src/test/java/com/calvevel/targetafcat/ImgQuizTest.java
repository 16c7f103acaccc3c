/*
 * Robolectric tests of the picture quiz, reached by the same taps a person makes and checked
 * through the activity's fields. They cover answering, checking and scoring, with the score saved
 * to the set's preferences, clearing a choice, sound players released on rotation, the mute
 * button, the offline guard, and how often the banner and interstitial counters move. The helpers
 * come from HomeTest, QuizTest and SetScreenTest.
 */
package com.calvevel.targetafcat;

import static com.calvevel.targetafcat.HomeTest.goOffline;
import static com.calvevel.targetafcat.HomeTest.prefs;
import static com.calvevel.targetafcat.HomeTest.row;
import static com.calvevel.targetafcat.HomeTest.shownResource;
import static com.calvevel.targetafcat.HomeTest.text;
import static com.calvevel.targetafcat.QuizTest.background;
import static com.calvevel.targetafcat.QuizTest.mark;
import static com.calvevel.targetafcat.QuizTest.releasedOnTurn;
import static com.calvevel.targetafcat.SetScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImgQuizTest {

    /** Home, the set's row, then the spatial row, as a person taps them; both pictures of 2016_2 answer D. */
    static ImgQuizActivity openPictureQuiz() throws Exception {
        // Row 4 of home is 2016_2, and position 1 of the set list opens the picture screen.
        return tap(tap(AppHost.launch(), R.id.mainList, 4), R.id.listView, 1);
    }

    @Test
    public void pictureQuizRunsBackHomeWithItsBestScore() throws Exception {
        ImgQuizActivity quiz = openPictureQuiz();
        assertEquals("QUESTION NO: 1", quiz.questionNoView.getText().toString());
        assertEquals(R.drawable.figure1, shownResource(quiz.questionImage));
        assertEquals(1, ((AdView) quiz.findViewById(R.id.adView)).loadCount);

        // Choosing an option turns NEXT into CHECK; the first press marks the answer and the
        // second moves on.
        quiz.optionDButton.performClick();
        assertEquals("CHECK", quiz.nextButton.getText().toString());
        quiz.nextButton.performClick();
        assertEquals(R.drawable.tick, mark(quiz.optionDButton));
        quiz.nextButton.performClick();
        assertEquals("QUESTION NO: 2", quiz.questionNoView.getText().toString());
        assertEquals(R.drawable.figure2, shownResource(quiz.questionImage));
        // The bar counts the question shown, so question 2 gives 2.
        assertEquals(2, quiz.progressBar.getProgress());

        // A press on the last question with nothing chosen ends the quiz.
        quiz.nextButton.performClick();
        assertTrue(quiz.isFinishing());
        // One right answer is stored under 2016_2 plus topic 1, the list position the picture quiz
        // was opened from, and home row 4 then shows it.
        assertEquals(1, prefs("2016_2").getInt("2016_21", -1));
        MainActivity home = AppHost.start(shadowOf(quiz).getNextStartedActivity());
        assertEquals("1 Out of 100 Questions done", text(row(home.findViewById(R.id.mainList), 4), R.id.txtSubheading));
    }

    @Test
    public void wrongChoiceShowsTheRightOptionAndASecondTapClears() throws Exception {
        ImgQuizActivity quiz = openPictureQuiz();
        quiz.optionBButton.performClick();
        // A second tap on the same option clears it, back to the plain border and NEXT.
        quiz.optionBButton.performClick();
        assertEquals(R.drawable.btnbordernormal, background(quiz.optionBButton));
        assertEquals("NEXT", quiz.nextButton.getText().toString());

        quiz.optionAButton.performClick();
        quiz.nextButton.performClick();
        assertEquals(R.drawable.cross, mark(quiz.optionAButton));
        assertEquals(R.drawable.tick, mark(quiz.optionDButton));
        quiz.nextButton.performClick();
        // The first answer is recorded as incorrect and adds nothing to the score.
        assertEquals("incorrect", quiz.questionHistory[0]);
        assertEquals(0, quiz.correctAnswers);
    }

    @Test
    public void turningTheScreenReleasesThePictureQuizSoundPlayers() throws Exception {
        ImgQuizActivity quiz = openPictureQuiz();
        // True when each listed player is released as the screen turns.
        assertTrue(releasedOnTurn(quiz, quiz.tickSound, quiz.clickSound, quiz.wrongSound, quiz.zupp1Sound,
                quiz.zupp4Sound, quiz.zupp5Sound, quiz.zupp6Sound));
    }

    @Test
    public void muteTogglesAndOfflineNextOnlyAsksToConnect() throws Exception {
        ImgQuizActivity quiz = openPictureQuiz();
        quiz.soundButton.performClick();
        assertFalse(quiz.soundEnabled);
        assertEquals(R.drawable.mute, background(quiz.soundButton));
        quiz.soundButton.performClick();
        assertEquals(R.drawable.unmute, background(quiz.soundButton));

        goOffline();
        // Offline, NEXT only shows the toast, and the question number stays at 1.
        quiz.nextButton.performClick();
        assertEquals("Please connect to Internet, App requires light Internet for Questions",
                ShadowToast.getTextOfLatestToast());
        assertEquals("QUESTION NO: 1", quiz.questionNoView.getText().toString());
    }

    @Test
    public void bannerReloadsEveryFifthShowingAndTheInterstitialOnTheTenthWhenLoaded() throws Exception {
        ImgQuizActivity quiz = openPictureQuiz();
        AdView banner = quiz.findViewById(R.id.adView);
        // Opening already showed question 1 and loaded the banner once; showings 2 to 5 bring the
        // second load at the fifth.
        for (int shown = 2; shown <= 5; shown++) {
            quiz.showNextQuestion();
        }
        assertEquals(2, banner.loadCount);
        for (int shown = 6; shown <= 10; shown++) {
            quiz.showNextQuestion();
        }
        // No interstitial has loaded here, and the counter reads 0 after the tenth showing.
        assertFalse(quiz.interstitialAd.isLoaded());
        assertEquals(0, quiz.interstitialCounter);
        for (int shown = 1; shown <= 10; shown++) {
            quiz.showNextQuestion();
        }
        // Ten more showings take the counter to 10.
        assertEquals(10, quiz.interstitialCounter);
    }
}
