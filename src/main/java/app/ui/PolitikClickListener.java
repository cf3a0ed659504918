/*
 * Handles the two buttons of the Politik screen by action code. Code 0 accepts: it returns
 * RESULT_OK with an "Eula" extra of 2 and closes the screen. Any other code clears a preferences
 * file and closes the whole task with finishAffinity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torbetec.convertor.Politik;

public final class PolitikClickListener implements View.OnClickListener {

    public final int action;

    public final Politik activity;

    public PolitikClickListener(Politik politik,int i) {
        this.action=i;
        this.activity = politik;
    }

    @Override
    public final void onClick(View view) {

        switch (action){
            case  0: {
                Politik activity = this.activity;
                // The same value goes into the result extra, so the caller reads 2 from "Eula".
                activity.pendingCode = 2;
                final Intent intent1 = new Intent(activity, ConverterListFragment.class);
                intent1.putExtra("Eula", activity.pendingCode);
                activity.setResult(Activity.RESULT_OK, intent1);
                activity.finish();
                return;
            }

            default:

                // Opens the preferences file by a null name and wipes all of its entries before
                // closing.
                activity.getSharedPreferences((String) null, Context.MODE_PRIVATE).edit().clear().apply();

                activity.finishAffinity();
                return;

        }
    }
}
