/*
 * Builds a fixed list of converter titles from string resources, shows it through one of two
 * adapters chosen by the theme preference, and forwards row taps to ListItemClickListener, which
 * opens the activity whose label equals the tapped title. The titles therefore have to match the
 * screens' manifest labels. The adapters are made once per view creation; applyTheme only swaps
 * which one the list uses and recolours the window, and it runs again on every resume.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.torbetec.convertor.R;

import app.textwatch.ListItemClickListener;

/**
 * List of the converter screens by title. Its row layout and the window background follow the
 * "темы" preference.
 */
public class ConverterListFragment extends Fragment {

    public ListView listView;
    public ArrayAdapter darkAdapter;
    public ArrayAdapter lightAdapter;
    public static final int DEFAULT_POSITION = 0;


    /**
     * Holds the last value read by applyTheme; each call reads the preference afresh.
     */
    public String themeName;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; the list itself is set up in onViewCreated once the view exists.
        View view = inflater.inflate(R.layout.fragment_theme_list, container, false);
        return view;
    }

    /**
     * Runs after onCreateView returns the view, and rebuilds the titles, adapters and tap handling
     * each time the view is recreated.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Array order is display order, with 28 entries. DEFAULT_POSITION 0 is the first entry.
        String[] titles = new String[]{getResources().getString(2131951959), getResources().getString(2131951961),
                getResources().getString(2131951723),
                getResources().getString(2131951729),
                getResources().getString(2131951746),
                getResources().getString(2131951835),
                getResources().getString(2131951800),
                getResources().getString(2131951799),
                getResources().getString(2131951909),
                getResources().getString(2131951917),
                getResources().getString(2131951918),
                getResources().getString(2131951919),
                getResources().getString(2131951935), getResources().getString(2131951936),
                getResources().getString(2131951937), getResources().getString(2131951938),
                getResources().getString(2131951941),
                getResources().getString(2131951939),getResources().getString(2131951940),
                getResources().getString(2131951942),
                getResources().getString(2131951947),
                getResources().getString(2131951951),
                getResources().getString(2131951967),
                getResources().getString(2131951697),
                getResources().getString(2131951701), getResources().getString(2131951733),
                getResources().getString(2131951756),
                getResources().getString(2131951757)};


        // applyTheme dereferences this field, so it has to be assigned before applyTheme is
        // called.
        this.listView = view.findViewById(R.id.listViewTheme);

        // Both adapters wrap the same array and differ only in row layout, so switching adapters
        // keeps the items.
        this.darkAdapter = new ArrayAdapter<String>(getActivity(), R.layout.listview_custom_spinner_dark,titles);
        this.lightAdapter = new ArrayAdapter<String>(getActivity(), R.layout.listview_custom_spinner_dark2,titles);




        // Must run after both adapters exist, since it installs one of them.
        applyTheme();


        // Registered after an adapter is in place; a tap looks the tapped title up among this
        // app's activity labels.
        listView.setOnItemClickListener(new ListItemClickListener(1,this));
    }
    /**
     * The color goes to the window decor view, so it covers the whole activity window. A missing
     * or unknown value gets the same look as "Темная".
     */
    public final void applyTheme(){
        // The default keeps themeName non-null when the key is absent, so the contains checks
        // below always have a string.
        themeName = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("темы", "");



        // Checked first and returns at once, so a value containing both words gets the dark look.
        if (themeName.contains("Темная")) {
            listView.setAdapter(darkAdapter);
            getActivity().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#4d4f4f"));
            return;
        }
        if (themeName.contains("Светлая")) {

            listView.setAdapter(lightAdapter);
            getActivity().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#ffffff"));
        } else if (!(themeName.contains("Светлая")) & !(themeName.contains("Темная"))) {
            listView.setAdapter(darkAdapter);
            getActivity().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#4d4f4f"));
        }
    }


    /**
     * On first show this runs after onViewCreated, so both adapters exist when applyTheme installs
     * one again.
     */
    @Override
    public final void onResume() {
        // Re-reads the preference on each call, so a changed value takes effect here.
        super.onResume();
        applyTheme();
    }
}
