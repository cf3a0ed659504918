/*
 * Supplies a ViewPager with page fragments chosen by a screen key and position, and keeps the
 * saved state of pages it removes so a page rebuilt later resumes where it was. instantiateItem
 * and destroyItem only queue adds and removes on one shared transaction, opened lazily, and
 * finishUpdate commits it at the end of each update pass. Two position-indexed lists, padded with
 * nulls, hold the live fragments and the saved states, and saveState and restoreState carry both
 * through a Bundle. setPrimaryItem shows the menu and visible hint of the current page only, and
 * every other page stays hidden.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.Fragment.SavedState;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import util.Strings;

public final class FragmentStatePagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * Null between updates; the first instantiateItem or destroyItem of a pass opens it, so all
     * page changes of that pass commit together in finishUpdate.
     */
    public FragmentTransaction curTransaction = null;
    /**
     * Per position, the SavedState of a page that was destroyed while added, or null where there
     * is none.
     */
    public final ArrayList savedStates = new ArrayList();
    /**
     * Per position, the live page fragment, or null after destroyItem or where no page was made.
     */
    public final ArrayList fragments = new ArrayList();
    public Fragment currentPrimary = null;
    /**
     * True while a commit runs, so a nested finishUpdate skips committing but still drops the
     * transaction.
     */
    public boolean finishing;
    public final String pageKey;
    public final int count;

    public FragmentStatePagerAdapter(FragmentManager fragmentManager, int count, String pageKey) {
        this.fragmentManager = fragmentManager;
        this.count = count;
        this.pageKey = pageKey;
    }

    @Override
    public final void destroyItem(ViewGroup container, int i, Object object) {
        Fragment fragment = (Fragment) object;
        if (this.curTransaction == null) {
            this.curTransaction = fragmentManager.beginTransaction();
        }
        // Pads with nulls until index i exists, e.g. size 0 and i 2 add three nulls, so the set
        // below cannot go out of range.
        while (true) {
            ArrayList arrayList = this.savedStates;
            if (arrayList.size() > i) {
                break;
            }
            arrayList.add(null);
        }
        SavedState savedState = null;
        // Only an added fragment has state to save; otherwise null is stored and a page rebuilt at
        // i starts fresh.
        if (fragment.isAdded()) {
            savedState = fragmentManager.saveFragmentInstanceState(fragment);
        }
        ArrayList arrayList2 = this.savedStates;
        arrayList2.set(i, savedState);
        // Relies on fragments already reaching index i, as instantiateItem or restoreState padded
        // it when this page was made.
        this.fragments.set(i, null);
        this.curTransaction.remove(fragment);
        // Clearing it keeps setPrimaryItem from later changing visibility on a removed fragment.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        FragmentTransaction transaction = this.curTransaction;
        if (transaction != null) {
            // Commits at once, so pages are attached before the pager goes on.
            if (!this.finishing) {
                try {
                    this.finishing = true;
                    // Runs the transaction at once and allows state loss.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.finishing = false;
                }
            }
            // Dropped in both cases so the next pass opens a new transaction.
            this.curTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int i) {
        Fragment fragment;
        SavedState savedState;
        ArrayList arrayList = this.fragments;
        // An existing page at i is returned as is, without opening a transaction.
        if (arrayList.size() > i && (fragment = (Fragment) arrayList.get(i)) != null) {
            return fragment;
        }
        if (this.curTransaction == null) {
            this.curTransaction = fragmentManager.beginTransaction();
        }
        // The page set depends on the screen key and the page count
        Fragment fragment3 = null;
        if (this.pageKey.equals("convertermain")) {
            int i2 = this.count;
            // With count 2, position 0 is the converter list and 1 the favourites. With count 1,
            // the favourites are the only page.
            if (i2 == 2) {
                if (i == 0) {
                    fragment3 = new ConverterListFragment();
                } else if (i == 1) {
                    fragment3 = new FavoritesFragment();
                }
            } else if (i2 == 1) {
                fragment3 = new FavoritesFragment();
            }
        }
        if (this.pageKey.equals("butylkolytry")) {
            if (i == 0) {
                fragment3 = new BottlesFragment();
            } else if (i == 1) {
                fragment3 = new ConverterFragment();
            }
        }
        ArrayList arrayList2 = this.savedStates;
        // State saved when an earlier page at i was destroyed is given to the new fragment before
        // it is added, so it restores from it.
        if (arrayList2.size() > i && (savedState = (SavedState) arrayList2.get(i)) != null) {
            fragment3.setInitialSavedState(savedState);
        }
        while (arrayList.size() <= i) {
            arrayList.add(null);
        }
        // New pages start hidden; setPrimaryItem shows only the current one.
        fragment3.setMenuVisibility(false);
        fragment3.setUserVisibleHint(false);
        arrayList.set(i, fragment3);
        // Adds into the pager container with no tag.
        this.curTransaction.add(container.getId(), fragment3);
        return fragment3;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // A page matches a view only when that view is the fragment's own root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        Fragment fragment;
        if (parcelable != null) {
            // Expects the Bundle written by saveState; both lists are cleared first so positions
            // are rebuilt exactly from it.
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            ArrayList arrayList = this.savedStates;
            arrayList.clear();
            ArrayList arrayList2 = this.fragments;
            arrayList2.clear();
            if (parcelableArray != null) {
                for (Parcelable parcelable2 : parcelableArray) {
                    arrayList.add((SavedState) parcelable2);
                }
            }
            // Keys of the form "f<index>" hold the unique ids of the page fragments
            for (String str : bundle.keySet()) {
                if (str.startsWith("f")) {
                    // E.g. key "f3" gives index 3, and fragments is padded to four entries before
                    // the set.
                    int parseInt = Integer.parseInt(str.substring(1));
                    fragment = fragmentManager.getFragment(bundle, str);
                    if (fragment == null) {
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key ".concat(str));
                    } else {
                        while (arrayList2.size() <= parseInt) {
                            arrayList2.add(null);
                        }
                        // Restored pages stay hidden until setPrimaryItem picks one.
                        fragment.setMenuVisibility(false);
                        arrayList2.set(parseInt, fragment);
                    }
                }
            }
        }
    }

    @Override
    public final Parcelable saveState() {
        ArrayList arrayList = this.savedStates;
        Bundle bundle = null;
        // The Bundle is made only when there is something to store, so the result is null with no
        // saved states and no added fragments.
        if (arrayList.size() > 0) {
            bundle = new Bundle();
            SavedState[] savedStateArr = new SavedState[arrayList.size()];
            arrayList.toArray(savedStateArr);
            bundle.putParcelableArray("states", savedStateArr);
        }
        int i = 0;
        while (true) {
            ArrayList arrayList2 = this.fragments;
            if (i >= arrayList2.size()) {
                return bundle;
            }
            Fragment fragment2 = (Fragment) arrayList2.get(i);
            // Only added fragments are stored, under keys restoreState reads back by stripping the
            // first character and parsing the rest as the index.
            if (fragment2 != null && fragment2.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String indexed = Strings.indexed(i, "f");
                fragmentManager.putFragment(bundle, indexed, fragment2);
            }
            i++;
        }
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int i, Object object) {
        Fragment fragment = (Fragment) object;
        Fragment fragment2 = this.currentPrimary;
        // Works only on a change: the old primary loses menu and visible hint, and the new one
        // gains them.
        if (fragment != fragment2) {
            if (fragment2 != null) {
                fragment2.setMenuVisibility(false);
                fragment2.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // The container must have an id, since pages are added by container.getId().
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
