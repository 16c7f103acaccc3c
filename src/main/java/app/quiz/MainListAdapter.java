package app.quiz;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvevel.targetafcat.R;

/**
 * The row count comes from titles through super. subheadings, icons, progress and maxProgress are
 * read at the same position and need at least that many entries.
 */
public class MainListAdapter extends ArrayAdapter<String> {
    //List Adapter class to show rows with title, icon, subheading and progress

    public final Activity activity; // activity or context of application
    public final String[] titles; // array of title of each rows
    public final String[] subheadings; // array of subheadings of each rows
    public final Integer[] icons; // array of icons of each rows
    public final Integer[] progress; // array of progress value of each rows
    public final Integer[] maxProgress; // array of maximum value of progress of each rows

    //constructor to get values of each row
    public MainListAdapter(Activity a, String[] t, String[] s, Integer[] n, Integer[] p, Integer[] m ) {
        super(a, R.layout.customlistresult,t);
        activity = a;
        titles = t;
        icons = n;
        subheadings = s;
        progress = p;
        maxProgress = m;
    }
   @Override
   public View getView(int position, View arg1, ViewGroup arg2) {

        //creating the object for custom list
       LayoutInflater inflater = activity.getLayoutInflater();
       // A fresh row is inflated from custom_mainactivitylist on every call; arg1 is not reused.
       View listViewItem = inflater.inflate(R.layout.custom_mainactivitylist, null, true);

       TextView textViewTitle = (TextView) listViewItem.findViewById(R.id.txtHeading);
       ImageView imageViewIcon = (ImageView) listViewItem.findViewById(R.id.imageView);
       TextView textViewSubheading = (TextView) listViewItem.findViewById(R.id.txtSubheading);
       // The maximum is set before the progress, so progress is measured against this row's
       // maximum rather than the bar's default of 100. For example, max 50 and progress 30 fill
       // 60% of the bar.
       ProgressBar progressBar = (ProgressBar) listViewItem.findViewById(R.id.progressBarMain);
       //init text view with title and subheading
        textViewTitle.setText(titles[position]);
        textViewSubheading.setText(subheadings[position]);

        //adding image
        imageViewIcon.setImageResource(icons[position]);

       //adding maximum value of progress
       progressBar.setMax(maxProgress[position]);

       //adding set progress bar by getting progress value from array
       progressBar.setProgress(progress[position]);

        return listViewItem;
    }
}
