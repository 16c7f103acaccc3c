package app.quiz;

import android.view.View;

import com.calvevel.targetafcat.ImgQuizActivity;

/**
 * Tapping C chooses it and sets attempts to 3; NextButtonListener checks that value against
 * answerKey "c". Tapping C again while it is chosen clears the choice.
 */
public class OptionCListener implements View.OnClickListener {
    // Listener for c option Button
    public final ImgQuizActivity activity;

    public OptionCListener(ImgQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (!activity.checkedC) {
            // if C option button is not checked before

            // select a option button which is single select option on same question
            activity.selectOption(activity.optionCButton);
            //marking attempts accordingly selected option
            activity.attempts = 3;
            // marking other options unchecked and c option checked
            activity.checkedA = false;
            activity.checkedB = false;
            // Only the C flag stays true, so the next tap on another option takes its choosing
            // branch.
            activity.checkedC = true;
            activity.checkedD = false;

        } else {
            // if C option button is already checked
            // replay click sound
            if (activity.soundEnabled) activity.clickSound.start();
            // Reset Activity , by call of function of main class
            activity.attempts = 0;
            // attempts is set to 0 first, the value Next treats as no option chosen.
            activity.resetState();
        }
    }
}
