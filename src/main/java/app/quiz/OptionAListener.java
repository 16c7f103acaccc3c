package app.quiz;

import android.view.View;

import com.calvevel.targetafcat.ImgQuizActivity;

/**
 * Tapping A chooses it and sets attempts to 1. Tapping A again while it is chosen clears the
 * choice. NextButtonListener reads attempts 1 to 4 as A to D and 0 as no option chosen.
 */
public class OptionAListener implements View.OnClickListener {
public final ImgQuizActivity activity;

public OptionAListener(ImgQuizActivity activity) {
    this.activity = activity;
}

    @Override
    public void onClick(View v) {
        //- Listener for a option Button
        if (!activity.checkedA) {
            // if A option button is not checked before
            // select a option button which is single select option on same question
            activity.selectOption(activity.optionAButton);
            //marking attempts accordingly selected option
            activity.attempts = 1;
            // marking other options unchecked and a option checked
            activity.checkedA = true;
            // Only one flag stays true, so the next tap on another option takes its choosing
            // branch.
            activity.checkedB = false;
            activity.checkedC = false;
            activity.checkedD = false;
        } else {
            // if A option button is already checked
            // replay click sound
            if (activity.soundEnabled) activity.clickSound.start();
            // Reset Activity , by call of function of main class
            activity.attempts = 0;
            // attempts is set to 0 first, the value Next treats as no option chosen.
            activity.resetState();
        }
    }
}
