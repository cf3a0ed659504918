package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.torbetec.convertor.Main2Activity;
import com.torbetec.convertor.R;

/**
 * Keeps the drawer arrow drawable in step with the drawer's slide progress. The delegate is built
 * from the toolbar when one is given, otherwise from the host activity.
 */
public final class NavDrawerToggle implements DrawerLayout.DrawerListener {

    public final DrawerArrowDrawable arrowDrawable;
    @StringRes
    public final int openDescRes;
    @StringRes
    public final int closeDescRes;
    public final DrawerLayout drawerLayout;
    public final ActionBarDrawerToggle.Delegate delegate;

    public boolean flipped;
    public final com.torbetec.convertor.Main2Activity activity;

    /**
     * Sets up the drawer toggle either on the given toolbar or, when no toolbar is given,
     * on the host activity's delegate.
     */
    public NavDrawerToggle(com.torbetec.convertor.Main2Activity activity,com.torbetec.convertor.Main2Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // If the toolbar is not used, a delegate is retrieved from the activity.
        this.activity = activity;


        // When the toolbar has no navigation description, the saved description stays null.
        flipped = false;

        if (toolbar != null) {
            final Drawable navIcon = toolbar.getNavigationIcon();
            final CharSequence navDescription = toolbar.getNavigationContentDescription();
            delegate = new ActionBarDrawerToggle.Delegate() {
                @Override
                public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
                    toolbar.setNavigationIcon(upDrawable);
                    setActionBarDescription(contentDescRes);
                }

                @Override
                public void setActionBarDescription(int contentDescRes) {
                    if (contentDescRes == 0) {
                        toolbar.setNavigationContentDescription(navDescription);
                    } else {
                        toolbar.setNavigationContentDescription(contentDescRes);
                    }
                }

                @Override
                public Drawable getThemeUpIndicator() {
                    return navIcon;
                }

                @Override
                public Context getActionBarThemedContext() {
                    return toolbar.getContext();
                }

                @Override
                public boolean isNavigationVisible() {
                    return true;
                }
            };
            toolbar.setNavigationOnClickListener(new ActionClickListener(2, this));
        } else {
            delegate = hostActivity.getDrawerToggleDelegate();
        }


        this.drawerLayout = drawerLayout;
        openDescRes = R.string.navigation_drawer_open;
        closeDescRes = R.string.navigation_drawer_close;
        // Must come after delegate is assigned, because the drawable is built from its themed
        // context.
        arrowDrawable = new DrawerArrowDrawable(delegate.getActionBarThemedContext());
        delegate.getThemeUpIndicator();
    }

    /** Puts the arrow on the toolbar in the drawer's current state. */
    public void syncState() {
        boolean open = drawerLayout.isDrawerOpen(GravityCompat.START);
        setProgress(open ? 1f : 0f);
        delegate.setActionBarUpIndicator(arrowDrawable, open ? closeDescRes : openDescRes);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setProgress(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setProgress(1f);
        delegate.setActionBarDescription(closeDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setProgress(0f);
        delegate.setActionBarDescription(openDescRes);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /**
     * Only exactly 1 sets the mirror flag and only exactly 0 clears it. Values in between keep the
     * last flag, so the arrow stays mirrored while closing until 0 is reached. Each redraw happens
     * only on an actual change.
     */
    public void setProgress(float progress) {
        DrawerArrowDrawable drawable = this.arrowDrawable;
        // the arrow is mirrored when fully open and restored when fully closed
        if (progress == 1f) {
            drawable.setVerticalMirror(true);
        } else if (progress == 0f) {
            drawable.setVerticalMirror(false);
        }
        drawable.setProgress(progress);
    }
}
