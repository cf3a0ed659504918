package app.ui;

import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.torbetec.convertor.Main2Activity;

import g.D_2;
import g.b_2;
import g.t_2;

/**
 * Keeps the drawer arrow drawable in step with the drawer's slide progress. The delegate is built
 * from the toolbar when one is given, otherwise from the host activity.
 */
public final class NavDrawerToggle {

    public final i.h arrowDrawable;
    @StringRes
    public final int openDescRes;
    @StringRes
    public final int closeDescRes;
    public final DrawerLayout drawerLayout;
    public final b_2 delegate;

    public boolean flipped;
    public final com.torbetec.convertor.Main2Activity activity;

    /**
     * Sets up the drawer toggle either on the given toolbar or, when no toolbar is given,
     * on the host activity's delegate.
     */
    public NavDrawerToggle(com.torbetec.convertor.Main2Activity activity,com.torbetec.convertor.Main2Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // If the toolbar is not used, a delegate is retrieved from the activity.
        this.activity = activity;


        // When the toolbar's button view toolbar.e is null, the saved description stays null.
        flipped = false;

        if (toolbar != null) {
            E0.c_2 temp = new E0.c_2();
            temp.b = toolbar;
            temp.c = toolbar.n();
            View navButton = toolbar.e;
            temp.d = navButton != null ? navButton.getContentDescription() : null;

            delegate = temp;
            View.OnClickListener myListener = new com.google.android.material.datepicker.j_2(2, this);
            toolbar.e();
            toolbar.e.setOnClickListener(myListener);
        } else {
            D_2 d= (D_2) hostActivity.e();
            delegate =new t_2(d,2);
        }


        this.drawerLayout = drawerLayout;
        openDescRes = 2131951903;
        closeDescRes = 2131951902;
        // Must come after delegate is assigned, because the drawable is built from delegate.j().
        arrowDrawable = new i.h(delegate.j());
        delegate.f();
    }

    /**
     * Only exactly 1 sets the mirror flag and only exactly 0 clears it. Values in between keep the
     * last flag, so the arrow stays mirrored while closing until 0 is reached. Each redraw happens
     * only on an actual change.
     */
    public void setProgress(float progress) {
        i.h drawable = this.arrowDrawable;
        // the arrow is mirrored when fully open and restored when fully closed
        if (progress == 1f) {
            if (!drawable.i) {
                drawable.i = true;
                drawable.invalidateSelf();
            }
        } else if (progress == 0f) {
            if (drawable.i) {
                drawable.i = false;
                drawable.invalidateSelf();
            }
        }
        if (drawable.j != progress) {
            drawable.j = progress;
            drawable.invalidateSelf();
        }
    }
}
