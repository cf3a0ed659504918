package app.ui;

import android.graphics.Color;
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
 * List of theme names. Its row layout and the window background follow the "темы" preference.
 */
public class ThemeListFragment extends Fragment {

    public ListView listView;
    public ArrayAdapter darkAdapter;
    public ArrayAdapter lightAdapter;
    public static final int DEFAULT_POSITION = 0;


    public String themeName;

    @Override
    public final View r(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131558431, container, false);
        return view;
    }

    @Override
    public final void z(View view) {
        // Array order is display order, with 28 entries. DEFAULT_POSITION 0 is the first entry.
        String[] theme = new String[]{h().getString(2131951959), h().getString(2131951961),
                h().getString(2131951723),
                h().getString(2131951729),
                h().getString(2131951746),
                h().getString(2131951835),
                h().getString(2131951800),
                h().getString(2131951799),
                h().getString(2131951909),
                h().getString(2131951917),
                h().getString(2131951918),
                h().getString(2131951919),
                h().getString(2131951935), h().getString(2131951936),
                h().getString(2131951937), h().getString(2131951938),
                h().getString(2131951941),
                h().getString(2131951939),h().getString(2131951940),
                h().getString(2131951942),
                h().getString(2131951947),
                h().getString(2131951951),
                h().getString(2131951967),
                h().getString(2131951697),
                h().getString(2131951701), h().getString(2131951733),
                h().getString(2131951756),
                h().getString(2131951757)};


        this.listView = view.findViewById(R.id.listViewTheme);

        // Both adapters wrap the same array and differ only in row layout, so switching adapters
        // keeps the items.
        this.darkAdapter = new ArrayAdapter<String>(c(), 2131558478,theme);
        this.lightAdapter = new ArrayAdapter<String>(c(), 2131558479,theme);




        // Must run after both adapters exist, since it installs one of them.
        applyTheme();


        listView.setOnItemClickListener(new ListItemClickListener(1,this));
    }
    /**
     * The color goes to the window decor view, so it covers the whole activity window. A missing
     * or unknown value gets the same look as "Темная".
     */
    public final void applyTheme(){
        themeName = PreferenceManager.getDefaultSharedPreferences(c()).getString("темы", "");



        if (themeName.contains("Темная")) {
            listView.setAdapter(darkAdapter);
            c().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#4d4f4f"));
            return;
        }
        if (themeName.contains("Светлая")) {

            listView.setAdapter(lightAdapter);
            c().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#ffffff"));
        } else if (!(themeName.contains("Светлая")) & !(themeName.contains("Темная"))) {
            listView.setAdapter(darkAdapter);
            c().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#4d4f4f"));
        }
    }


    @Override
    public final void v() {
        // Re-reads the preference on each call, so a changed value takes effect here.
        E_3 = true;
        applyTheme();
    }
}
