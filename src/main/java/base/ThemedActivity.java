package base;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

/**
 * Base of the main screen: it takes the clicks on the drawer's menu and holds the flag that
 * ExitConfirmCallback sets for 2000 ms after the first back press.
 */
public class ThemedActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public boolean isInitialized;

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }
}
