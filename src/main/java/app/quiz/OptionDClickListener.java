package app.quiz;

import android.view.View;

import com.calvevel.targetafcat.QuizActivity;

/**
 * Handles taps on option D as a toggle: the first tap selects D and the second clears the
 * selection.
 */
public class OptionDClickListener implements View.OnClickListener {
    public final QuizActivity activity;

    public OptionDClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Selecting D clears the A, B and C flags, so at most one flag is true. Tapping D again
        // sets selectedIndex to 0, meaning no answer, and calls resetState.
        if (!activity.optionDChosen) {
            activity.selectOption(activity.optionDButton);
            activity.selectedIndex = 4;
            activity.optionAChosen = false;
            activity.optionBChosen = false;
            activity.optionCChosen = false;
            activity.optionDChosen = true;
        } else {
            if (activity.soundEnabled) {
                activity.clickSound.start();
            }
            activity.selectedIndex = 0;
            activity.resetState();
        }
    }
}
