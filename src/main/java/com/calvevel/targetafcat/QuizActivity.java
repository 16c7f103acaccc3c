/*
 * Drives a single multiple-choice quiz screen for the year and topic passed in the launching
 * intent. onCreate loads that topic's questions from QuizDatabase, shows the first one, and hands
 * this activity to one click listener per option, one for the next button and one for the sound
 * button. The quiz state those listeners can reach is held in this activity's public fields:
 * currentQuestion, questionIndex, the chosen flags and the counters. loadNextQuestion first clears
 * the previous answer's look through resetState and then fills the views from currentQuestion, so
 * callers must set currentQuestion before calling it. Sound players are created in onCreate and
 * released in onDestroy.
 */
package com.calvevel.targetafcat;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.quiz.MuteToggleClickListener;
import app.quiz.OptionAClickListener;
import app.quiz.OptionBClickListener;
import app.quiz.OptionCClickListener;
import app.quiz.OptionDClickListener;
import app.quiz.core.Question;
import app.quiz.QuizDatabase;
import app.quiz.SubmitClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class QuizActivity extends Activity {

	/**
	 * Question on screen; loadNextQuestion and highlightCorrectAnswer read it, so it must be set
	 * before either runs.
	 */
	public Question currentQuestion;
	/**
	 * Both counters go up once per loadNextQuestion call and drive the banner and interstitial
	 * refreshes there.
	 */
	public int adCounter = 0;
	public int interstitialCounter = 0;
	public List<Question> questions;
	/**
	 * Gates clickSound in selectOption.
	 */
	public Boolean soundEnabled = true;
	public Boolean answered = false;
	public TextView questionNumberText, questionText;
	public Button nextButton, optionAButton, optionBButton, optionCButton,
			optionDButton;
	public int questionCount = 0, correctCount = 0, unattemptedCount = 0,
			questionIndex = 0, scoreCount = 0;
	public ProgressBar progressBar;
	public String yearName;
	public SharedPreferences prefs;
	public int topicId;
	public boolean optionAChosen = false, optionBChosen = false,
			optionCChosen = false, optionDChosen = false;
	public InterstitialAd interstitialAd;
	public AdView adView;

	public MediaPlayer clickSound, wrongSound, tickSound, zuppSound1,
			zuppSound4, zuppSound5, zuppSound6;
	public ImageButton soundButton;

	/**
	 * Accepts an answer stored either as the full option text, matched case-insensitively against
	 * the button label, or as a letter a to d in either case. The four checks are separate ifs,
	 * not else-ifs, so every button that matches gets the tick.
	 */
	public void highlightCorrectAnswer() {

		if (currentQuestion.answer.equalsIgnoreCase(
				optionAButton.getText().toString())
				|| currentQuestion.answer.equals("a")
				|| currentQuestion.answer.equals("A"))
			markCorrectOption(optionAButton);

		if (currentQuestion.answer.equalsIgnoreCase(
				optionBButton.getText().toString())
				|| currentQuestion.answer.equals("b")
				|| currentQuestion.answer.equals("B"))
			markCorrectOption(optionBButton);

		if (currentQuestion.answer.equalsIgnoreCase(
				optionCButton.getText().toString())
				|| currentQuestion.answer.equals("c")
				|| currentQuestion.answer.equals("C"))
			markCorrectOption(optionCButton);

		if (currentQuestion.answer.equalsIgnoreCase(
				optionDButton.getText().toString())
				|| currentQuestion.answer.equals("d")
				|| currentQuestion.answer.equals("D"))
			markCorrectOption(optionDButton);

	}

	/**
	 * Reset to 0 by resetState before each question is shown.
	 */
	public int selectedIndex = 0;

	/**
	 * Shows currentQuestion after clearing the previous state. questionIndex is zero-based, so
	 * index 0 is labelled "QUESTION NO: 1".
	 */
	public final void loadNextQuestion() {
		interstitialCounter += 1;
		adCounter += 1;
		resetState();

		questionNumberText.setText("QUESTION NO: "
				+ String.valueOf(questionIndex + 1));
		questionText.setText(currentQuestion.question);
		optionAButton.setText(currentQuestion.optionA);
		optionBButton.setText(currentQuestion.optionB);
		optionCButton.setText(currentQuestion.optionC);
		optionDButton.setText(currentQuestion.optionD);

		// Reload the banner every 5th question
		if (adCounter % 5 == 0) {
			// Resetting to 0 means the banner reloads every fifth call. The call from onCreate
			// counts as 1, so the reload comes on the fifth question shown.
			adCounter = 0;
			adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}

		// Show the interstitial every 10th question
		if (interstitialCounter % 10 == 0) {
			// The counter is only reset when the ad is actually shown. If it is not loaded at 10,
			// the count runs on to 11, 12 and so on, and the next try comes at 20.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
				interstitialCounter = 0;
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);
		progressBar = (ProgressBar) findViewById(R.id.progressBarMainQuiz);
		questionNumberText = (TextView) findViewById(R.id.txtQuestionNo);
		questionText = (TextView) findViewById(R.id.txtQuestion);
		nextButton = (Button) findViewById(R.id.btnNext);
		optionAButton = (Button) findViewById(R.id.btnOptnA);
		optionBButton = (Button) findViewById(R.id.btnOptnB);
		optionCButton = (Button) findViewById(R.id.btnOptnC);
		optionDButton = (Button) findViewById(R.id.btnOptnD);
		soundButton = (ImageButton) findViewById(R.id.btnSound);
		// One MediaPlayer per sound, each released in onDestroy.
		tickSound = MediaPlayer.create(QuizActivity.this, R.raw.tick);
		clickSound = MediaPlayer.create(QuizActivity.this, R.raw.click);
		wrongSound = MediaPlayer.create(QuizActivity.this, R.raw.wrong);
		zuppSound1 = MediaPlayer.create(QuizActivity.this, R.raw.zupp1);
		zuppSound4 = MediaPlayer.create(QuizActivity.this, R.raw.zupp4);
		zuppSound5 = MediaPlayer.create(QuizActivity.this, R.raw.zupp5);
		zuppSound6 = MediaPlayer.create(QuizActivity.this, R.raw.zupp6);
		QuizDatabase db = new QuizDatabase(this);

        // The first banner load; loadNextQuestion reloads it later.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adReq = new AdRequest.Builder().build();
        adView.loadAd(adReq);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
		// Loaded once here; loadNextQuestion shows it only when isLoaded reports true.
		interstitialAd.loadAd(new AdRequest.Builder().build());
		
		// The launching intent must carry extras with "YEAR" and "TOPIC", or getExtras returns
		// null and the next line throws.
		Bundle intentExtras = getIntent().getExtras();
		yearName = intentExtras.getString("YEAR");
		topicId = intentExtras.getInt("TOPIC");
		// Preferences file named after the year, the same naming ResultList and TestSeries use for
		// best scores.
		prefs = this.getSharedPreferences(yearName, Context.MODE_PRIVATE);

		questionCount = db.getQuestionsCount("QUIZ", yearName, topicId);

		// One slot per question, shared with SubmitClickListener below.
		final String[] attemptList = new String[questionCount];
		questions = db.getAllQuestions("QUIZ", yearName, topicId);
		progressBar.setMax(questionCount);
		// Starts at 1 because the first question is shown right away.
		progressBar.setProgress(1);

		// get(0) throws if the topic has no questions, so each topic needs at least one.
		currentQuestion = questions.get(questionIndex);

		// Raises both ad counters to 1.
		loadNextQuestion();

		
		optionAButton.setOnClickListener(new OptionAClickListener(this));

		optionBButton.setOnClickListener(new OptionBClickListener(this));

		optionCButton.setOnClickListener(new OptionCClickListener(this));

		optionDButton.setOnClickListener(new OptionDClickListener(this));

		nextButton.setOnClickListener(new SubmitClickListener(this, attemptList));

		soundButton.setOnClickListener(new MuteToggleClickListener(this));

	}

	@Override
	protected void onDestroy() {
		// Releases every player before super.onDestroy.
		tickSound.release();
		clickSound.release();
		wrongSound.release();
		zuppSound1.release();
		zuppSound4.release();
		zuppSound5.release();
		zuppSound6.release();
		super.onDestroy();
	}

	/**
	 * Returns the four options and the next button to their unanswered look. It clears the chosen
	 * flags and answered, re-enables the buttons, removes any tick or cross drawable and restores
	 * the normal border.
	 */
	public final void resetState() {
		selectedIndex = 0;
		optionAChosen = false;
		optionBChosen = false;
		optionCChosen = false;
		optionDChosen = false;
		answered = false;
		optionAButton.setEnabled(true);
		optionBButton.setEnabled(true);
		optionCButton.setEnabled(true);
		optionDButton.setEnabled(true);

		nextButton.setText("NEXT");

		optionAButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		optionBButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		optionCButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		optionDButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

		optionAButton.setBackgroundResource(R.drawable.btnbordernormal);
		optionBButton.setBackgroundResource(R.drawable.btnbordernormal);
		optionCButton.setBackgroundResource(R.drawable.btnbordernormal);
		optionDButton.setBackgroundResource(R.drawable.btnbordernormal);

	}

	/**
	 * setCompoundDrawables needs explicit bounds, so the tick is sized to 28% of its intrinsic
	 * size: for example 100x100 becomes 28x28. It goes on the right side. All backgrounds are then
	 * reset, which removes the selected border.
	 */
	public void markCorrectOption(Button correctButton) {

		Drawable d = getResources().getDrawable(R.drawable.tick);
		d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * 0.28),
				(int) (d.getIntrinsicHeight() * 0.28));
		correctButton.setCompoundDrawables(null, null, d, null);

		optionAButton.setBackgroundResource(R.drawable.btnbordernormal);
		optionBButton.setBackgroundResource(R.drawable.btnbordernormal);
		optionCButton.setBackgroundResource(R.drawable.btnbordernormal);
		optionDButton.setBackgroundResource(R.drawable.btnbordernormal);
		
	}

	/**
	 * Same sizing and background reset as markCorrectOption, but with the cross drawable.
	 */
	public void markWrongOption(Button wrongButton) {

		Drawable d = getResources().getDrawable(R.drawable.cross);
		d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * 0.28),
				(int) (d.getIntrinsicHeight() * 0.28));
		wrongButton.setCompoundDrawables(null, null, d, null);

		optionAButton.setBackgroundResource(R.drawable.btnbordernormal);
		optionBButton.setBackgroundResource(R.drawable.btnbordernormal);
		optionCButton.setBackgroundResource(R.drawable.btnbordernormal);
		optionDButton.setBackgroundResource(R.drawable.btnbordernormal);
		
	}

	/**
	 * Plays the click only when sound is on. It clears every border so only optionButton shows as
	 * selected, and relabels the next button to CHECK.
	 */
	public void selectOption(Button optionButton) {

		if (soundEnabled)
			clickSound.start();

		optionAButton.setBackgroundResource(R.drawable.btnbordernormal);
		optionBButton.setBackgroundResource(R.drawable.btnbordernormal);
		optionCButton.setBackgroundResource(R.drawable.btnbordernormal);
		optionDButton.setBackgroundResource(R.drawable.btnbordernormal);

		optionButton.setBackgroundResource(R.drawable.btnborderselected);

		nextButton.setText("CHECK");

	}

	/**
	 * The context argument is not used; the activity's own connectivity service is queried.
	 * Returns true only when there is an active network and it reports connected.
	 */
	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity.getActiveNetworkInfo() != null) {
			if (connectivity.getActiveNetworkInfo().isConnected())
				return true;
		}

		return false;
	}
}
