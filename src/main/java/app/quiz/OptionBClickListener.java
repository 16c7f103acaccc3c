package app.quiz;

import android.view.View;

import com.calvevel.targetafcat.QuizActivity;

/**
 * Handles taps on option B as a toggle: the first tap selects B and the second clears the
 * selection.
 */
public class OptionBClickListener implements View.OnClickListener {
    public final QuizActivity activity;

    public OptionBClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Selecting B clears the A, C and D flags, so at most one flag is true. Tapping B again
        // sets selectedIndex to 0, meaning no answer, and calls resetState.
        if (!activity.optionBChosen) {
            activity.selectOption(activity.optionBButton);
            activity.selectedIndex = 2;
            activity.optionAChosen = false;
            activity.optionBChosen = true;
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
