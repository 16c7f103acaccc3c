package app.quiz;

import android.view.View;

import com.calvevel.targetafcat.ImgQuizActivity;

/**
 * Tapping B chooses it and sets attempts to 2; NextButtonListener checks that value against
 * answerKey "b". Tapping B again while it is chosen clears the choice.
 */
public class OptionBListener implements View.OnClickListener {
    // Listener for b option Button
    public final ImgQuizActivity activity;

    public OptionBListener(ImgQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.checkedB) {
            // if B option button is not checked before
            // select a option button which is single select option on same question
            activity.selectOption(activity.optionBButton);
            //marking attempts accordingly selected option
            activity.attempts = 2;
            // marking other options unchecked and b option checked
            activity.checkedA = false;
            // Only the B flag stays true, so the next tap on another option takes its choosing
            // branch.
            activity.checkedB = true;
            activity.checkedC = false;
            activity.checkedD = false;

        } else {
            // if B option button is already checked
            // replay click sound
            if (activity.soundEnabled) activity.clickSound.start();
            // Reset Activity , by call of function of main class
            activity.attempts = 0;
            // attempts is set to 0 first, the value Next treats as no option chosen.
            activity.resetState();
        }
    }
}
