package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.calvevel.targetafcat.ImgQuizActivity;
import com.calvevel.targetafcat.MainActivity;

/**
 * Next works in two taps. The first tap, with an option chosen, shows whether it was right. The
 * second tap scores the question and moves on. When isOnline is false, only a toast is shown and
 * no state changes.
 */
public class NextButtonListener implements View.OnClickListener {

    public final ImgQuizActivity activity;
    public final SharedPreferences.Editor editor;

    public NextButtonListener(ImgQuizActivity activity, SharedPreferences.Editor editor){
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Listener for next button
        if (activity.isOnline(activity)) {
            // if Internet is available
            // get correct count / score from local Database (Shared Preferences)
            activity.bestScore = activity.prefs.getInt(activity.year + "1", 0);
            // if current score / correct answers is > correct count
            if (activity.correctAnswers > activity.bestScore) {
                // store correct count in Shared Preferences
                editor.putInt(activity.year + "1", activity.correctAnswers);
                // The best score sits under year + "1"; for example, year "2018_1" uses key
                // "2018_11". It is written only when the current count is higher, so it only ever
                // grows. apply updates memory at once and writes to disk in the background.
                editor.apply();
            }

            // increase progress bar value than current question number
            activity.progressBar.setProgress(activity.questionIndex + 2);

            // if current question is not answered and any of the option Button is checked
            if (!activity.answered && (activity.checkedA || activity.checkedB || activity.checkedC || activity.checkedD)) {
                // change text in next button to "NEXT"
                activity.nextButton.setText("NEXT");
                // To detect and provide support in case of selecting of option button and then next button
                // without checking the answer
                activity.answered = true;


                // disable the option Buttons
                activity.optionAButton.setEnabled(false);
                // All four options are locked after the first tap, so the choice cannot change
                // between showing the result and scoring it.
                activity.optionBButton.setEnabled(false);
                activity.optionCButton.setEnabled(false);
                activity.optionDButton.setEnabled(false);
                // Switch statement on the basics of attempt number or which answer Option Button is selected
                switch (activity.attempts) {
                    // This tap only shows the result. correctAnswers is not raised here, and
                    // answered is now true, so the next tap takes the scoring branch below.
                    case 0:
                        // default case
                        activity.wrongAnswers++;
                        // Marking question answered as unanswered
                        activity.questionHistory[activity.historyIndex] = "un";

                        break;

                    // The history written in this switch is replaced when the next tap scores the
                    // same historyIndex.
                    case 1:

                        // Case when a option is selected as answer
                        if (activity.currentQuestion.answerKey.equalsIgnoreCase("a")) {
                            // if the answer is same as correct answer
                            // play the correct sound
                            if (activity.soundEnabled) activity.tickSound.start();
                            // marking the selected button's icon as correct by function
                            activity.markCorrect(activity.optionAButton);
                            // setting the history of question as "correct"
                            activity.questionHistory[activity.historyIndex] = "correct";
                        } else {
                            // if the answer is not same as correct answer
                            // play the wrong sound
                            if (activity.soundEnabled) activity.wrongSound.start();
                            // marking the selected button's icon as wrong by function
                            activity.markWrong(activity.optionAButton);
                            //showing the correct answer
                            activity.showAnswer();
                            // setting the history of question as "wrong"
                            activity.questionHistory[activity.historyIndex]="2";

                        }
                        break;
                    case 2:

                        // Case when B option is selected as answer
                        if (activity.currentQuestion.answerKey.equalsIgnoreCase("b")) {

                            // if the answer is same as correct answer
                            // play the correct sound
                            if (activity.soundEnabled) activity.tickSound.start();
                            // marking the selected button's icon as correct by function
                            activity.markCorrect(activity.optionBButton);
                            // setting the history of question as "correct"
                            activity.questionHistory[activity.historyIndex]="correct";
                        } else {

                            // if the answer is not same as correct answer
                            // play the wrong sound
                            if (activity.soundEnabled) activity.wrongSound.start();
                            // marking the selected button's icon as wrong by function
                            activity.markWrong(activity.optionBButton);
                            //showing the correct answer
                            activity.showAnswer();
                            // setting the history of question as "wrong"
                            activity.questionHistory[activity.historyIndex]="2";
                        }

                        break;
                    case 3:

                        // Case when C option is selected as answer
                        if (activity.currentQuestion.answerKey.equalsIgnoreCase("c")) {

                            // if the answer is same as correct answer
                            // play the correct sound
                            if (activity.soundEnabled) activity.tickSound.start();
                            // marking the selected button's icon as correct by function
                            activity.markCorrect(activity.optionCButton);
                            // setting the history of question as "correct"
                            activity.questionHistory[activity.historyIndex]="correct";
                        } else {

                            // if the answer is not same as correct answer
                            // play the wrong sound
                            if (activity.soundEnabled) activity.wrongSound.start();
                            // marking the selected button's icon as wrong by function
                            activity.markWrong(activity.optionCButton);
                            //showing the correct answer
                            activity.showAnswer();
                            // setting the history of question as "wrong"
                            activity.questionHistory[activity.historyIndex]="2";
                        }

                        break;
                    case 4:

                        // Case when D option is selected as answer
                        if (activity.currentQuestion.answerKey.equalsIgnoreCase("d")) {

                            // if the answer is same as correct answer
                            // play the correct sound
                            if (activity.soundEnabled) activity.tickSound.start();
                            // marking the selected button's icon as correct by function
                            activity.markCorrect(activity.optionDButton);
                            // setting the history of question as "correct"
                            activity.questionHistory[activity.historyIndex]="correct";
                        } else {

                            // if the answer is not same as correct answer
                            // play the wrong sound
                            if (activity.soundEnabled) activity.wrongSound.start();
                            // marking the selected button's icon as wrong by function
                            activity.markWrong(activity.optionDButton);
                            //showing the correct answer
                            activity.showAnswer();
                            // setting the history of question as "wrong"
                            activity.questionHistory[activity.historyIndex]="2";
                        }

                        break;

                }
            } else {
                // showing and replacing next question to current or select question

                //Next Question
                activity.questionIndex++;
                // questionIndex is raised before this check. For example, with totalQuestions 10,
                // an index of 9 becomes 10, still passes, is scored, and then ends the set at the
                // check below.
                if (activity.questionIndex <= activity.totalQuestions) {

                    // playing a sound according to questions number
                    if (activity.soundEnabled) {
                        // The checks run in this order, so 4 wins over 3 and 3 over 2. For
                        // example, 12 plays zupp1, 9 and 6 play zupp4, 10 plays zupp5, and 7 plays
                        // zupp6.
                        if (activity.questionIndex % 4 == 0) {
                            activity.zupp1Sound.start();
                        } else if (activity.questionIndex % 3 == 0) {
                            activity.zupp4Sound.start();
                        } else if (activity.questionIndex % 2 == 0) {
                            activity.zupp5Sound.start();
                        } else {
                            activity.zupp6Sound.start();
                        }
                    }

                    // This switch is the only place correctAnswers rises, so a question counts
                    // toward the score only when the user moves past it.
                    switch (activity.attempts) {
                        // attempts 0 means no option was chosen, so the question counts as wrong
                        // and is marked "un".
                        case 0:
                            // default stage , when no any option is selected by user
                            activity.wrongAnswers++;
                            // setting the history of question as "un" which means unanswered by user
                            activity.questionHistory[activity.historyIndex]="un";
                            break;
                        // An answerKey that matches ignoring case, such as "A" or "a", counts as
                        // correct.
                        case 1:

                            // Case when a option is selected as answer
                            if (activity.currentQuestion.answerKey.equalsIgnoreCase("a")) {
                                // if the answer is same as correct answer
                                // setting the history of question as "correct"
                                activity.questionHistory[activity.historyIndex]="correct";
                                // increase correct answers / score
                                activity.correctAnswers++;
                            } else {
                                // if the answer is not same as correct answer

                                // showing the answer by function
                                activity.showAnswer();

                                // setting the history of question as "incorrect"
                                activity.questionHistory[activity.historyIndex]="incorrect";
                            }
                            break;
                        case 2:

                            // Case when a option is selected as answer
                            if (activity.currentQuestion.answerKey.equalsIgnoreCase("b")) {
                                // if the answer is same as correct answer
                                // setting the history of question as "correct"
                                activity.questionHistory[activity.historyIndex]="correct";
                                // increase correct answers / score
                                activity.correctAnswers++;
                            } else {
                                // if the answer is not same as correct answer
                                // setting the history of question as "incorrect"
                                activity.questionHistory[activity.historyIndex]="incorrect";
                            }
                            break;
                        case 3:

                            // Case when a option is selected as answer
                            if (activity.currentQuestion.answerKey.equalsIgnoreCase("c")) {
                                // if the answer is same as correct answer
                                // setting the history of question as "correct"
                                activity.questionHistory[activity.historyIndex]="correct";
                                // increase correct answers / score
                                activity.correctAnswers++;
                            } else {
                                // if the answer is not same as correct answer
                                // setting the history of question as "incorrect"
                                activity.questionHistory[activity.historyIndex]="incorrect";
                            }
                            break;
                        case 4:

                            // Case when a option is selected as answer
                            if (activity.currentQuestion.answerKey.equalsIgnoreCase("d")) {
                                // if the answer is same as correct answer
                                // setting the history of question as "correct"
                                activity.questionHistory[activity.historyIndex]="correct";
                                // increase correct answers / score
                                activity.correctAnswers++;
                            } else {
                                // if the answer is not same as correct answer
                                // setting the history of question as "incorrect"
                                activity.questionHistory[activity.historyIndex]="incorrect";
                            }
                            break;
                    }

                    // After the last question, the best score is read again from this year's own
                    // preferences and kept if beaten. The app then returns to MainActivity and the
                    // quiz finishes.
                    if (activity.questionIndex == activity.totalQuestions) {
                        // if Last question is reached
                        // final score storing on Shared Preferences
                        // get shared preferences of current year set
                        activity.prefs = activity.getSharedPreferences(activity.year, Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = activity.prefs.edit();
                        // A score that was never saved reads as 0, so any positive result is
                        // stored.
                        activity.bestScore = activity.prefs.getInt(activity.year + "1", 0);
                        if (activity.correctAnswers > activity.bestScore) {

                            // save current score / correct answers into shared preferences
                            edit.putInt(activity.year + "1", activity.correctAnswers);
                            edit.apply();
                        }
                        // Starting MainActivity and then calling finish takes the quiz off the
                        // back stack.
                        Intent mainActivity = new Intent(activity, MainActivity.class);
                        activity.startActivity(mainActivity);
                        activity.finish();
                    }
                    // historyIndex moves on only after the switch, because the switch writes
                    // questionHistory at the index of the question just scored.
                    activity.historyIndex++;
                }
                // This loads the next question only while the index is below totalQuestions. An
                // index equal to it has just ended the set, and a larger one runs neither block.
                if (activity.questionIndex < activity.totalQuestions) {
                    // if Last question is not reached
                    //Next Question
                    activity.currentQuestion = activity.questions.get(activity.questionIndex);
                    // Call a function which set question to screen
                    activity.showNextQuestion();
                }
            }

        } else {
            // if Internet is not available
            // showing the popup message
            Toast.makeText(activity, "Please connect to Internet, App requires light Internet for Questions", Toast.LENGTH_LONG).show();
        }
    }
}
