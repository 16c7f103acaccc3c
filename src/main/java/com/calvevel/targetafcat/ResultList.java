/*
 * Shows a per-question review after a quiz and records a new best score. onCreate reads the
 * attempt outcomes, table name, topic and score from the intent, then reloads the same questions.
 * It stores the score if it beats the saved one, then builds parallel arrays of labels, question
 * text, correct-answer text and outcome icons for ResultListAdapter.
 */
package com.calvevel.targetafcat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.QuizDatabase;
import app.quiz.ResultListAdapter;
import app.quiz.core.Question;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class ResultList extends AppCompatActivity {

    public String[] attempts;
    public String quizTable;
    public int score,bestScore;
    public int topicId;
    public ListView lv;
    public TextView totalScoreText;
  public ProgressBar progressBar;
  public SharedPreferences prefs;
  public AdView adView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
       
        Bundle bundle = getIntent().getExtras();
        // The intent must carry "attempt", "Topic", "table" and "score"; attempts holds one
        // outcome string per question.
        attempts = bundle.getStringArray("attempt");
        topicId = bundle.getInt("Topic");
        quizTable = bundle.getString("table");
        score = bundle.getInt("score");
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        totalScoreText = (TextView)findViewById(R.id.txtTotalScore);
        progressBar.setVisibility(View.GONE);
        totalScoreText.setText("RESULT");
        
        /**Establishing Banner Ad*/
		adView = (AdView) findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
      
        QuizDatabase db = new QuizDatabase(this);
        // Read by the same position as attempts, so it must have at least attempts.length entries.
        List<Question> res = db.getAllQuestions("QUIZ",quizTable,topicId);

        prefs = this.getSharedPreferences(quizTable, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The key joins table and topic; for example table "Y" with topic 3 gives "Y3". TestSeries
        // reads keys built the same way.
        bestScore = prefs.getInt(quizTable+topicId, 0);
        
        
        // Only a strictly higher score is written; apply saves in the background.
        if (score > bestScore)
        {
        editor.putInt((quizTable+topicId), score);
        editor.apply();
        }
        
        String[] qno = new String[attempts.length];
        String[] questions = new String[attempts.length];
        Integer[] imageId = new Integer[attempts.length];
        String[] resa = new String[attempts.length];


        for(int i=0; i<attempts.length;i++)
        {
           	qno[i] =  "QUESTION: " + (i+1);
           	questions[i] =  "QUESTION: " + res.get(i).question;
           	
           	// A letter answer is turned into that option's text. Any other stored answer is shown
           	// as it is.
           	if (res.get(i).answer.equalsIgnoreCase("a"))
           	{
           		resa[i] =  "CORRECT ANSWER: " + res.get(i).optionA ;
           	}
           	
           	else if (res.get(i).answer.equalsIgnoreCase("b"))
           	{
           		resa[i] =  "CORRECT ANSWER: " + res.get(i).optionB ;
           	}
           	
           	else if (res.get(i).answer.equalsIgnoreCase("c"))
           	{
           		resa[i] =  "CORRECT ANSWER: " + res.get(i).optionC ;
           	}
           	
           	else if (res.get(i).answer.equalsIgnoreCase("d"))
           	{
           		resa[i] =  "CORRECT ANSWER: " + res.get(i).optionD ;
           	}
           	else {
           	 	resa[i] =  "CORRECT ANSWER: " + res.get(i).answer ;
           	}
           	
            // Recognised outcomes are "correct", "incorrect" and "un". Any other value leaves
            // imageId[i] null.
            if (attempts[i].equals("correct"))
            {
            	imageId[i] = R.drawable.tick;
            }
            
            else if (attempts[i].equals("incorrect"))
            {
            	imageId[i] = R.drawable.cross;
            }
            
            else if (attempts[i].equals("un"))
            {
            	imageId[i] = R.drawable.alertlarge;
            }
        
        }
        
        // The adapter receives arrays that share the same index per question.
        ResultListAdapter adapter = new ResultListAdapter(this,qno,questions,imageId,attempts,resa);
        lv = (ListView)findViewById(R.id.listView);
        lv.setAdapter(adapter);
        
    }
}
