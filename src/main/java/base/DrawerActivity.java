/*
 * Base activity for the drawer-based main screen: it answers navigation menu choices by starting
 * the matching screen and always closes the drawer afterwards. A subclass must use a layout
 * containing R.id.drawer_layout, since the drawer is looked up by that id on every selection.
 */
package base;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.torbetec.convertor.Politika;
import com.torbetec.convertor.R;
import com.torbetec.convertor.SettingsActivity;
import com.torbetec.convertor.eula;

/**
 * Base of the main screen: it takes the clicks on the drawer's menu and holds the flag that
 * ExitConfirmCallback sets for 2000 ms after the first back press.
 */
public class DrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public boolean backPressedOnce;

    /**
     * Opens the settings, the privacy policy or the agreement. The policy is asked for with
     * request code 1, the same as the first start's, so agreeing is stored again.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // An id matching none of the three branches still closes the drawer below.
        if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.nav_politika) {
            startActivityForResult(new Intent(this, Politika.class), 1);
        } else if (id == R.id.nav_eula) {
            startActivity(new Intent(this, eula.class));
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled, so the navigation view shows it as the
        // selected item.
        return true;
    }
}
