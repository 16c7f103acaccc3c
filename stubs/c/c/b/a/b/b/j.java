// Stand-in for the ads SDK's logging helper (ad services are not rebuilt): logs remote errors and
// reports a task's value under its tag.
package c.c.b.a.b.b;

import android.util.Log;

import c.c.b.a.e.a.Yu;

public class j {

    public static void c(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void a(final Yu task, final String tag) {
        task.executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.v(tag, String.valueOf(task.value));
            }
        });
    }
}
