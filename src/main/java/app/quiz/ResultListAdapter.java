/*
 * Builds result-list rows from parallel arrays: ArrayAdapter counts rows by titles, and getView
 * fills each row's title, icon, question and answer, then colours its background from the result
 * string at the same position.
 */
package app.quiz;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvevel.targetafcat.R;

public class ResultListAdapter extends ArrayAdapter<String> {
    // rows of the result list
    public final Activity activity;
    public final String[] titles;
    public final String[] questions;
    public final String[] answers;
    public final String[] results;
    public final Integer[] icons;
    /**
     * Argument order differs from field order: i is icons, r is results and s is answers; every
     * array must be at least as long as t, or getView indexes past its end.
     */
    public ResultListAdapter(Activity a, String[] t, String[] q, Integer[] i, String[] r, String[] s) {
        super(a, R.layout.customlistresult,t);
        //constructor to get values
        activity = a;
        titles = t;
        questions = q;
        icons = i;
        results = r;
        answers = s;


    }
    @Override
    public View getView(int position, View arg1, ViewGroup arg2) {

        //creating the object for custom list
        LayoutInflater inflater = activity.getLayoutInflater();
        // A new row is inflated on every call and arg1 is not reused, so nothing from an earlier
        // row carries over.
        View listViewItem = inflater.inflate(R.layout.customlistresult, null, true);

        TextView textViewTitle = (TextView) listViewItem.findViewById(R.id.title);
        ImageView imageViewIcon = (ImageView) listViewItem.findViewById(R.id.icon);
        TextView textViewQuest = (TextView) listViewItem.findViewById(R.id.txtQuest);
        TextView TextViewAns = (TextView) listViewItem.findViewById(R.id.txtAns);
        RelativeLayout backLayout = (RelativeLayout) listViewItem.findViewById(R.id.customLayoutBack);
        //init text view with title
        textViewTitle.setText(titles[position]);
        //adding image
        imageViewIcon.setImageResource(icons[position]);

        textViewQuest.setText(questions[position]);
        TextViewAns.setText(answers[position]);
        // "correct", "incorrect" and "un" give green, red and yellow; any other value keeps the
        // layout's own background, and a null entry throws NullPointerException.
        if (results[position].equals("correct")) {
            backLayout.setBackgroundResource(R.color.ltGreen);
        } else if (results[position].equals("incorrect")) {
            backLayout.setBackgroundResource(R.color.ltRed);
        } else if (results[position].equals("un")) {
            backLayout.setBackgroundResource(R.color.ltYellow);

        }
        return listViewItem;
    }
}
