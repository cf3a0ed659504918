/*
 * Fragment that owns the state BottlesButtonListener works on: an input field, a result list
 * shared by two adapters and the divisor table. onCreateView wires the calculate and clear buttons
 * to listeners holding this fragment; the listener fills resultItems and creates the adapters, and
 * applyTheme, run again on every resume, chooses an adapter and colours from the theme preference.
 * The views are plain public fields set in onCreateView, so applyTheme needs that method to have
 * run first.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torbetec.convertor.R;

import java.util.ArrayList;

/**
 * Shows how many bottles of each size in bottleSizes hold the entered volume, styled from the
 * stored "темы" preference.
 */
public class BottlesFragment extends Fragment {

    public EditText inputField;

    public TextView titleView;

    public TextView captionView;
    /**
     * Holds the last value read by applyTheme; each call reads the preference again rather than
     * using it.
     */
    public String themeName;

    /**
     * Created by BottlesButtonListener, not here; null until the first successful calculation and
     * replaced by a new instance on each one.
     */
    public ArrayAdapter darkAdapter;

    /**
     * Counterpart shown under the "Светлая" theme, created and replaced together with darkAdapter.
     */
    public ArrayAdapter lightAdapter;

    public ListView listView;
    /**
     * Filled only by BottlesButtonListener; both adapters display this same list.
     */
    public ArrayList resultItems;

    /**
     * Each value is a divisor for the entered volume and becomes one result row. Values must stay
     * nonzero. Example: 1.5 / 0.75 = 2.
     */
    public final double[] bottleSizes = {0.05d, 0.2d, 0.25d, 0.33d, 0.375d, 0.38d, 0.45d, 0.5d, 0.7d, 0.75d, 1.0d, 1.5d, 1.75d, 2.0d, 5.0d, 10.0d, 19.0d};

    public final void applyTheme() {
        // A missing preference yields "", which matches neither name and falls through to the last
        // branch.
        this.themeName = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("темы", "");
        // The dark theme uses darkAdapter, which is built on listview_custom_spinner_dark. The
        // light theme uses lightAdapter.
        if (this.themeName.contains("Темная")) {
            // Before the first calculation the adapters are null, so the list is left without an
            // adapter.
            this.listView.setAdapter(this.darkAdapter);
            this.titleView.setTextColor(Color.parseColor("#ffffff"));
            this.inputField.setHintTextColor(Color.parseColor("#ffffff"));
            this.captionView.setTextColor(Color.parseColor("#ffffff"));
            // The cache colour hint tells the list it is drawn on a solid background of this
            // colour; both named themes use the same value.
            this.listView.setCacheColorHint(Color.rgb(36, 33, 32));
            getActivity().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#4d4f4f"));
        } else if (this.themeName.contains("Светлая")) {
            this.listView.setAdapter(this.lightAdapter);
            this.titleView.setTextColor(Color.parseColor("#4d4f4f"));
            this.inputField.setHintTextColor(Color.parseColor("#4d4f4f"));
            this.captionView.setTextColor(Color.parseColor("#4d4f4f"));
            this.listView.setCacheColorHint(Color.rgb(36, 33, 32));
            getActivity().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#ffffff"));
        } else if (!this.themeName.contains("Светлая") & !this.themeName.contains("Темная")) {
            this.listView.setAdapter(this.darkAdapter);
            this.titleView.setTextColor(Color.parseColor("#ffffff"));
            this.inputField.setHintTextColor(Color.parseColor("#ffffff"));
            this.captionView.setTextColor(Color.parseColor("#ffffff"));
            getActivity().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#4d4f4f"));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_rates, viewGroup, false);
        Button clearButton = view.findViewById(R.id.clearButton);
        this.inputField = view.findViewById(R.id.editText2);
        this.listView = view.findViewById(R.id.listView1);
        // A fresh list is made on every inflation; the adapters built later wrap this same
        // instance.
        this.resultItems = new ArrayList();
        this.titleView = view.findViewById(R.id.textView3);
        this.captionView = view.findViewById(R.id.textView2);
        // Mode 0 runs the calculation and mode 1 the clear path of BottlesButtonListener's switch.
        view.findViewById(R.id.volumeButton).setOnClickListener(new BottlesButtonListener(this, 0));
        clearButton.setOnClickListener(new BottlesButtonListener(this, 1));
        return view;
    }

    @Override
    public final void onResume() {
        // Re-reads the theme preference on every call, so a changed setting is applied here.
        super.onResume();
        applyTheme();
    }
}
