/*
 * Shows the preference screen built from the settings XML and reacts to changes of some of its
 * keys. The change listener is registered in onResume and removed in onPause, so callbacks only
 * arrive while the fragment is resumed. Each watched key shows a centred toast; the "analitic" key
 * also recreates the host activity, while "показать_конвертер" only shows a longer toast, since
 * its change takes effect after a restart.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.Gravity;
import android.widget.Toast;

import com.torbetec.convertor.R;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public  SettingsFragment(){

    }



    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addPreferencesFromResource(R.xml.settings);
    }

    @Override
    public final void onPause() {

        // Removed before super.onPause so no change callback reaches a paused fragment.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

       // Registered after super.onResume, matching the removal in onPause.
       getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
        // Each watched key shows a centred toast.
        if (s.equals("темы")) {
            final Toast makeText = Toast.makeText(this.getActivity().getApplicationContext(), "Тема изменена", Toast.LENGTH_SHORT);
            makeText.setGravity(Gravity.CENTER, 0, 0);
            makeText.show();
        }
        if (s.equals("формат")) {
            final Toast makeText2 = Toast.makeText(this.getActivity().getApplicationContext(), "Вид отображения числа изменен", Toast.LENGTH_SHORT);
            makeText2.setGravity(Gravity.CENTER, 0, 0);
            makeText2.show();
        }
        if (s.equals("analitic")) {
            final Toast makeText3 = Toast.makeText(this.getActivity().getApplicationContext(), R.string.analitic_changed, Toast.LENGTH_SHORT);
            makeText3.setGravity(Gravity.CENTER, 0, 0);
            makeText3.show();
            // Recreating the activity rebuilds it so the new value is read on creation.
            this.getActivity().recreate();
        }
        if (s.equals("показать_конвертер")) {
            // A long toast, unlike the others, as this message asks for a restart.
            final Toast makeText4 = Toast.makeText(this.getActivity().getApplicationContext(), "Изменения вступят в силу после перезапуска", Toast.LENGTH_LONG);
            makeText4.setGravity(Gravity.CENTER, 0, 0);
            makeText4.show();
        }
    }

    /**
     * The argument is ignored; this builds the same fragment as the no-argument constructor.
     */
    public SettingsFragment(int i) {
    }
}
