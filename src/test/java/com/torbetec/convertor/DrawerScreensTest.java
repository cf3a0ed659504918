/*
 * Robolectric tests for the settings, privacy policy and agreement screens, each opened the way
 * the main screen's drawer opens it, then checked for its toasts, its result and its effect on
 * other screens. pick starts a main screen that has passed consent, opens the drawer without
 * animation and triggers one menu item. Once the drawer has settled closed, pick returns the
 * intent the main screen started for a result. Each test builds the target screen from that
 * intent.
 */
package com.torbetec.convertor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The settings, the privacy policy and the agreement, each opened from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    /** Taps the drawer's menu item and returns what the main screen started. */
    static ShadowActivity.IntentForResult pick(int item) {
        Main2Activity main = new Main2ActivityTest().startAfterConsent().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // false turns off the animation, so the drawer counts as open at once.
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        Main2ActivityTest.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // This takes the recorded start off Robolectric's queue, so each call to pick gets its own
        // intent.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachSettingShowsItsToastAndTheScreensFollowIt() {
        Intent intent = pick(R.id.nav_settings).intent;
        ActivityController<SettingsActivity> host = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        // The settings fragment sits in the content area, where SettingsActivity put it.
        PreferenceFragment settings = (PreferenceFragment) host.get().getFragmentManager().findFragmentById(android.R.id.content);
        ((ListPreference) settings.findPreference("темы")).setValueIndex(1);
        assertEquals("Тема изменена", toast());
        ((ListPreference) settings.findPreference("формат")).setValueIndex(1);
        assertEquals("Вид отображения числа изменен", toast());
        ((CheckBoxPreference) settings.findPreference("показать_конвертер")).setChecked(false);
        assertEquals("Изменения вступят в силу после перезапуска", toast());
        // The current instance is kept to show that changing analitic recreates the settings
        // screen.
        SettingsActivity before = host.get();
        ((CheckBoxPreference) settings.findPreference("analitic")).setChecked(false);
        assertEquals(before.getString(R.string.analitic_changed), toast());
        Main2ActivityTest.idle();
        // After the idle, the controller holds a different instance, which shows the activity was
        // recreated.
        assertNotSame(before, host.get());

        Main2Activity main = new Main2ActivityTest().startAfterConsent().get();
        // With показать_конвертер off, a new main screen has only one tab, and with theme index 1
        // its background is white.
        assertEquals(1, main.tabLayout.getTabCount());
        assertEquals(Color.WHITE, ((ColorDrawable) main.getWindow().getDecorView().getBackground()).getColor());
        Chastota chastota = ConverterScreensTest.open(Chastota.class);
        ConverterScreensTest.type(chastota.inputHz, "1");
        // Format index 1 is the one that gives Double.toString output.
        assertEquals("1.0E-12", chastota.outputTHz.getText().toString());
    }

    @Test
    public void thePolicyOpensLinksInTheBrowserAndAgreeReturnsTwoWhileDisagreeOnlyCloses() {
        ShadowActivity.IntentForResult ask = pick(R.id.nav_politika);
        // The policy is started for a result with request code 1.
        assertEquals(1, ask.requestCode);
        Politika politika = Robolectric.buildActivity(Politika.class, ask.intent).setup().get();
        // Web and mail links are both taken out of the WebView and started as separate activities
        // carrying the same data.
        assertTrue(shadowOf(politika.webView).getWebViewClient().shouldOverrideUrlLoading(politika.webView, "https://cbr.ru/"));
        assertEquals("https://cbr.ru/", shadowOf(politika).getNextStartedActivity().getDataString());
        assertTrue(shadowOf(politika.webView).getWebViewClient().shouldOverrideUrlLoading(politika.webView, "mailto:info@cbr.ru"));
        assertEquals("mailto:info@cbr.ru", shadowOf(politika).getNextStartedActivity().getDataString());
        // Back only shows a toast and leaves the policy open, so the user has to choose.
        politika.onBackPressed();
        assertEquals("View Privacy Policy", toast());
        assertFalse(politika.isFinishing());

        politika.findViewById(R.id.darovatel).performClick();
        assertTrue(politika.isFinishing());
        // Agreeing finishes with RESULT_OK and the extra Eula set to 2, while disagreeing finishes
        // with RESULT_CANCELED and no such check.
        assertEquals(Activity.RESULT_OK, shadowOf(politika).getResultCode());
        assertEquals(2, shadowOf(politika).getResultIntent().getIntExtra("Eula", 0));

        politika = Robolectric.buildActivity(Politika.class, ask.intent).setup().get();
        politika.findViewById(R.id.nagiblitsa).performClick();
        assertTrue(politika.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(politika).getResultCode());
    }

    @Test
    public void theAgreementShowsItsTextAsksOnBackAndClosesOnAccept() {
        eula agreement = Robolectric.buildActivity(eula.class, pick(R.id.nav_eula).intent).setup().get();
        assertTrue(agreement.messageView.getText().toString().startsWith("Пользовательское соглашение"));
        agreement.onBackPressed();
        assertEquals("Примите или отклоните соглашение", toast());
        assertFalse(agreement.isFinishing());
        agreement.findViewById(R.id.buttonEULAActivityYes).performClick();
        assertTrue(agreement.isFinishing());

        // Opened without the drawer's intent, four back presses in a row do finish the agreement,
        // whereas a single press did not.
        agreement = Robolectric.buildActivity(eula.class).setup().get();
        for (int press = 0; press < 4; press++) agreement.onBackPressed();
        assertTrue(agreement.isFinishing());
    }
}
