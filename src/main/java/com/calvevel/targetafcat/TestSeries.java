/*
 * Lists five subject sections for one year, each with its best score, a star rating and a combined
 * score bar. onCreate reads "YEAR", opens the preferences file named by it, and sizes the
 * five-element arrays. It then calls populateSubjects, which reads the stored best scores, counts
 * the questions per subject, fills the arrays and hands them to SetListAdapter. Item clicks go to
 * a SetListItemClickListener built with this activity.
 */
package com.calvevel.targetafcat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.QuizDatabase;
import app.quiz.SetListAdapter;
import app.quiz.SetListItemClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TestSeries extends AppCompatActivity {
	
	public String year;
	public TextView totalScoreText;
	public ProgressBar progressBar;
	public ListView testListView;
	/**
	 * Built when the field is initialised, with this activity as its argument.
	 */
	public QuizDatabase dataHelper = new QuizDatabase(this);
	public String[] subjectNames;
	public String[] bestScoreTexts;
	public Integer[] subjectIcons,starImages;
	public AdView adView;
	public SharedPreferences prefs;

	/**
	 * The percentage uses integer division, so it is truncated: 7 of 9 gives 700/9 = 77, which
	 * earns a half star, not a full one. Bands are 100 for starall, 80 to 99 for starfull, 40 to
	 * 79 for starhalf, and below 40 for starempty. A qCount of 0 throws ArithmeticException.
	 */
	public void setStarRating (int bestScore, int qCount, int index)
	 {
		 
	        int percentage = (bestScore * 100) / qCount;

	        if (percentage == 100) 
	        {
	        	starImages[index]= (R.drawable.starall);
	        }
	        else if (percentage >= 80) 
	        {
	        	starImages[index]= (R.drawable.starfull);
	        }
	        else if (percentage>=40) 
	        {
	        	starImages[index]= (R.drawable.starhalf);
	        }
	        else 
	        {
	        	starImages[index]= (R.drawable.starempty);
	        }
	    }
	
	public void populateSubjects(final String year)
	{
		
    // Keys are the year string followed by the index 0 to 4, matching what ResultList writes as
    // table plus topic. Missing keys read as 0.
    int englishBestScore = prefs.getInt((year+0), 0);
    int spatialBestScore = prefs.getInt((year+1), 0);
    int reasoningBestScore = prefs.getInt((year+2), 0);
    int mathBestScore = prefs.getInt((year+3), 0);
    int gsBestScore = prefs.getInt((year+4), 0);
    // Sum of all five best scores; it is shown against a fixed maximum of 100, not against the
    // real question counts.
    int totalScore = englishBestScore + reasoningBestScore + mathBestScore + gsBestScore + spatialBestScore; 
	
		// These counts use the field this.year, not the parameter; they agree when called from
		// onCreate.
		int englishQuestionsCount = dataHelper.getQuestionsCount("QUIZ",this.year,0);
		// Index 1 is counted from the "IMG" source with the two-argument overload rather than QUIZ
		// topic 1.
		int spatialQuestionsCount = dataHelper.getQuestionsCount("IMG",this.year);
		int reasoningQuestionsCount = dataHelper.getQuestionsCount("QUIZ",this.year,2);
		int mathQuestionsCount = dataHelper.getQuestionsCount("QUIZ",this.year,3);
		int gsQuestionsCount = dataHelper.getQuestionsCount("QUIZ",this.year,4);
		
		subjectNames[0] = "English Questions";
		subjectNames[1] = "Spatial Questions/Non-Verbal";
		subjectNames[2] = "Reasoning Questions";
		subjectNames[3] = "Maths Questions";
		subjectNames[4] = "GS Questions";
		
		subjectIcons[0] =  R.drawable.english;
		subjectIcons[1] =  R.drawable.spatial;
		subjectIcons[2] =  R.drawable.reasoning;
		subjectIcons[3] =  R.drawable.maths;
		subjectIcons[4] =  R.drawable.gs;
		
		bestScoreTexts[0] = "BEST SCORE : " + englishBestScore+"/"+englishQuestionsCount;
		bestScoreTexts[1] = "BEST SCORE : " + spatialBestScore+"/"+spatialQuestionsCount;
		bestScoreTexts[2] = "BEST SCORE : " + reasoningBestScore+"/"+reasoningQuestionsCount;
		bestScoreTexts[3] = "BEST SCORE : " + mathBestScore+"/"+mathQuestionsCount;
		bestScoreTexts[4] = "BEST SCORE : "+ gsBestScore+"/"+gsQuestionsCount;
		
		setStarRating(englishBestScore,englishQuestionsCount,0);
		setStarRating(spatialBestScore,spatialQuestionsCount,1);
		setStarRating(reasoningBestScore,reasoningQuestionsCount,2);
		setStarRating(mathBestScore,mathQuestionsCount,3);
		setStarRating(gsBestScore,gsQuestionsCount,4);
		progressBar.setMax(100);
		progressBar.setProgress(totalScore);
		totalScoreText.setText("Total Score Of This Subject: " + totalScore+"/"+100);
		
		SetListAdapter adapter = new SetListAdapter(this,subjectNames,subjectIcons,bestScoreTexts,starImages);
		testListView = (ListView)findViewById(R.id.listView);
		testListView.setAdapter(adapter);
		testListView.setOnItemClickListener(new SetListItemClickListener(this));
	  }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		
		Bundle intentExtras = getIntent().getExtras();
		year = intentExtras.getString("YEAR");
		totalScoreText = (TextView)findViewById(R.id.txtTotalScore);
		progressBar = (ProgressBar)findViewById(R.id.progressBar);
		/**Establishing Banner Ad*/
		adView = (AdView) findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// Five slots each, filled by populateSubjects at indices 0 to 4 in the same subject order.
		subjectNames = new String[5];
		bestScoreTexts = new String[5];
		subjectIcons = new Integer[5];
		starImages = new Integer[5];
		
		prefs = this.getSharedPreferences(year, Context.MODE_PRIVATE);
		
		populateSubjects(year);
		
	}
}
