/*
 * Hosts a two-tab pager with a banner ad and a star menu item that marks this screen as a
 * favorite. The favorite flag is stored per activity label: onResume loads the label, opens the
 * "settings"+label preferences file and reads the favorite flag. onCreateOptionsMenu builds the
 * star from that flag, and onOptionsItemSelected toggles it. The selected tab and the star's
 * checked state go into the instance-state bundle so they can be restored. onOptionsItemSelected
 * writes through prefs, so onResume must already have opened that file.
 */
package com.torbetec.convertor;

import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import config.AdConfig;

import com.google.android.material.tabs.TabLayout;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import util.EditTextHelper;

import app.ui.FragmentStatePagerAdapter;

public class ButilkVlitrySelektor
extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Per-label preferences file, opened in onResume and opened again when the favorite is
     * removed.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String appLabel;
    public Menu menu;
    /**
     * The only item added to the menu, with id 0, so menu.findItem(0) returns this same item.
     */
    public MenuItem favoriteItem;
    public String addTitle;
    public String removeTitle;
    public String removedMessage;
    public String addedMessage;
    public BannerAdView adView;
    /**
     * Read in onResume and consulted only when the menu is built; toggling the star does not
     * update it.
     */
    public boolean favorite;

    // The activity label keys the favorite preferences.
    public final void loadAppLabel() {
        // If the lookup fails, info stays null and the NullPointerException on the next step is
        // swallowed, so appLabel keeps its previous value.
        PackageItemInfo info = null;
        try {
            info = this.getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
        }
        catch (PackageManager.NameNotFoundException e) {
        }
        try {
            this.appLabel = info.loadLabel(this.getPackageManager()).toString();
        }
        catch (Exception ex) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain tabs, pager and bannerAdView, because those views are used
        // without null checks.
        super.setContentView(R.layout.butilkvlitryselektor);
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        if (toolbar != null) {
            // The toolbar is optional in the layout; it becomes the action bar only when it is present.
            this.setSupportActionBar(toolbar);
        }
        this.addTitle = this.getString(R.string.add_favorite_title);
        this.removeTitle = this.getString(R.string.remove_favorite_title);
        this.removedMessage = this.getString(R.string.remove_favorite_message);
        this.addedMessage = this.getString(R.string.add_favorite_message);
        this.adView = (BannerAdView)this.findViewById(R.id.bannerAdView);
        this.tabLayout = (TabLayout)this.findViewById(R.id.tabs);
        TabLayout.Tab tab0 = this.tabLayout.newTab();
        tab0.setText("\u041b\u0438\u0442\u0440\u044b \u0432 \u0431\u0443\u0442\u044b\u043b\u043a\u0438");
        // addTab selects the first tab added.
        this.tabLayout.addTab(tab0);
        TabLayout.Tab tab1 = this.tabLayout.newTab();
        tab1.setText("\u0411\u0443\u0442\u044b\u043b\u043a\u0438 \u0432 \u043b\u0438\u0442\u0440\u044b");
        this.tabLayout.addTab(tab1);
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        this.viewPager = (ViewPager)this.findViewById(R.id.pager);
        // The tab count, 2 here, is passed to the adapter so the pager gets one page per tab.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(this.getSupportFragmentManager(), this.tabLayout.getTabCount(), "butylkolytry");
        this.viewPager.setAdapter(adapter);
        // Pager moves update the tab layout, and a selected tab moves the pager.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.viewPager));
        // Ad setup errors are swallowed, so a failed ad load does not stop the activity from
        // opening.
        try {
            this.adView.setAdUnitId(AdConfig.adUnitId);
            // Sticky banner size computed for a width of 320.
            BannerAdSize bannerAdSize = BannerAdSize.stickySize(this, 320);
            this.adView.setAdSize(bannerAdSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            this.adView.loadAd(adRequest);
        }
        catch (Exception ex) {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // When the favorite is off, the star gets the add title and the empty icon; when it is on,
        // it gets the remove title and the filled icon.
        if (!this.favorite) {
            this.favoriteItem = menu.add(0, 0, 0, this.addTitle);
            this.favoriteItem.setIcon(ContextCompat.getDrawable(this.getApplicationContext(), android.R.drawable.btn_star_big_off));
            this.favoriteItem.setChecked(this.favorite);
        } else {
            this.favoriteItem = menu.add(0, 0, 0, this.removeTitle);
            this.favoriteItem.setIcon(ContextCompat.getDrawable(this.getApplicationContext(), android.R.drawable.btn_star_big_on));
            this.favoriteItem.setChecked(this.favorite);
        }
        // The checked state is what onOptionsItemSelected flips to decide between adding and
        // removing.
        this.favoriteItem.setCheckable(true);
        this.favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The menu is kept so the title of item 0 can be changed later on toggle.
        this.menu = menu;
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Reloads the label so the keys and file names below match the ones used in onResume.
        this.loadAppLabel();
        // The item's own checked state decides the branch, not the favorite field. For example, an
        // unchecked star becomes checked, and the add branch runs.
        item.setChecked(!item.isChecked());
        if (item.isChecked()) {
            // Writes "checkbox"+label = true into the per-label file and stores the label under
            // "27" in the default preferences.
            this.prefsEditor = this.prefs.edit();
            this.prefsEditor.putBoolean("checkbox" + this.appLabel, item.isChecked());
            this.prefsEditor.apply();
            SharedPreferences.Editor defaultEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            defaultEditor.putString("27", this.appLabel);
            defaultEditor.apply();
            this.menu.findItem(0).setTitle(this.removeTitle);
            this.favoriteItem.setIcon(ContextCompat.getDrawable(this.getApplicationContext(), android.R.drawable.btn_star_big_on));
            // The label is appended to the message.
            Toast.makeText(this, this.addedMessage + this.appLabel, Toast.LENGTH_SHORT).show();
        } else {
            // "27" is removed unconditionally, whatever label it currently holds.
            SharedPreferences.Editor defaultEditor = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();
            defaultEditor.remove("27");
            defaultEditor.apply();
            // Reopens the per-label file before clearing it.
            this.prefs = this.getSharedPreferences("settings" + this.appLabel, MODE_PRIVATE);
            // No false value is written for the checkbox key; resetting the per-label file is left
            // to EditTextHelper.clearPreferences.
            EditTextHelper.clearPreferences(this.prefs);
            this.menu.findItem(0).setTitle(this.addTitle);
            this.favoriteItem.setIcon(ContextCompat.getDrawable(this.getApplicationContext(), android.R.drawable.btn_star_big_off));
            Toast.makeText(this, this.removedMessage + this.appLabel, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The tab position is saved under "Itogo"; "Zvezda" is saved only once the menu exists.
        outState.putInt("Itogo", this.tabLayout.getSelectedTabPosition());
        if (this.favoriteItem != null) {
            outState.putBoolean("Zvezda", this.favoriteItem.isChecked());
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Moving the pager also updates the tab selection through the page-change listener.
        this.viewPager.setCurrentItem(savedInstanceState.getInt("Itogo"));
        // If the menu has not been built yet, the saved "Zvezda" value is ignored. When it is
        // applied, only the icon is updated, not the title.
        if (this.favoriteItem != null) {
            this.favoriteItem.setChecked(savedInstanceState.getBoolean("Zvezda"));
            if (!this.favoriteItem.isChecked()) {
                this.favoriteItem.setIcon(ContextCompat.getDrawable(this.getApplicationContext(), android.R.drawable.btn_star_big_off));
            } else {
                this.favoriteItem.setIcon(ContextCompat.getDrawable(this.getApplicationContext(), android.R.drawable.btn_star_big_on));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.loadAppLabel();
        // Per-label file: label X opens "settingsX".
        this.prefs = this.getSharedPreferences("settings" + this.appLabel, MODE_PRIVATE);
        // Defaults to false when nothing is stored, using the same "checkbox" prefix and label
        // that onOptionsItemSelected writes.
        this.favorite = EditTextHelper.readBoolean(new StringBuilder("checkbox"), this.appLabel, this.prefs, false);
    }
}
