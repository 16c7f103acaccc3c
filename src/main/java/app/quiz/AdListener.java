package app.quiz;

import com.calvevel.targetafcat.MainActivity;

/**
 * The callback ignores its argument, and the constructor keeps no reference to the activity.
 */
public class AdListener implements c.c.b.a.a.e.c_2 {
    // Callback that does nothing with the result
public AdListener(MainActivity activity)
{


}
    public void a(c.c.b.a.a.e.b_2 adError) {
    }
}
