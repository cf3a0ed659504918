package app.ui;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.snackbar.Snackbar;
import com.torbetec.convertor.Main2Activity;
import com.torbetec.convertor.R;

/**
 * Handles back presses. An open start drawer is closed first. Otherwise the first press shows a
 * message and starts a 2000 ms window, and a second press inside that window finishes the
 * activity.
 */
public final class ExitConfirmCallback extends OnBackPressedCallback {

    public final com.torbetec.convertor.Main2Activity activity;
    public final DrawerLayout drawerLayout;

    public ExitConfirmCallback(com.torbetec.convertor.Main2Activity activity, DrawerLayout drawerLayout) {
        // Enabled from construction, so every back press reaches this callback while it is
        // registered.
        super(true);
        this.activity = activity;
        this.drawerLayout = drawerLayout;
    }

    @Override
    public final void handleOnBackPressed() {
        // A missing start view counts as a closed drawer, so the press falls through to the exit
        // logic.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
            return;
        }
        // second press within the delay closes the activity
        if(activity.backPressedOnce) {
            activity.finish();
            return;

        }
            // The activity's backPressedOnce flag arms exit. It stays set until the delayed task
            // below clears it.
            activity.backPressedOnce=true;

        View view =activity.findViewById(android.R.id.content);
        String msg = activity.getResources().getString(R.string.press_again_to_exit);

        // Walks up from the content view. The first CoordinatorLayout wins, and reaching the
        // content FrameLayout itself also stops the walk. Any other FrameLayout is kept as a
        // fallback while the walk continues upward.
        ViewGroup parent = null;
        do {
            if (view instanceof CoordinatorLayout) {
                parent=(ViewGroup)view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    parent=(ViewGroup)view;
                    break;
                }

                // It's not the content view but we'll use it as our fallback
                parent=(ViewGroup)view;
            }
            if (view != null) {
                final ViewParent viewParent = view.getParent();

                view = (viewParent instanceof View) ? (View) viewParent : null;
            }
        } while (view != null);

        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        Snackbar.make(parent, msg, Snackbar.LENGTH_SHORT).show();


        // The handler runs on the calling thread's looper. For example, presses at 0 s and 1.5 s
        // exit, while a press at 2.5 s shows the message again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                activity.backPressedOnce=false;
            }
        }, 2000);


    }
}
