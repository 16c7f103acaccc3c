package app.quiz;

import android.view.View;
import android.widget.ImageButton;

import com.calvevel.targetafcat.ImgQuizActivity;
import com.calvevel.targetafcat.R;

/**
 * Every sound in the quiz listeners checks soundEnabled before starting, so a toggle takes effect
 * from the next sound. The button image shows the new state: mute while sound is off.
 */
public class MuteToggleListener implements View.OnClickListener {
public final ImgQuizActivity activity;

public MuteToggleListener(ImgQuizActivity activity) {
    this.activity = activity;
}

    @Override
    public void onClick(View v) {
        //  Listener for Sound Button

        if (activity.soundEnabled) {
            // if sound is enabled
            // disable it
            // change image of button to mute
            activity.soundEnabled = false;
            activity.soundButton.setBackgroundResource(R.drawable.mute);

        } else {
            // if sound is disabled
            // enable it
            // change image of button to unmuted
            activity.soundEnabled = true;
            activity.soundButton.setBackgroundResource(R.drawable.unmute);
        }
    }
}
