package app.quiz;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvevel.targetafcat.R;

/**
 * The row count comes from titles through super. icons, subheadings and starIcons need at least
 * that many entries or getView throws ArrayIndexOutOfBoundsException.
 */
public class SetListAdapter extends ArrayAdapter<String> {
    //List Adapter class to show rows with title, icon, subheading and star

    public final Activity activity; // activity or context of application
    public final String[] titles; // array of title of each rows
    public final String[] subheadings; // array of subheadings of each rows
    public final Integer[] icons; // array of icons of each rows
    public final Integer[] starIcons; // array of star icons rows of each rows

    //constructor to get values of each row
    public SetListAdapter(Activity a, String[] t,Integer[] n, String[] s, Integer[] q ) {
        super(a, R.layout.customlistresult,t);
        activity = a;
        titles = t;
        icons = n;
        subheadings = s;
        starIcons = q;
    }
    @Override
    public View getView(int position, View arg1, ViewGroup arg2) {

        //creating the object for custom list
        LayoutInflater inflater = activity.getLayoutInflater();
        // Rows use customlistset whatever layout id was given to super. A fresh view is built on
        // every call and arg1 is ignored.
        View listViewItem = inflater.inflate(R.layout.customlistset, null, true);

        TextView textViewTitle = (TextView) listViewItem.findViewById(R.id.title);
        ImageView imageViewIcon = (ImageView) listViewItem.findViewById(R.id.icon);
        TextView textViewSubheading = (TextView) listViewItem.findViewById(R.id.txtSubheading);
        ImageView imageViewStar = (ImageView) listViewItem.findViewById(R.id.iconStar);

        //init text view with title and subheading
        textViewTitle.setText(titles[position]);
        textViewSubheading.setText(subheadings[position]);

        //adding image
        imageViewIcon.setImageResource(icons[position]);
        // Integer entries are unboxed into resource ids, so a null entry throws
        // NullPointerException.
        imageViewStar.setImageResource(starIcons[position]);

        return listViewItem;
    }
}
