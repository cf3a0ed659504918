/*
 * Stateless static helpers that move text between fields, bundles and preferences; two of them
 * change the StringBuilder they are given, so its contents after the call differ from before.
 */
package util;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

/**
 * What the converter screens do alike with their fields and their per-screen settings file.
 */
public final class EditTextHelper {

    /** Keeps the field's text in the bundle under the key. */
    public static void saveText(EditText field, Bundle state, String key) {
        // A later save under the same key overwrites the earlier text in the bundle.
        state.putString(key, field.getText().toString());
    }

    /** Shows the value in plain Java notation after the builder's text: the "Научный" format. */
    public static void appendAndSetText(StringBuilder builder, double value, EditText field) {
        // append(double) uses Double.toString, so 1e-12 shows as 1.0E-12 and 0.5 as 0.5.
        builder.append(value);
        field.setText(builder.toString());
    }

    /** Empties the preferences file. */
    public static void clearPreferences(SharedPreferences preferences) {
        // apply empties the in-memory preferences at once and writes to disk in the background.
        preferences.edit().clear().apply();
    }

    /** Reads the flag stored under the builder's prefix followed by the name. */
    public static boolean readBoolean(StringBuilder prefix, String name, SharedPreferences preferences,
                                      boolean defaultValue) {
        // Appends to the caller's builder, so reusing it makes the key grow: prefix "a" with name
        // "b" reads "ab", and a second call with "c" reads "abc".
        prefix.append(name);
        return preferences.getBoolean(prefix.toString(), defaultValue);
    }
}
