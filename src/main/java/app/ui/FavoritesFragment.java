/*
 * Lists the labels stored as favourites in default preferences and lets a tap open the matching
 * screen through ListItemClickListener. onViewCreated makes one list shared by two adapters;
 * onResume refills that list from keys "1" to "28" on every return, adds a placeholder when
 * nothing is stored, and then calls applyTheme, which picks the adapter and background from the
 * theme preference.
 */
package app.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.torbetec.convertor.R;

import java.util.ArrayList;

import app.textwatch.ListItemClickListener;

/**
 * Shows the favourite screens' labels stored in default preferences under keys "1" through "28".
 */
public class FavoritesFragment extends Fragment {

    /**
     * Receives the background colour; unlike the other screens this one colours only its own
     * container, not the window.
     */
    public LinearLayout containerLayout;
    public ListView listView;
    public ArrayList favoriteItems;
    public ArrayAdapter lightAdapter;
    public ArrayAdapter darkAdapter;
    public String pendingTheme = "";
    public String themeName = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        listView = view.findViewById(R.id.listViewHistory);
        containerLayout = view.findViewById(R.id.container);
        // Both adapters wrap this one list, so changes to it show through whichever adapter is
        // set.
        favoriteItems = new ArrayList();

        // Created once per view; onResume later changes only the list contents, never these
        // instances.
        darkAdapter = new ArrayAdapter(getActivity().getApplicationContext(), R.layout.listview_custom_spinner_dark, favoriteItems);
        lightAdapter = new ArrayAdapter(getActivity().getApplicationContext(), R.layout.listview_custom_spinner_dark2, favoriteItems);
        applyTheme();

        // Keeps the list scrolled to the newest (last) row whenever the data changes.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        // Taps match the row text against activity labels, so a stored value must be a screen's
        // label for its row to open anything.
        listView.setOnItemClickListener(new ListItemClickListener(2, this));

    }

    public final void applyTheme() {
        // Every test uses contains, so any stored value mentioning a theme word counts as that
        // theme.
        themeName = PreferenceManager.getDefaultSharedPreferences(
                getActivity()).getString("темы", "");
        // These are separate checks, so a value holding both words ends with the "Светлая" look. A
        // missing value gets the "Темная" look.
        if (themeName.contains("Темная")) {
            containerLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));

            listView.setAdapter(darkAdapter);
        }
        if (themeName.contains("Светлая")) {
            containerLayout.setBackgroundColor(Color.parseColor("#ffffff"));

            listView.setAdapter(lightAdapter);
        }
        if (!(themeName.contains("Светлая")) & !(themeName.contains("Темная"))) {
            listView.setAdapter(darkAdapter);
            containerLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
        }
    }

    /**
     * Runs after onViewCreated, so favoriteItems and both adapters already exist when it is
     * entered.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Cleared first so repeated calls do not duplicate entries.
        favoriteItems.clear();
        // Keys are tried as the strings "1", "2", up to "28"; the loop ends when i reaches 29.
        int i = 1;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Gaps are skipped and key order is kept. For example, if only "3" and "7" exist, two rows
        // appear in that order.
        while (i < 29) {
            // The null default marks an absent key; any stored string, whatever its content,
            // becomes a row.
            String value = preferences.getString("" + i, null);
            if (value != null) {
                favoriteItems.add(value);
                // Called on every pass, present or not, so the dark adapter sees each addition.
                darkAdapter.notifyDataSetChanged();
            } else {
                darkAdapter.notifyDataSetChanged();
            }
            i++;
        }

        // The placeholder goes into the same list, so it shows and takes clicks like any entry.
        if (favoriteItems.isEmpty()) {// если история пуста, показываем заглушку
            // Added only when no key held a value, so the list always has at least one row after
            // onResume.
            favoriteItems.add(getResources().getString(R.string.net_izbrannogo));
            darkAdapter.notifyDataSetChanged();
        }
        // Must stay after filling the list. Setting the adapter again refreshes the light adapter,
        // which is never notified above.
        applyTheme();
    }
}
