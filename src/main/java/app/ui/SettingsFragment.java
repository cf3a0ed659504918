package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.widget.Toast;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public  SettingsFragment(){

    }



    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addPreferencesFromResource( 2132148225);
    }

    @Override
    public final void onPause() {

        // Listening only between onResume and onPause means changes show toasts only while this
        // screen is visible.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

       getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
        // Each watched key shows a centred toast, since gravity 17 is Gravity.CENTER. Duration 0
        // is short and 1 is long.
        if (s.equals("темы")) {
            final Toast makeText = Toast.makeText(this.getActivity().getApplicationContext(), (CharSequence)"Тема изменена", 0);
            makeText.setGravity(17, 0, 0);
            makeText.show();
        }
        if (s.equals("формат")) {
            final Toast makeText2 = Toast.makeText(this.getActivity().getApplicationContext(), (CharSequence)"Вид отображения числа изменен", 0);
            makeText2.setGravity(17, 0, 0);
            makeText2.show();
        }
        if (s.equals("analitic")) {
            final Toast makeText3 = Toast.makeText(this.getActivity().getApplicationContext(), 2131951754, 0);
            makeText3.setGravity(17, 0, 0);
            makeText3.show();
            // This key also recreates the activity so the change applies at once.
            this.getActivity().recreate();
        }
        if (s.equals("показать_конвертер")) {
            final Toast makeText4 = Toast.makeText(this.getActivity().getApplicationContext(), (CharSequence)"Изменения вступят в силу после перезапуска", 1);
            makeText4.setGravity(17, 0, 0);
            makeText4.show();
        }
    }

    /**
     * The int argument is ignored.
     */
    public SettingsFragment(int i) {
    }
}
