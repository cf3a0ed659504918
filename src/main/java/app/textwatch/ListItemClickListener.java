/*
 * Maps a tapped row to an activity of this app by comparing the row's text with each declared
 * activity's label, then starts the first match from the fragment. The package's activity list is
 * read on every click, so a label must be unique for the intended screen to open.
 */
package app.textwatch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

/**
 * Row clicks of the converter list (kind 1) and of the favourites (kind 2). Both lists show the
 * screens' labels, so a row opens the activity whose manifest label is the row's text; a row that
 * names no screen, such as the empty favourites placeholder, opens nothing.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {

    public final int kind;
    public final Fragment fragment;

    public ListItemClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // String.valueOf turns a null item into "null", so the comparison below never works on
        // null.
        String label = String.valueOf(parent.getItemAtPosition(position));
        Context context = fragment.requireContext();
        PackageManager pm = context.getPackageManager();
        try {
            for (ActivityInfo info : pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (label.equals(String.valueOf(info.loadLabel(pm)))) {
                    // setClassName with this context's package limits the target to this app's own
                    // activities.
                    fragment.startActivity(new Intent().setClassName(context, info.name));
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
