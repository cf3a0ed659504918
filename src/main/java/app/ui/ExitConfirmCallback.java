package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.torbetec.convertor.Main2Activity;
import com.yandex.mobile.ads.impl.D2_2;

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
        View dr = drawerLayout.e(GravityCompat.START);
        // A missing start view counts as this condition being met, so the press falls through to
        // the exit logic.
        if (!(dr != null ? DrawerLayout.n(dr) : true)) {
            drawerLayout.c();
            return;
        }
        // second press within the delay closes the activity
        if(activity.isInitialized) {
            activity.finish();
            return;

        }
            // The activity's isInitialized flag arms exit. It stays set until the delayed task
            // below clears it.
            activity.isInitialized=true;

        View view =activity.findViewById(android.R.id.content);
        String msg ="" + activity.getResources().getString(2131951960);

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

        Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        final TypedArray snackbarStyle =
                context.obtainStyledAttributes(q1.i_2.B);
        final int primaryBtnStyleId = snackbarStyle.getResourceId(0, -1);
        final int secondaryBtnStyleId = snackbarStyle.getResourceId(1, -1);
        snackbarStyle.recycle();
        final SnackbarContentLayout content;
        // Which layout is inflated depends on whether both styled attributes resolved to a
        // resource.
        if ((primaryBtnStyleId != -1) && (secondaryBtnStyleId != -1)) {
            content = (SnackbarContentLayout)
                    inflater.inflate(2131558541, parent, false);
        } else {
            content = (SnackbarContentLayout)
                    inflater.inflate(2131558453, parent, false);
        }

        q1.i_2 snackbar = new q1.i_2(context, parent, content, content);

        ((SnackbarContentLayout) snackbar.i.getChildAt(0))
                .b.setText(msg);

        snackbar.k = -1;
        W.l_2 snackbarManager = W.l_2.n();
        int duration = snackbar.k;
        // A value of -2 passes through unchanged. On API 29 and up, other values are adjusted by
        // D2_2.c.
        if (duration == -2) {
            duration = -2;
        } else if (Build.VERSION.SDK_INT >= 29) {
            duration = D2_2.c(snackbar.A, duration);
        }
        q1.f_2 cb = snackbar.t;
        // If this callback's record is already current, its duration is updated and pending
        // timeouts are removed before rescheduling, so an old timer cannot end it early. Otherwise
        // it is queued as next, reusing an existing next record for the same callback.
        synchronized (snackbarManager.b) {
            if (snackbarManager.p(cb)) {
                q1.k_2 record = (q1.k_2) snackbarManager.d;
                record.b = duration;
                // Make sure we remove any timeouts for the SnackbarRecord
                ((Handler) snackbarManager.c).removeCallbacksAndMessages(record);
                snackbarManager.z((q1.k_2) snackbarManager.d);
            } else {
                q1.k_2 next = (q1.k_2) snackbarManager.e;
                if (next != null && next.a.get() == cb) {
                    ((q1.k_2) snackbarManager.e).b = duration;
                } else {
                    snackbarManager.e = new q1.k_2(duration, cb);
                }

                q1.k_2 current = (q1.k_2) snackbarManager.d;
                if (current == null || !snackbarManager.c(current, 4)) {
                    snackbarManager.d = null;
                    snackbarManager.A();
                }
            }
        }


        // The handler runs on the calling thread's looper. For example, presses at 0 s and 1.5 s
        // exit, while a press at 2.5 s shows the message again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                activity.isInitialized=false;
            }
        }, 2000);


    }
}
