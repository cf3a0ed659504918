/*
 * Robolectric tests for the unit converter screens, plus helpers that the other test classes
 * import: opening a screen through its full lifecycle, typing into a focused field, joining view
 * texts, and a shared convert check. Most tests type one value and compare the joined output texts
 * with the expected conversions. convert also checks that typing into a second field clears the
 * first. Theme, number format and favourites all go through the app's default preferences, which
 * the screens read, so a test sets them before it opens or retypes.
 */
package com.torbetec.convertor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConverterScreensTest {

    /**
     * The application context, used to open each screen's own settings file by name.
     */
    final Context context = RuntimeEnvironment.getApplication();

    static SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // and its listeners are attached before it is returned.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Types the text as the user does: into the field that has focus. */
    static void type(EditText field, String text) {
        // Focus comes first because the screens convert from whichever field has focus; setText
        // then fires that field's text watchers.
        field.requestFocus();
        field.setText(text);
    }

    /** The views' texts, joined by spaces. */
    static String texts(TextView... views) {
        String[] texts = new String[views.length];
        // An empty view adds an empty string, so blank results show up as runs of spaces: seven
        // empty views join to six spaces.
        for (int i = 0; i < views.length; i++) texts[i] = views[i].getText().toString();
        return String.join(" ", texts);
    }

    static void assertTexts(String expected, TextView... views) {
        assertEquals(expected, texts(views));
    }

    /**
     * Types the value into the field "from" of a new screen and returns the texts of the results,
     * after checking that typing into the field "next" then clears "from".
     */
    static String convert(Class<? extends Activity> screen, int from, String value, int next, int... results) {
        Activity activity = open(screen);
        type(activity.findViewById(from), value);
        TextView[] views = new TextView[results.length];
        for (int i = 0; i < results.length; i++) views[i] = activity.findViewById(results[i]);
        // The results are read before typing into next, because typing there recomputes and
        // overwrites them.
        String texts = texts(views);
        // Any number works here; only the side effect of clearing from is checked.
        type(activity.findViewById(next), "2");
        assertEquals("", ((EditText) activity.findViewById(from)).getText().toString());
        return texts;
    }

    @Test
    public void everyScreenTakesTheDarkThemeFromTheSetting() throws Exception {
        settings().edit().putString("темы", "Темная").commit();
        for (String name : Main2ActivityTest.SCREENS) {
            // These two are skipped here; their own test classes check the dark background on
            // other views.
            if (name.equals("KursRublja") || name.equals("ButilkVlitrySelektor")) continue;
            Activity screen = open(Class.forName("com.torbetec.convertor." + name).asSubclass(Activity.class));
            ViewGroup content = screen.findViewById(android.R.id.content);
            // The theme colour is set on the first child of the content area; the screen's name is
            // the failure message, so a failing screen can be told apart.
            assertEquals(name, Color.parseColor("#4d4f4f"),
                    ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        }
    }

    @Test
    public void ceniConvertsFromTheFocusedFieldAndClearsTheOthers() {
        Ceni ceni = open(Ceni.class);
        EditText[] outputs = {ceni.firstOutput, ceni.secondOutput, ceni.thirdOutput, ceni.fourthOutput,
                ceni.fifthOutput, ceni.sixthOutput, ceni.seventhOutput};
        type(ceni.fourthInput, "100");
        // 100 in the fourth input gives 200, 180, 160, 100, 60, 50 and 20, which is 2, 1.8, 1.6,
        // 1, 0.6, 0.5 and 0.2 times the input.
        assertTexts("200 180 160 100 60 50 20", outputs);

        type(ceni.firstInput, "10");
        assertEquals("", ceni.fourthInput.getText().toString());
        // Typing into another input clears the fourth one, and the outputs keep the same ratios 1
        // : 0.9 : 0.8 : 0.5 : 0.3 : 0.25 : 0.1, with the first output equal to the 10 typed.
        assertTexts("10 9 8 5 3 2.5 1", outputs);

        // A lone minus sign is no number, so the first input keeps its text and the outputs stay
        // as they were.
        type(ceni.secondInput, "-");
        assertEquals("10", ceni.firstInput.getText().toString());
        assertTexts("10 9 8 5 3 2.5 1", outputs);

        type(ceni.secondInput, "");
        type(ceni.firstInput, "");
        // Once both fields are empty, every output is blank, and the seven empty texts join to six
        // spaces.
        assertTexts("      ", outputs);
    }

    @Test
    public void fieldTextsSurviveARecreate() {
        // The controller is kept so that recreate can destroy the screen and rebuild it from its
        // saved state.
        ActivityController<Ceni> controller = Robolectric.buildActivity(Ceni.class).setup();
        type(controller.get().sixthInput, "4");
        Ceni ceni = controller.recreate().get();
        assertEquals("4", ceni.sixthInput.getText().toString());
        // The outputs are recomputed after the rebuild, not just restored: 4 in the sixth input,
        // whose ratio is 0.25, makes the first output 16, then 16 × 0.9 = 14.4, 16 × 0.8 = 12.8,
        // and so on.
        assertTexts("16 14.4 12.8 8 4.8 4 1.6", ceni.firstOutput, ceni.secondOutput, ceni.thirdOutput,
                ceni.fourthOutput, ceni.fifthOutput, ceni.sixthOutput, ceni.seventhOutput);
    }

    /** Taps the star in the action bar's menu, as the screen built it. */
    static void tapStar(Activity screen) {
        Main2ActivityTest.idle();
        // The star is item 0 of the options menu, and it is delivered through onMenuItemSelected
        // the same way a tap would deliver it.
        screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, shadowOf(screen).getOptionsMenu().findItem(0));
    }

    @Test
    public void theStarAddsTheScreenToTheFavouritesAndTakesItOut() {
        Ceni ceni = open(Ceni.class);
        tapStar(ceni);
        // Favouriting writes the title under key 1 in the default preferences and a checkbox flag
        // in a per-screen file whose name is built from the title.
        assertEquals("Цены", settings().getString("1", null));
        assertTrue(context.getSharedPreferences("settingsЦены", 0).getBoolean("checkboxЦены", false));
        assertEquals("Добавлено в избранное: Цены", ShadowToast.getTextOfLatestToast());

        // A main screen opened afterwards lists the favourite first, so it reads the same key.
        Main2Activity main = new Main2ActivityTest().startAfterConsent().get();
        ListView favourites = main.findViewById(R.id.listViewHistory);
        assertEquals("Цены", favourites.getItemAtPosition(0));

        ceni = open(Ceni.class);
        tapStar(ceni);
        // Taking the favourite out removes key 1 and empties the per-screen file completely, not
        // just the flag.
        assertFalse(settings().contains("1"));
        assertTrue(context.getSharedPreferences("settingsЦены", 0).getAll().isEmpty());
        assertEquals("Удалено из избранного: Цены", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theScientificFormatShowsPlainJavaNotation() {
        Chastota chastota = open(Chastota.class);
        type(chastota.inputHz, "1");
        // The default format writes 1 Hz in terahertz as a plain decimal with no exponent.
        assertEquals("0.000000000001", chastota.outputTHz.getText().toString());

        // The open screen picks up the new format on its next conversion, so retyping is enough
        // and no reopen is needed.
        settings().edit().putString("формат", "Научный").commit();
        type(chastota.inputHz, "1");
        assertEquals("1.0E-12", chastota.outputTHz.getText().toString());
    }

    @Test
    public void chastotaConvertsFrequencies() {
        // 1 in this field gives a ladder of units spaced by a factor of 1000: 1000, 1, then 0.001
        // and smaller.
        assertEquals("1000 1 0.001 0.000001 0.000000001", convert(Chastota.class, R.id.editTextFrom2, "1",
                R.id.editTextFrom1, R.id.editTextTo1, R.id.editTextTo2, R.id.editTextTo3, R.id.editTextTo4, R.id.editTextTo5));
    }

    @Test
    public void davlenieConvertsPressures() {
        // 1 atmosphere gives 14.7 psi, 760 mmHg and 101300 Pa, each rounded to a few significant
        // digits.
        assertEquals("14.7 10.33 760 1.013 101300 1.033", convert(Davlenie.class, R.id.etAtm, "1", R.id.etPsi,
                R.id.etOutPsi, R.id.etOutInchHg, R.id.etOutMmHg, R.id.etOutBar, R.id.etOutPa, R.id.etOutKgfCm));
    }

    @Test
    public void mownostConvertsPowers() {
        assertEquals("0.001 1000 1.359621617", convert(Mownost.class, R.id.visota, "1", R.id.itogo,
                R.id.koltv, R.id.mega, R.id.gigabayt));
    }

    @Test
    public void plowadConvertsAreas() {
        assertEquals("0.01 100 10000 100000000", convert(Plowad.class, R.id.visota, "1", R.id.itogo,
                R.id.ostTech, R.id.gigabit, R.id.gigabayr, R.id.giagbitdva));
    }

    @Test
    public void silatokaConvertsCurrents() {
        assertEquals("1000 1 0.001 0.000000001", convert(Silatoka.class, R.id.editm6, "1", R.id.editm50,
                R.id.editm68, R.id.editm69, R.id.editm5, R.id.editm050));
    }

    @Test
    public void skorostConvertsSpeeds() {
        // 1 metre per second gives 3.6 km/h and 60 m/min; the fields differ in how many digits
        // they keep.
        assertEquals("3.6 60 1.943844492 3.281", convert(Skorost.class, R.id.input_metersPerSecond, "1",
                R.id.input_kilometersPerSecond, R.id.out_kilometersPerHour, R.id.out_metersPerMinute, R.id.out_knots,
                R.id.out_feetPerSecondText));
    }

    @Test
    public void massFlowConvertsPerUnitOfTime() {
        assertEquals("0.01667 60 1000 1440000000", convert(Skorostpotokamassovaja.class, R.id.unitInput1, "1",
                R.id.unitInput0, R.id.unitOutput0, R.id.unitOutput2, R.id.unitOutput5, R.id.unitOutput11));
    }

    @Test
    public void volumeFlowConvertsPerUnitOfTime() {
        // 1 per minute gives 1/60 per second, shown as 0.01667, and 1440 per day, which is 60 ×
        // 24.
        assertEquals("0.01667 1440 1000", convert(Skorostpotokaobemnaja.class, R.id.minutesInput, "1",
                R.id.secondsInput, R.id.secondsOutput, R.id.daysOutput, R.id.minuteMillisOutput));
    }

    @Test
    public void temperaturaAddsTheOffsets() {
        // Temperature adds offsets as well as multiplying: 100 °C gives 212 °F (100 × 1.8 + 32),
        // 373.15 K (100 + 273.15) and 80 (100 × 0.8), and typing 212 into the Fahrenheit field
        // gives 100 back.
        assertEquals("212 373.15 80", convert(Temperatura.class, R.id.cel_in, "100", R.id.fah_in,
                R.id.fah_out, R.id.kel_out, R.id.reo_out));
        assertEquals("100 373.15 80", convert(Temperatura.class, R.id.fah_in, "212", R.id.cel_in,
                R.id.cel_out, R.id.kel_out, R.id.reo_out));
    }

    @Test
    public void timeConvertsYearsAndDays() {
        // 1 year gives 0.01 centuries, 12 months, 365 days and 8760 hours (365 × 24), so a year
        // counts as exactly 365 days.
        assertEquals("0.01 12 365 8760", convert(Time.class, R.id.years, "1", R.id.centuries,
                R.id.centuriesText, R.id.monthsText, R.id.daysText, R.id.hoursText));
    }

    @Test
    public void ugolConvertsAngles() {
        // 1 sextant gives 0.1667 turns, which is 1/6 of a turn.
        assertEquals("0.1667 1.047 60 3600", convert(Ugol.class, R.id.sextantsInput, "1", R.id.turnsInput,
                R.id.turnsOutput, R.id.falVol, R.id.diamond, R.id.pound));
    }

    @Test
    public void momentinerciiConvertsMomentsOfInertia() {
        assertEquals("0.0001 100 1000", convert(Momentinercii.class, R.id.edit6031, "1", R.id.edit6029,
                R.id.edit6022, R.id.edit6028, R.id.edit6065));
        // The second case checks a single result on its own, for a large input of 100000000.
        assertEquals("1.0197", convert(Momentinercii.class, R.id.edit6067, "100000000", R.id.edit6029,
                R.id.edit6061));
    }

    @Test
    public void dannieConvertsDataSizes() {
        assertEquals("8 0.001 0.0078125 0.000001", convert(Dannie.class, R.id.bytesInput, "1", R.id.bitsInput,
                R.id.outputBits, R.id.outputKilobytes, R.id.outputKibibytes, R.id.outputMegabytes));
    }

    @Test
    public void dlinaConvertsLengths() {
        assertEquals("0.001 100 1.094 39.37 3", convert(Dlina.class, R.id.Visotainput, "1", R.id.Itogoinput,
                R.id.giagainput, R.id.teraainput, R.id.Tulieditin, R.id.KolTveditin, R.id.limacheditin));
    }

    @Test
    public void energiConvertsEnergies() {
        assertEquals("0.001 0.000277778 0.23884", convert(Energi.class, R.id.mjField, "1", R.id.kJoulesBGYField,
                R.id.kJoulesBGYResultField, R.id.whResultField, R.id.kilocaloriesResultField));
    }

    @Test
    public void induktivnostConvertsToPicohenries() {
        assertEquals("0.01 10 10000000000", convert(Induktivnost.class, R.id.centihenriesInput, "1",
                R.id.henriesInput, R.id.henriesOutput, R.id.millihenriesOutput, R.id.picohenriesOutput));
    }

    @Test
    public void momentsiliConvertsTorques() {
        assertEquals("0.01 100000 0.102", convert(Momentsili.class, R.id.Visota, "1", R.id.Itogo,
                R.id.megaField, R.id.gigaField, R.id.terabitField));
    }

    @Test
    public void obemConvertsVolumes() {
        assertEquals("1000 10 264.2", convert(Obem.class, R.id.Visota, "1", R.id.Itogo,
                R.id.Tulicydva, R.id.Dlinadva, R.id.Galondva));
    }

    @Test
    public void plotnostConvertsDensities() {
        assertEquals("0.001 1000 0.001 1", convert(Plotnost.class, R.id.Visotainput, "1", R.id.Itogoinput,
                R.id.giagainput, R.id.terrabitainput, R.id.terrabaitainput, R.id.Itogoitinput));
    }

    @Test
    public void silaConvertsForces() {
        assertEquals("1000 101.9716213", convert(Sila.class, R.id.kolvo_guid, "1", R.id.kolvo_geksanol,
                R.id.ovec, R.id.ovecc2));
    }

    @Test
    public void skorostvrawenijaConvertsRotationSpeeds() {
        assertEquals("7 0.04167 0.00001157", convert(Skorostvrawenija.class, R.id.editTextKelvin, "1",
                R.id.editTextFarenheyt, R.id.editTextGelanim2, R.id.ediFarenheyt, R.id.editCelsiy));
    }

    @Test
    public void soprotivlenieConvertsResistances() {
        assertEquals("1000 0.001", convert(Soprotivlenie.class, R.id.editKiloohm, "1", R.id.editOhm,
                R.id.tvOhm, R.id.textView5));
    }

    @Test
    public void uskorenieConvertsAccelerations() {
        assertEquals("0.001 1000 10", convert(Uskorenie.class, R.id.Visota, "1", R.id.Itogo,
                R.id.Tvnutri, R.id.OstTech, R.id.mega));
    }

    @Test
    public void vesConvertsMasses() {
        assertEquals("1000 5000000 2205", convert(Ves.class, R.id.inputField2, "1", R.id.inputField1,
                R.id.outputField4, R.id.outputField5, R.id.outputField10));
    }

    @Test
    public void convertSistemConvertsBetweenBasesAndRefusesDigitsOutOfBase() {
        // ff in this field gives 255, 11111111 and 377, which are the same number in decimal,
        // binary and octal.
        assertEquals("255 11111111 377", convert(ConvertSistem.class, R.id.editTextFrom4, "ff", R.id.editTextFrom1,
                R.id.editTextTo1, R.id.editTextTo2, R.id.editTextTo3));
        ConvertSistem screen = open(ConvertSistem.class);
        type(screen.inputToBase2, "102");
        // 102 contains the digit 2, which the base-2 field refuses, so the field is left empty.
        assertEquals("", screen.inputToBase2.getText().toString());
    }
}
