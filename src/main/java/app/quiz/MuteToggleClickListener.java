/*
 * Flips the quiz activity's shared soundEnabled flag on each click and swaps the sound button's
 * background to match: mute when sound turns off, unmute when it turns on. The submit listener
 * checks this flag before playing any sound.
 */
package app.quiz;

import android.view.View;

import com.calvevel.targetafcat.QuizActivity;
import com.calvevel.targetafcat.R;

public class MuteToggleClickListener implements View.OnClickListener {
    public final QuizActivity activity;

    public MuteToggleClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.soundEnabled) {
            activity.soundEnabled = false;
            activity.soundButton.setBackgroundResource(R.drawable.mute);
        } else {
            activity.soundEnabled = true;
            activity.soundButton.setBackgroundResource(R.drawable.unmute);
        }
    }
}
