/*
 * Robolectric tests that open the litres/bottles screen and drive it the way a user does: typing
 * into fields, clicking its buttons, switching tabs and tapping the star. They then check the
 * result list, the totals, the theme colours and the stored favourite. Opening, typing and
 * preference access come from ConverterScreensTest's static helpers, so both classes write to the
 * same default preferences file.
 */
package com.torbetec.convertor;

import static com.torbetec.convertor.ConverterScreensTest.open;
import static com.torbetec.convertor.ConverterScreensTest.settings;
import static com.torbetec.convertor.ConverterScreensTest.texts;
import static com.torbetec.convertor.ConverterScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The litres/bottles screen: its two tabs, their buttons and the favourite star. */
@RunWith(RobolectricTestRunner.class)
public class ButilkVlitrySelektorTest {

    @Test
    public void litresTabListsTheBottlesThatHoldThem() {
        // The dark theme is committed before the screen opens, so the screen is created with it
        // already set.
        settings().edit().putString("темы", "Темная").commit();
        ButilkVlitrySelektor screen = open(ButilkVlitrySelektor.class);
        assertEquals("Литры в бутылки", screen.tabLayout.getTabAt(screen.tabLayout.getSelectedTabPosition()).getText());
        type(screen.findViewById(R.id.editText2), "1.5");
        screen.findViewById(R.id.volumeButton).performClick();
        ListView list = screen.findViewById(R.id.listView1);
        // 1.5 litres fills 17 bottle sizes: entry 0 is 1.5 / 0.05 = 30 bottles and entry 9 is 1.5
        // / 0.75 = 2, each shown with two decimals.
        assertEquals(17, list.getCount());
        assertEquals("30.00 бутылок по 0.05 л", list.getItemAtPosition(0));
        assertEquals("2.00 бутылок по 0.75 л", list.getItemAtPosition(9));
        assertEquals(Color.parseColor("#4d4f4f"),
                ((ColorDrawable) screen.getWindow().getDecorView().getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) screen.findViewById(R.id.textView3)).getCurrentTextColor());

        // An empty field and a lone dot are both no number, and either one must leave the list
        // with no entries.
        for (String noNumber : new String[] {"", "."}) {
            type(screen.findViewById(R.id.editText2), noNumber);
            screen.findViewById(R.id.volumeButton).performClick();
            list.layout(0, 0, 480, 800);
            assertEquals(0, list.getCount());
        }
    }

    @Test
    public void bottlesTabTotalsTheLitresAndClearsEveryField() {
        ButilkVlitrySelektor screen = open(ButilkVlitrySelektor.class);
        // Selecting tab 1 must also move the pager to page 1, so the tabs and the pages stay in
        // step.
        screen.tabLayout.getTabAt(1).select();
        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Бутылки в литры", screen.tabLayout.getTabAt(1).getText());
        type(screen.findViewById(R.id.input9), "2");
        type(screen.findViewById(R.id.input16), "1");
        screen.findViewById(R.id.convert).performClick();
        TextView total = screen.findViewById(R.id.textTitle);
        // The two entered counts add up to 11 litres, shown with two decimals and the unit.
        assertEquals("Общий объем в литрах: 11.00 л", total.getText().toString());

        screen.findViewById(R.id.clearField).performClick();
        EditText first = screen.findViewById(R.id.input9);
        EditText last = screen.findViewById(R.id.input16);
        // After clearing, the total shows 0 with no decimals and both fields are empty, so the
        // joined texts end in two spaces.
        assertEquals("Общий объем в литрах: 0 л  ", texts(total, first, last));
    }

    @Test
    public void theStarStoresTheScreenUnderKey27() {
        ButilkVlitrySelektor screen = open(ButilkVlitrySelektor.class);
        // The first tap stores the screen's title under key 27, and the second tap removes that
        // key again.
        ConverterScreensTest.tapStar(screen);
        assertEquals("Литры и бутылки", settings().getString("27", null));
        ConverterScreensTest.tapStar(screen);
        assertFalse(settings().contains("27"));
    }
}
