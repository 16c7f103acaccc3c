package app.quiz;

import android.view.View;
import android.widget.ImageButton;

import com.calvevel.targetafcat.QuizActivity;
import com.calvevel.targetafcat.R;

/**
 * Toggles soundEnabled, which every listener checks before playing a sound.
 */
public class MuteToggleClickListener implements View.OnClickListener {
    public final QuizActivity activity;

    public MuteToggleClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageButton soundButton;
        int background;
        // The icon shows the new state: the mute drawable once sound is off and the unmute
        // drawable once it is on.
        if (activity.soundEnabled) {
            activity.soundEnabled = false;
            soundButton = activity.soundButton;
            background = R.drawable.mute;
        } else {
            activity.soundEnabled = true;
            soundButton = activity.soundButton;
            background = R.drawable.unmute;
        }
        soundButton.setBackgroundResource(background);
    }
}
