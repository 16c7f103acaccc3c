/*
 * Runs an image quiz for one exam year taken from the launching intent: onCreate loads every IMG
 * row for that year into QuestionData objects, shows the first one, and attaches listener objects
 * (each built with this activity) to the four option buttons, the next button and the mute button.
 * The public methods supply the visual steps of a question: selectOption highlights a choice,
 * markCorrect, markWrong and showAnswer draw tick or cross icons, and showNextQuestion with
 * resetState prepare a fresh question. showNextQuestion reads currentQuestion and questionIndex,
 * so whoever advances the quiz must set both before calling it. Each display also drives banner
 * and interstitial ad counters, and the sound players created in onCreate are released in
 * onDestroy.
 */
package com.calvevel.targetafcat;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.quiz.MuteToggleListener;
import app.quiz.NextButtonListener;
import app.quiz.OptionAListener;
import app.quiz.OptionBListener;
import app.quiz.OptionCListener;
import app.quiz.OptionDListener;
import app.quiz.QuestionData;
import app.quiz.QuizDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class ImgQuizActivity extends Activity {

    public SharedPreferences prefs;
    public ProgressBar progressBar;
    public TextView questionNoView;
    public Button nextButton;
    public MediaPlayer tickSound, clickSound, wrongSound, zupp1Sound, zupp4Sound, zupp5Sound, zupp6Sound;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    public ImageButton soundButton;
    public String year;
    public ImageView questionImage;

    public QuestionData currentQuestion;
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * adCounter and interstitialCounter are bumped once per displayed question, including the
     * first display from onCreate; bestScore is not touched in this class.
     */
    public int adCounter = 0, interstitialCounter = 0, bestScore = 0;

    public Boolean soundEnabled = true, answered = false;
    public int totalQuestions = 25, correctAnswers = 0, wrongAnswers = 0, questionIndex = 0;
    /**
     * Length is fixed at 25 when the object is built, because it reads totalQuestions before
     * onCreate reassigns it from the database count; the later value does not resize this array.
     */
    public String[] questionHistory = new String[totalQuestions];
    public List<QuestionData> questions;

    public int historyIndex = 0;
    /**
     * Per-question answer state; resetState clears these flags together with attempts and answered
     * before each question.
     */
    public boolean checkedA = false, checkedB = false, checkedC = false, checkedD = false;
    public int attempts = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_quiz);

        // The editor is not committed here; it is passed to NextButtonListener, which receives it
        // at construction.
        prefs = getSharedPreferences("BOOKMARK", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = prefs.edit();

        progressBar=(ProgressBar) findViewById(R.id.progressBarMainQuiz2);

        questionNoView=(TextView) findViewById(R.id.txtQuestionNo2);
        nextButton=(Button) findViewById(R.id.btnNext2);

        optionAButton=(Button) findViewById(R.id.btnOptnA2);
        optionBButton=(Button) findViewById(R.id.btnOptnB2);
        optionCButton=(Button) findViewById(R.id.btnOptnC2);
        optionDButton=(Button) findViewById(R.id.btnOptnD2);
        soundButton = (ImageButton) findViewById(R.id.btnSound);
        questionImage = (ImageView) findViewById(R.id.imageView2);

        // Sound Related code

        tickSound = MediaPlayer.create(this, R.raw.tick);
        clickSound = MediaPlayer.create(this, R.raw.click);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);
        zupp1Sound = MediaPlayer.create(this, R.raw.zupp1);
        zupp4Sound = MediaPlayer.create(this, R.raw.zupp4);
        zupp5Sound = MediaPlayer.create(this, R.raw.zupp5);
        zupp6Sound = MediaPlayer.create(this, R.raw.zupp6);

        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        //Ads code

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest_i = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest_i);



        QuizDatabase dbManager = new QuizDatabase(this);



        // The launching intent must carry a YEAR extra; with no extras at all getExtras() returns
        // null and this line throws.
        Bundle extras = getIntent().getExtras();
        year = extras.getString("YEAR");
        // The count of IMG rows for the year becomes the progress bar maximum below.
        totalQuestions = dbManager.getQuestionsCount("IMG", year);

        //Questions database
        List<QuestionData> imgQuestions = new ArrayList<>();
        String query = "SELECT  * FROM IMG WHERE YEAR = ?";
        dbManager.db = dbManager.getReadableDatabase();
        // The year is bound as a query argument rather than concatenated into the SQL.
        Cursor cursor = dbManager.db.rawQuery(query, new String[]{String.valueOf(year)});
        // With no rows for the year the list stays empty, and questions.get(0) further down
        // throws, so at least one row per requested year is a precondition.
        if (cursor.moveToFirst()) {
            do {
                QuestionData question = new QuestionData();
                // Relies on the column order of SELECT *: column 1 is the image name, 2 the answer
                // key, then hint and explanation.
                question.text = cursor.getString(1);
                question.answerKey = cursor.getString(2);
                question.hint = cursor.getString(3);
                question.explanation = cursor.getString(4);
                imgQuestions.add(question);
            } while (cursor.moveToNext());
        }
        cursor.close();
        questions = imgQuestions;

        progressBar.setMax(totalQuestions);
        // Progress starts at 1 because the first question is shown immediately.
        progressBar.setProgress(1);

        currentQuestion = questions.get(questionIndex);
        showNextQuestion();

        optionAButton.setOnClickListener(new OptionAListener(this));
        optionBButton.setOnClickListener(new OptionBListener(this));
        optionCButton.setOnClickListener(new OptionCListener(this));
        optionDButton.setOnClickListener(new OptionDListener(this));
        nextButton.setOnClickListener(new NextButtonListener(this, edt));
        soundButton.setOnClickListener(new MuteToggleListener(this));




    }

    @Override
    protected void onDestroy() {
        tickSound.release();
        clickSound.release();
        wrongSound.release();
        zupp1Sound.release();
        zupp4Sound.release();
        zupp5Sound.release();
        zupp6Sound.release();
        super.onDestroy();
    }

    /**
     * Each call counts as one display; for example the fifth display makes adCounter 5, so a new
     * banner request is made and the counter returns to 0.
     */
    public final void showNextQuestion() {
        interstitialCounter++;
        adCounter++;
        resetState(); // Remove highlighting from the previous choices
        questionNoView.setText("QUESTION NO: " + (questionIndex + 1));

        Resources resources = getResources();
        // currentQuestion.text is used as a drawable resource name in this package; getIdentifier
        // returns 0 when no drawable has that name.
        int resourceId = resources.getIdentifier(currentQuestion.text, "drawable",
                getPackageName());

        questionImage.setImageResource(resourceId);

        if(adCounter % 5 == 0) {
            adCounter = 0;
            adView = (AdView) this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        // The interstitial is tried on every tenth display, but the counter resets only when
        // interstitialAd.isLoaded() is true; otherwise counting continues and the next try comes at 20,
        // 30 and so on.
        if (interstitialCounter%10 == 0) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                interstitialCounter = 0;
            }
        }
    }
    /**
     * Returns all four options to their unanswered look and re-enables them, so taps are accepted
     * again for the new question.
     */
    public final void resetState() {
        checkedA = false; checkedB = false; checkedC = false; checkedD = false;

        attempts = 0;
        answered = false;

        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);

        nextButton.setText("NEXT");
        // Passing 0 for every side removes the tick or cross icons that markCorrect and markWrong
        // attach.
        optionAButton.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
        optionBButton.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
        optionCButton.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
        optionDButton.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
        optionAButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionBButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionCButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionDButton.setBackgroundResource(R.drawable.btnbordernormal);
    }


    /**
     * Puts a cross on the right side of the given button and resets all four backgrounds, which
     * clears the selection highlight; icons already on other buttons are kept, so a cross and a
     * tick can show together.
     */
    public void markWrong(Button wrongButton) {
        Resources res = getResources();

        Drawable markwrong = res.getDrawable(R.drawable.cross);
        // Icon is scaled to 28 percent of its natural size with truncation, e.g. a 90 by 90 image
        // gives 25 by 25 (25.2 cut to 25).
        markwrong.setBounds(0, 0, (int)(markwrong.getIntrinsicWidth()*0.28), (int)(markwrong.getIntrinsicHeight()*0.28));
        wrongButton.setCompoundDrawables( null, null, markwrong, null);

        optionAButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionBButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionCButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionDButton.setBackgroundResource(R.drawable.btnbordernormal);
    }

    /**
     * Same as markWrong but with the tick drawable; showAnswer uses it to reveal the right option.
     */
    public void markCorrect(Button correctButton) {
        Resources res = getResources();

        Drawable marktick = res.getDrawable(R.drawable.tick);
        marktick.setBounds(0, 0, (int)(marktick.getIntrinsicWidth()*0.28), (int)(marktick.getIntrinsicHeight()*0.28));
        correctButton.setCompoundDrawables( null, null, marktick, null);

        optionAButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionBButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionCButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionDButton.setBackgroundResource(R.drawable.btnbordernormal);
    }

    /**
     * Only one option is highlighted at a time: all four are reset before the chosen one gets the
     * selected border, and the next button turns into CHECK.
     */
    public void selectOption(Button optionButton) {
        if(soundEnabled) {
            clickSound.start();
        }
        optionAButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionBButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionCButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionDButton.setBackgroundResource(R.drawable.btnbordernormal);

        optionButton.setBackgroundResource(R.drawable.btnborderselected);
        nextButton.setText("CHECK");
    }
    /**
     * The answer key is compared case-insensitively against a to d; a key matching none of them
     * marks no button.
     */
    public void showAnswer() {
        if(currentQuestion.answerKey.equalsIgnoreCase("a")) {
            markCorrect(optionAButton);
        }
        if(currentQuestion.answerKey.equalsIgnoreCase("b")) {
            markCorrect(optionBButton);
        }
        if(currentQuestion.answerKey.equalsIgnoreCase("c")) {
            markCorrect(optionCButton);
        }
        if(currentQuestion.answerKey.equalsIgnoreCase("d")) {
            markCorrect(optionDButton);
        }
    }

   /**
    * Returns true only when there is an active network that reports connected; the activity's own
    * system service is queried.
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
}
