package app.quiz;

import android.content.DialogInterface;

import com.calvevel.targetafcat.MainActivity;

/**
 * The constructor ignores the activity, and a click only closes the dialog, whichever button was
 * pressed.
 */
public class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(MainActivity activity)
    {
        // constructor
    }
    // dismisses the dialog on click
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //Dismiss alert
        dialog.dismiss();
    }
}
