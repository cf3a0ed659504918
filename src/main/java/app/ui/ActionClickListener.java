/*
 * Dispatches a click by kind, casting owner to what that kind needs: a NavDrawerToggle for 2, a
 * FragmentActivity for 5 and an Activity for 6. The owner passed in must match the kind or the
 * cast fails at click time; any other kind does nothing.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's own click listener; the kind picks what a click does: 2 opens or closes the main
 * screen's drawer; 5 opens KursRublja's date picker; 6 closes eula once it is accepted.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                DrawerLayout drawer = ((NavDrawerToggle) owner).drawerLayout;
                // isDrawerVisible is also true while the drawer is only partly open, so a tap
                // during a slide closes it.
                if (drawer.isDrawerVisible(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
                return;
            }
            case 5:
                new DatePickerFragment().show(((FragmentActivity) owner).getSupportFragmentManager(), "datePicker");
                return;
            case 6:
                ((Activity) owner).finish();
                return;
        }
    }
}
