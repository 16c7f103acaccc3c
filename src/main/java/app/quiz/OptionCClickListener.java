package app.quiz;

import android.view.View;

import com.calvevel.targetafcat.QuizActivity;

/**
 * Handles taps on option C as a toggle: the first tap selects C and the second clears the
 * selection.
 */
public class OptionCClickListener implements View.OnClickListener {
    public final QuizActivity activity;

    public OptionCClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Selecting C clears the A, B and D flags, so at most one flag is true. Tapping C again
        // sets selectedIndex to 0, meaning no answer, and calls resetState.
        if (!activity.optionCChosen) {
            activity.selectOption(activity.optionCButton);
            activity.selectedIndex = 3;
            activity.optionAChosen = false;
            activity.optionBChosen = false;
            activity.optionCChosen = true;
            activity.optionDChosen = false;
        } else {
            if (activity.soundEnabled) {
                activity.clickSound.start();
            }
            activity.selectedIndex = 0;
            activity.resetState();
        }
    }
}
