/*
 * Drives the quiz's submit/next button in two stages. A press with an option chosen and the
 * question not yet answered reveals the result, disables the options and writes the attempt. A
 * press after that, or with no option chosen, advances questionIndex, records the attempt and
 * score, and plays a sound. It then loads the next question, or after the last one opens
 * ResultList with the totals. All state lives on the shared QuizActivity, which the option
 * listeners also update, and offline presses only show a toast.
 */
package app.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calvevel.targetafcat.QuizActivity;
import com.calvevel.targetafcat.ResultList;

public class SubmitClickListener implements View.OnClickListener {
    public final QuizActivity activity;
    /**
     * One entry per question, indexed by activity.scoreCount, holding "un", "correct", "incorrect"
     * or "2". It needs a slot for every scoreCount reached, or the writes throw
     * ArrayIndexOutOfBoundsException, and it is handed to ResultList at the end.
     */
    public final String[] attempts;

    public SubmitClickListener(QuizActivity activity, String[] attempts) {
        this.activity = activity;
        this.attempts = attempts;
    }

    @Override
    public void onClick(View view) {
        if (activity.isNetworkAvailable(activity)) {
            // Runs before the branch is chosen, so reveal and advance presses both set it; for
            // example, with questionIndex 0 the bar shows 2.
            activity.progressBar.setProgress(activity.questionIndex + 2);
            // With no option flag set there is nothing to reveal, so the press goes straight to
            // advancing.
            if (activity.answered || (!activity.optionAChosen && !activity.optionBChosen && !activity.optionCChosen && !activity.optionDChosen)) {
                // Move on to the next question and record the result of the current one
                activity.questionIndex++;
                // Once questionIndex passes questionCount, a press records nothing and changes no
                // counter except questionIndex.
                if (activity.questionIndex <= activity.questionCount) {
                    if (activity.soundEnabled) {
                        // The checks run in this order, so 4 wins over 3 and 2: index 12 plays
                        // sound 1, 6 plays sound 4, 2 plays sound 5, and 5 or 7 play sound 6.
                        if (activity.questionIndex % 4 == 0) {
                            activity.zuppSound1.start();
                        } else if (activity.questionIndex % 3 == 0) {
                            activity.zuppSound4.start();
                        } else if (activity.questionIndex % 2 == 0) {
                            activity.zuppSound5.start();
                        } else {
                            activity.zuppSound6.start();
                        }
                    }
                    // scoreCount has not moved since the reveal press, so this rewrites the same
                    // slot, turning a reveal's "2" into "incorrect". correctCount grows only here,
                    // never in the reveal branch.
                    switch (activity.selectedIndex) {
                        case 0:
                            activity.unattemptedCount++;
                            attempts[activity.scoreCount] = "un";
                            break;
                        case 1:
                            // An answer counts as right when it equals the option's text ignoring
                            // case or is that option's letter in either case; answer "b" with
                            // option A selected is wrong.
                            if (activity.currentQuestion.answer.equalsIgnoreCase(activity.optionAButton.getText().toString()) || activity.currentQuestion.answer.equals("a") || activity.currentQuestion.answer.equals("A")) {
                                attempts[activity.scoreCount] = "correct";
                                activity.correctCount++;
                            } else {
                                activity.highlightCorrectAnswer();
                                attempts[activity.scoreCount] = "incorrect";
                            }
                            break;
                        case 2:
                            if (activity.currentQuestion.answer.equalsIgnoreCase(activity.optionBButton.getText().toString()) || activity.currentQuestion.answer.equals("b") || activity.currentQuestion.answer.equals("B")) {
                                activity.correctCount++;
                                attempts[activity.scoreCount] = "correct";
                            } else {
                                attempts[activity.scoreCount] = "incorrect";
                            }
                            break;
                        case 3:
                            if (activity.currentQuestion.answer.equalsIgnoreCase(activity.optionCButton.getText().toString()) || activity.currentQuestion.answer.equals("c") || activity.currentQuestion.answer.equals("C")) {
                                activity.correctCount++;
                                attempts[activity.scoreCount] = "correct";
                            } else {
                                attempts[activity.scoreCount] = "incorrect";
                            }
                            break;
                        case 4:
                            if (activity.currentQuestion.answer.equalsIgnoreCase(activity.optionDButton.getText().toString()) || activity.currentQuestion.answer.equals("d") || activity.currentQuestion.answer.equals("D")) {
                                activity.correctCount++;
                                attempts[activity.scoreCount] = "correct";
                            } else {
                                attempts[activity.scoreCount] = "incorrect";
                            }
                            break;
                    }
                    // After starting ResultList and finishing, the code below still runs:
                    // scoreCount is incremented once more, and the load is skipped because
                    // questionIndex is no longer below questionCount.
                    if (activity.questionIndex == activity.questionCount) {
                        Intent intent = new Intent(activity, ResultList.class);
                        Bundle bundle = new Bundle();
                        // Totals, the attempts array, year name and topic id travel under these
                        // string keys, so renaming one changes what the receiver must read.
                        bundle.putInt("score", activity.correctCount);
                        bundle.putInt("unattempted", activity.unattemptedCount);
                        bundle.putInt("SetQuestionsCount", activity.questionCount);
                        bundle.putStringArray("attempt", attempts);
                        bundle.putString("table", activity.yearName);
                        bundle.putInt("Topic", activity.topicId);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    activity.scoreCount++;
                }
                // questions must hold at least questionCount entries, since get uses the
                // incremented index; going from 9 to 10 with questionCount 10 loads nothing.
                if (activity.questionIndex < activity.questionCount) {
                    activity.currentQuestion = activity.questions.get(activity.questionIndex);
                    activity.loadNextQuestion();
                }
            } else {
                // Reveal whether the chosen option is right; "2" marks a wrong answer
                activity.nextButton.setText("NEXT");
                // Setting answered routes the next press to the advance branch, and disabling the
                // options keeps selectedIndex unchanged in between.
                activity.answered = true;
                activity.optionAButton.setEnabled(false);
                activity.optionBButton.setEnabled(false);
                activity.optionCButton.setEnabled(false);
                activity.optionDButton.setEnabled(false);
                switch (activity.selectedIndex) {
                    // selectedIndex 0 is recorded as "un" and counted as unattempted, as in the
                    // advance branch.
                    case 0:
                        activity.unattemptedCount++;
                        attempts[activity.scoreCount] = "un";
                        break;
                    case 1:
                        if (activity.currentQuestion.answer.equalsIgnoreCase(activity.optionAButton.getText().toString()) || activity.currentQuestion.answer.equalsIgnoreCase("a") || activity.currentQuestion.answer.equals("A")) {
                            if (activity.soundEnabled) {
                                activity.tickSound.start();
                            }
                            // A right answer is marked and ticked here, but correctCount waits for
                            // the advance press.
                            activity.markCorrectOption(activity.optionAButton);
                            attempts[activity.scoreCount] = "correct";
                        } else {
                            if (activity.soundEnabled) {
                                activity.wrongSound.start();
                            }
                            // A wrong answer marks the chosen option, then highlightCorrectAnswer
                            // shows the right one.
                            activity.markWrongOption(activity.optionAButton);
                            activity.highlightCorrectAnswer();
                            attempts[activity.scoreCount] = "2";
                        }
                        break;
                    case 2:
                        if (activity.currentQuestion.answer.equalsIgnoreCase(activity.optionBButton.getText().toString()) || activity.currentQuestion.answer.equals("b") || activity.currentQuestion.answer.equals("B")) {
                            if (activity.soundEnabled) {
                                activity.tickSound.start();
                            }
                            activity.markCorrectOption(activity.optionBButton);
                            attempts[activity.scoreCount] = "correct";
                        } else {
                            if (activity.soundEnabled) {
                                activity.wrongSound.start();
                            }
                            activity.markWrongOption(activity.optionBButton);
                            activity.highlightCorrectAnswer();
                            attempts[activity.scoreCount] = "2";
                        }
                        break;
                    case 3:
                        if (activity.currentQuestion.answer.equalsIgnoreCase(activity.optionCButton.getText().toString()) || activity.currentQuestion.answer.equals("c") || activity.currentQuestion.answer.equals("C")) {
                            if (activity.soundEnabled) {
                                activity.tickSound.start();
                            }
                            activity.markCorrectOption(activity.optionCButton);
                            attempts[activity.scoreCount] = "correct";
                        } else {
                            if (activity.soundEnabled) {
                                activity.wrongSound.start();
                            }
                            activity.markWrongOption(activity.optionCButton);
                            activity.highlightCorrectAnswer();
                            attempts[activity.scoreCount] = "2";
                        }
                        break;
                    case 4:
                        if (activity.currentQuestion.answer.equalsIgnoreCase(activity.optionDButton.getText().toString()) || activity.currentQuestion.answer.equals("d") || activity.currentQuestion.answer.equals("D")) {
                            if (activity.soundEnabled) {
                                activity.tickSound.start();
                            }
                            activity.markCorrectOption(activity.optionDButton);
                            attempts[activity.scoreCount] = "correct";
                        } else {
                            if (activity.soundEnabled) {
                                activity.wrongSound.start();
                            }
                            activity.markWrongOption(activity.optionDButton);
                            activity.highlightCorrectAnswer();
                            attempts[activity.scoreCount] = "2";
                        }
                        break;
                }
            }
        } else {
            // Nothing changes while offline; the user must press again once connected.
            Toast.makeText(activity, "Please connect to Internet, App requires light Internet for Questions", Toast.LENGTH_LONG).show();
        }
    }
}
