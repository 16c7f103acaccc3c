package app.quiz;

import android.view.View;

import com.calvevel.targetafcat.QuizActivity;

/**
 * Handles taps on option A as a toggle: the first tap selects A and the second clears the
 * selection.
 */
public class OptionAClickListener implements View.OnClickListener {
    public final QuizActivity activity;

    public OptionAClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Selecting A clears the B, C and D flags, so at most one flag is true. Tapping A again
        // sets selectedIndex to 0, meaning no answer, and calls resetState.
        if (!activity.optionAChosen) {
            activity.selectOption(activity.optionAButton);
            activity.selectedIndex = 1;
            activity.optionAChosen = true;
            activity.optionBChosen = false;
            activity.optionCChosen = false;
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
