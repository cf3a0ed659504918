/*
 * Puts a fresh SettingsFragment in the activity's content area each time the activity is created.
 */
package com.torbetec.convertor;

import android.app.Activity;
import android.os.Bundle;

import app.ui.SettingsFragment;

/** Hosts SettingsFragment, which the drawer's "Настройки" opens. */
public class SettingsActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, a recreate included, and replace leaves only this fragment in
        // the content area.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }
}
