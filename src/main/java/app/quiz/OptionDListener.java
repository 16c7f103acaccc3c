package app.quiz;

import android.view.View;

import com.calvevel.targetafcat.ImgQuizActivity;

/**
 * Tapping D chooses it and sets attempts to 4; NextButtonListener checks that value against
 * answerKey "d". Tapping D again while it is chosen clears the choice.
 */
public class OptionDListener implements View.OnClickListener {
    // Listener for d option Button
    public final ImgQuizActivity activity;

    public OptionDListener(ImgQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.checkedD) {
            // if D option button is not checked before

            // select a option button which is single select option on same question
            activity.selectOption(activity.optionDButton);
            //marking attempts accordingly selected option
            activity.attempts = 4;
            // marking other options unchecked and d option checked
            activity.checkedA = false;
            activity.checkedB = false;
            activity.checkedC = false;
            // Only the D flag stays true, so the next tap on another option takes its choosing
            // branch.
            activity.checkedD = true;

        } else {
            // if D option button is already checked
            // replay click sound
            if (activity.soundEnabled) activity.clickSound.start();
            // Reset Activity , by call of function of main class
            activity.attempts = 0;
            // attempts is set to 0 first, the value Next treats as no option chosen.
            activity.resetState();
        }
    }
}
