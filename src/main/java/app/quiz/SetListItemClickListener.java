/*
 * Turns a tap on a set's list into the quiz screen for that row, started from the TestSeries
 * activity held in series, with the set's year put in the extras on both paths.
 */
package app.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.calvevel.targetafcat.ImgQuizActivity;
import com.calvevel.targetafcat.QuizActivity;
import com.calvevel.targetafcat.TestSeries;

public class SetListItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Serves both as the Context for each Intent and as the activity that starts it, so it must
     * still be alive when a row is tapped.
     */
    public final TestSeries series;

    public SetListItemClickListener(TestSeries series) {
        this.series = series;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // Position 1 opens ImgQuizActivity with only YEAR. Every other position opens QuizActivity
        // with YEAR, and the list position is sent as TOPIC.
        if (position == 1) {
            intent = new Intent(series, ImgQuizActivity.class);
            Bundle bundle = new Bundle();
            // series.year is read at tap time, so a later change to it is what gets sent.
            bundle.putString("YEAR", series.year);
            intent.putExtras(bundle);
        } else {
            intent = new Intent(series, QuizActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("YEAR", series.year);
            bundle.putInt("TOPIC", position);
            intent.putExtras(bundle);
        }
        series.startActivity(intent);
    }
}
