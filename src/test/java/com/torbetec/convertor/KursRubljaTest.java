/*
 * Robolectric tests for the currency-rate screen, run against a local HTTP server that serves
 * rates from a stub file. The server starts once for the whole class, and its port is set as the
 * JVM's HTTP proxy, so the screen's plain-http rate requests reach it. The proxy properties are
 * cleared and the server stopped after the class. Because the download arrives later than the call
 * that starts it, loaded polls until the adapter fills; one test aims the proxy at a closed port
 * to make the download fail.
 */
package com.torbetec.convertor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;

import cbr.DailyRatesServer;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** KursRublja against the daily rates stand-in, reached through the JVM's HTTP proxy settings. */
@RunWith(RobolectricTestRunner.class)
public class KursRubljaTest {

    static HttpServer server;

    @BeforeClass
    public static void startTheStandIn() throws Exception {
        // The port is read back from the running server rather than fixed in advance.
        server = DailyRatesServer.start(0, Paths.get("stubs/cbr/rates.txt"));
        // With these properties set, http URL connections in this JVM go through the local server.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopTheStandIn() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** Waits for the screen's download to be shown. */
    static KursRublja loaded(KursRublja kurs) throws InterruptedException {
        // Polls up to 200 times at 50 ms each, about 10 s in all, and stops as soon as the adapter
        // has items; it returns even if nothing arrived, leaving the assertions to fail.
        for (int wait = 0; wait < 200 && kurs.adapter.getCount() == 0; wait++) {
            Thread.sleep(50);
            Main2ActivityTest.idle();
        }
        return kurs;
    }

    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Advances the main looper by 100 ms, so the selection's callback runs before the next
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void ratesLoadFromTheStandInAndConvertBothWays() throws Exception {
        ConverterScreensTest.settings().edit().putString("темы", "Темная").commit();
        KursRublja kurs = loaded(ConverterScreensTest.open(KursRublja.class));
        assertEquals(Color.parseColor("#4d4f4f"), ((ColorDrawable) kurs.rootLayout.getBackground()).getColor());
        assertEquals("Рубль →Доллар США", kurs.adapter.getItem(0));
        assertEquals("Китайских юаней→ Рубль", kurs.adapterValuta.getItem(2));

        ConverterScreensTest.type(kurs.amountInput, "45");
        // 45 roubles gives 0.5 of the first currency, so the rate first in use is 90 roubles per
        // unit.
        assertEquals("0.5", kurs.vyvod.getText().toString());
        select(kurs.nominalSpinner, 1);
        select(kurs.currencySpinner, 2);
        // The result is recomputed from the new spinner choices without retyping the amount.
        assertEquals("562.5", kurs.vyvod.getText().toString());
        assertEquals("Курсы валют загружены с сайта ЦБ РФ - www.cbr.ru", kurs.status.getText().toString());
        ConverterScreensTest.type(kurs.amountInput, "");
        // An empty amount empties the result instead of showing 0.
        assertEquals("", kurs.vyvod.getText().toString());

        InputMethodManager keyboard = (InputMethodManager) kurs.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With the keyboard shown for the amount field, a touch down on the rate spinner must hide
        // it.
        keyboard.showSoftInput(kurs.amountInput, 0);
        kurs.rateSpinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void aPickedDateShowsAndLoadsThatDaysRates() throws Exception {
        KursRublja kurs = loaded(ConverterScreensTest.open(KursRublja.class));
        kurs.dateButton.performClick();
        Main2ActivityTest.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker counts months from 0, so month 5 appears as 06 in the day/month/year
        // label.
        picker.updateDate(2026, 5, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Main2ActivityTest.idle();
        assertEquals(" 05/06/2026", KursRublja.dateur.getText().toString());
        // The request carries the same day/month/year as its date_req parameter.
        assertEquals("http://www.cbr.ru/scripts/XML_daily.asp?date_req=05/06/2026", KursRublja.ratesUrl);

        loaded(kurs);
        ConverterScreensTest.type(kurs.amountInput, "40");
        // After the reload, 40 gives 0.5, a rate of 80 per unit, which differs from the 90 loaded
        // first.
        assertEquals("0.5", kurs.vyvod.getText().toString());
    }

    @Test
    public void aFailedDownloadShowsNoRatesAndSaysSo() throws Exception {
        KursRublja kurs = loaded(ConverterScreensTest.open(KursRublja.class));
        // Binding a socket and then closing it yields a port where nothing listens, so a download
        // through that proxy cannot connect.
        ServerSocket closed = new ServerSocket(0);
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        closed.close();
        try {
            kurs.dateButton.performClick();
            Main2ActivityTest.idle();
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits up to about 10 s for the latest dialog to stop showing before checking the
            // result.
            for (int wait = 0; wait < 200 && ShadowDialog.getLatestDialog().isShowing(); wait++) {
                Thread.sleep(50);
                Main2ActivityTest.idle();
            }
            assertEquals(0, kurs.adapter.getCount());
            assertEquals("Для получения курсов валют приложению нужно подключиться к сайту ЦБ РФ...",
                    kurs.status.getText().toString());
        } finally {
            // Restores the working server's port even when an assertion fails, so later tests can
            // still load rates.
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        }
    }

    /** A screen created with no network. */
    static ActivityController<KursRublja> offline() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network is marked inactive before create, so the screen already sees no
        // connection when it starts up.
        shadowOf(network).setDefaultNetworkActive(false);
        // Only create runs here, and the caller decides how far to take the lifecycle after that.
        return Robolectric.buildActivity(KursRublja.class).create();
    }

    @Test
    public void withNoNetworkItSaysSoAndDownloadsNothing() throws Exception {
        ActivityController<KursRublja> controller = offline();
        KursRublja kurs = controller.get();
        assertEquals("Отсутствует соединение с сетью...", ShadowToast.getTextOfLatestToast());
        assertEquals("Для получения курсов валют приложению нужно подключиться к сайту ЦБ РФ...",
                kurs.status.getText().toString());
        controller.start().resume().visible();
        // The pause gives any download that might have started time to reach the main thread; none
        // does, so no dialog appears and the adapter stays empty.
        Thread.sleep(300);
        Main2ActivityTest.idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(0, kurs.adapter.getCount());
    }

    @Test
    public void theStarKeepsTheScreenUnderKeyNine() {
        KursRublja kurs = offline().start().resume().visible().get();
        ConverterScreensTest.tapStar(kurs);
        // Key 9 holds the screen's title, just as key 1 holds it for Ceni.
        assertEquals(kurs.getTitle().toString(), ConverterScreensTest.settings().getString("9", null));
        ConverterScreensTest.tapStar(kurs);
        assertFalse(ConverterScreensTest.settings().contains("9"));
    }
}
