/*
 * Drives Main2Activity, its consent screen Politik and two converter screens under Robolectric,
 * reading results through shadows. Consent lives under "Eula" in the preferences file opened with
 * a null name, where 2 means agreed. User settings sit in the default shared preferences.
 * startAfterConsent writes 2 first so the main screen skips the consent step. Posted work, the
 * drawer's slide and the back-press timer advance only when a test idles or advances the main
 * Looper, which is why checks follow idle, idleFor or settle. Started activities are only queued
 * until a test builds them.
 */
package com.torbetec.convertor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    /** The converter screens in favourite-key order, "1" to "28". */
    static final String[] SCREENS = {"Ceni", "Chastota", "ConvertSistem", "Dannie", "Davlenie", "Dlina",
            "Energi", "Induktivnost", "KursRublja", "Momentinercii", "Momentsili", "Mownost", "Obem",
            "Plotnost", "Plowad", "Sila", "Silatoka", "Skorost", "Skorostpotokamassovaja",
            "Skorostpotokaobemnaja", "Skorostvrawenija", "Temperatura", "Time", "Ugol", "Uskorenie", "Ves",
            "ButilkVlitrySelektor", "Soprotivlenie"};

    final Context context = RuntimeEnvironment.getApplication();

    SharedPreferences consent() {
        return context.getSharedPreferences((String) null, Context.MODE_PRIVATE);
    }

    SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ActivityController<Main2Activity> startAfterConsent() {
        consent().edit().putInt("Eula", 2).commit();
        // setup runs creation through resume and the first layout; the idle then runs what startup
        // posted.
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class).setup();
        idle();
        return controller;
    }

    /** Runs the drawer's slide animation frame by frame until it rests. */
    static void settle(DrawerLayout drawer) {
        // Each of the 100 steps advances one 16 ms frame and lets the drawer's scroller move, 1.6
        // seconds in all.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    static String started(Activity activity) {
        // Pops the next queued start, so repeated calls walk the starts in order; the short name
        // keeps its leading dot, as in .Dlina.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    @Test
    public void firstStartAsksForConsentAndAgreeingIsRemembered() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // There is no "Eula" value yet, so the main screen must start Politik for result with
        // request code 1.
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Politik.class.getName(), ask.intent.getComponent().getClassName());
        assertEquals(1, ask.requestCode);

        Politik politik = Robolectric.buildActivity(Politik.class, ask.intent).setup().get();
        politik.findViewById(R.id.darovatel).performClick();
        assertTrue(politik.isFinishing());
        // Politik is built separately, so its result reaches main only through receiveResult; main
        // must then store 2.
        shadowOf(main).receiveResult(ask.intent, shadowOf(politik).getResultCode(), shadowOf(politik).getResultIntent());
        assertEquals(2, consent().getInt("Eula", 0));

        Main2Activity next = Robolectric.buildActivity(Main2Activity.class).setup().get();
        assertNull(shadowOf(next).getNextStartedActivityForResult());
    }

    @Test
    public void consentBackOnlyToastsLinksGoToTheBrowserAndDisagreeingClearsAndCloses() {
        consent().edit().putInt("Eula", 1).commit();
        Politik politik = Robolectric.buildActivity(Politik.class).setup().get();
        // With "Eula" at 1 and the default locale, the English policy page is loaded from the
        // assets.
        assertEquals("file:///android_asset/Politik/privacy_policy_en.html", shadowOf(politik.webView).getLastLoadedUrl());
        politik.onBackPressed();
        // Back stays on the consent screen and only shows a toast.
        assertFalse(politik.isFinishing());
        assertEquals("View Privacy Policy", ShadowToast.getTextOfLatestToast());

        // A tapped link is taken over by the web view client, which returns true and sends a VIEW
        // intent through the application.
        assertTrue(shadowOf(politik.webView).getWebViewClient().shouldOverrideUrlLoading(politik.webView, "https://cbr.ru/"));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://cbr.ru/", browser.getDataString());

        politik.findViewById(R.id.nagiblitsa).performClick();
        assertTrue(politik.isFinishing());
        // Disagreeing removes the value rather than writing one, so the next start asks again.
        assertFalse(consent().contains("Eula"));
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianLocaleGetsTheRussianPolicyPage() throws Exception {
        Politik politik = Robolectric.buildActivity(Politik.class).setup().get();
        assertEquals("file:///android_asset/Politik/privacy_policy_ru.html", shadowOf(politik.webView).getLastLoadedUrl());
        assertEquals("\u0421\u043e\u0433\u043b\u0430\u0441\u0435\u043d", ((TextView) politik.findViewById(R.id.darovatel)).getText().toString());
        // getLastLoadedUrl only records the URL, so opening the asset checks that the Russian page
        // really is packaged.
        politik.getAssets().open("Politik/privacy_policy_ru.html").close();
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        Main2Activity main = startAfterConsent().get();
        assertEquals(2, main.tabLayout.getTabCount());
        assertEquals(main.getString(R.string.mainText), main.tabLayout.getTabAt(0).getText().toString());
        assertEquals(main.getString(R.string.mainText2), main.tabLayout.getTabAt(1).getText().toString());
        // Selecting a tab must move the pager, and moving the pager must select the tab; the idles
        // let posted work run before each check.
        main.tabLayout.getTabAt(1).select();
        idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        main.viewPager.setCurrentItem(0);
        idle();
        assertEquals(0, main.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void withoutTheConverterSettingOnlyTheFavouritesTabShows() {
        settings().edit().putBoolean("показать_конвертер", false).commit();
        Main2Activity main = startAfterConsent().get();
        // With "показать_конвертер" false, only the favourites tab is built and the converter list
        // is absent; favourites still show their one placeholder row.
        assertEquals(1, main.tabLayout.getTabCount());
        assertEquals(main.getString(R.string.mainText2), main.tabLayout.getTabAt(0).getText().toString());
        assertNull(main.findViewById(R.id.listViewTheme));
        assertEquals(1, ((ListView) main.findViewById(R.id.listViewHistory)).getCount());
    }

    @Test
    public void converterListRowsOpenTheirScreensInFavouriteKeyOrder() {
        Main2Activity main = startAfterConsent().get();
        ListView list = main.findViewById(R.id.listViewTheme);
        assertEquals(28, list.getCount());
        for (int i = 0; i < SCREENS.length; i++) {
            // Since started pops one intent per call, a row that starts nothing or more than one
            // screen makes a later comparison fail.
            shadowOf(list).performItemClick(i);
            assertEquals("." + SCREENS[i], started(main));
        }
    }

    /** Opens the list's row as the list starts it and lays out its window. */
    static <T extends Activity> T openRow(Main2Activity main, int row, Class<T> screen) {
        shadowOf((ListView) main.findViewById(R.id.listViewTheme)).performItemClick(row);
        // The click only queues the intent; building from it and idling is what creates and lays
        // out the screen.
        T opened = Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return opened;
    }

    static void assertDrawnInTheWindow(View view) {
        Rect visible = new Rect();
        // A positive visible height shows the view was laid out and not clipped out of the window.
        assertTrue(view.getGlobalVisibleRect(visible));
        assertTrue(visible.height() > 0);
    }

    @Test
    public void screensOpenedFromTheListShowTheirFieldsInTheWindow() {
        Main2Activity main = startAfterConsent().get();
        assertDrawnInTheWindow(openRow(main, 5, Dlina.class).Itogoinput);
        assertDrawnInTheWindow(openRow(main, 26, ButilkVlitrySelektor.class).viewPager);
    }

    @Test
    public void favouritesShowTheStoredEntriesInKeyOrderOrThePlaceholder() {
        ActivityController<Main2Activity> controller = startAfterConsent();
        Main2Activity main = controller.get();
        ListView favourites = main.findViewById(R.id.listViewHistory);
        assertEquals(1, favourites.getCount());
        assertEquals(main.getString(R.string.net_izbrannogo), favourites.getItemAtPosition(0));
        shadowOf(favourites).performItemClick(0);
        // The placeholder row is net_izbrannogo, and clicking it starts nothing.
        assertNull(started(main));

        // A favourite is stored in the default preferences under its screen's key, with the title
        // as value; keys 9 and 1 are KursRublja and Ceni in SCREENS.
        settings().edit().putString("9", main.getString(R.string.title_kursrublja))
                .putString("1", main.getString(R.string.title_ceni)).commit();
        // Pause and resume make the list reload. Key 1 comes first even though 9 was written
        // first, so the list follows key order and row 1 opens KursRublja.
        controller.pause().resume();
        idle();
        assertEquals(2, favourites.getCount());
        assertEquals(main.getString(R.string.title_ceni), favourites.getItemAtPosition(0));
        shadowOf(favourites).performItemClick(1);
        assertEquals(".KursRublja", started(main));
    }

    @Test
    public void bothListsTakeTheirColoursFromTheThemeSetting() {
        Main2Activity dark = startAfterConsent().get();
        View darkContainer = dark.findViewById(R.id.container);
        // Without a "темы" value, the container and the window's decor view both get #4d4f4f.
        assertEquals(Color.parseColor("#4d4f4f"), ((ColorDrawable) darkContainer.getBackground()).getColor());
        assertEquals(Color.parseColor("#4d4f4f"), ((ColorDrawable) dark.getWindow().getDecorView().getBackground()).getColor());

        // A new main screen reads "Светлая" at start: both backgrounds turn white and list rows
        // take #4d4f4f as their text colour.
        settings().edit().putString("темы", "Светлая").commit();
        Main2Activity light = startAfterConsent().get();
        assertEquals(Color.WHITE, ((ColorDrawable) light.findViewById(R.id.container).getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) light.getWindow().getDecorView().getBackground()).getColor());
        ListView list = light.findViewById(R.id.listViewTheme);
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals(Color.parseColor("#4d4f4f"), row.getCurrentTextColor());
    }

    @Test
    public void navigationButtonOpensAndClosesTheDrawerAndTheArrowFollowsTheSlide() {
        Main2Activity main = startAfterConsent().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Toolbar toolbar = main.findViewById(R.id.actionbarmain);
        DrawerArrowDrawable arrow = (DrawerArrowDrawable) toolbar.getNavigationIcon();
        ArrayList<View> found = new ArrayList<>();
        // The toolbar's navigation button is found by its content description,
        // navigation_drawer_open.
        toolbar.findViewsWithText(found, main.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View navigationButton = found.get(0);

        navigationButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(48));
        drawer.computeScroll();
        // Three 16 ms frames in, the drawer is mid-slide, so a progress strictly between 0 and 1
        // shows the arrow tracks the slide instead of jumping.
        assertTrue(arrow.getProgress() > 0f && arrow.getProgress() < 1f);
        // Once settled open, the arrow is fully turned at progress 1; after closing it is back at
        // 0.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(1f, arrow.getProgress(), 0f);

        navigationButton.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(0f, arrow.getProgress(), 0f);
    }

    String snackbarText(Activity activity) {
        // Idles first so a snackbar shown through posted work is in the layout; returns null when
        // there is none.
        idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void backClosesAnOpenDrawerFirstThenAsksOnceBeforeClosing() {
        Main2Activity main = startAfterConsent().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it and shows no snackbar.
        main.getOnBackPressedDispatcher().onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(snackbarText(main));

        main.getOnBackPressedDispatcher().onBackPressed();
        // The first back with the drawer shut only asks; a second one 1.5 seconds later finishes
        // the activity.
        assertEquals(main.getString(R.string.press_again_to_exit), snackbarText(main));
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void afterTwoSecondsTheFirstBackAsksAgain() {
        Main2Activity main = startAfterConsent().get();
        main.getOnBackPressedDispatcher().onBackPressed();
        // Past two seconds, at 2001 ms, the first press has lapsed and the next back asks again
        // instead of finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void theBannerUnitFollowsTheInstallingStore() {
        String[][] cases = {{"com.android.vending", "YOUR_AD_UNIT_ID_GOOGLE_PLAY"},
                {"com.sec.android.app.samsungapps", "YOUR_AD_UNIT_ID_SAMSUNG"},
                {"com.huawei.appmarket", "YOUR_AD_UNIT_ID_HUAWEI"},
                {"ru.vk.store", "YOUR_AD_UNIT_ID_RUSTORE"},
                {null, "YOUR_AD_UNIT_ID_RUSTORE"}};
        for (String[] installed : cases) {
            // Each case sets the reported installer, starts a new main screen and reads the unit
            // stored in AdConfig.adUnitId; a null installer falls to the last store's unit.
            context.getPackageManager().setInstallerPackageName(context.getPackageName(), installed[0]);
            startAfterConsent();
            assertEquals(installed[1], AdConfig.adUnitId);
        }
    }
}
