/*
 * Handles the two buttons of the Politika screen by action code. Code 0 returns RESULT_OK with an
 * "Eula" extra set to 2 and closes the screen. Any other code closes only this activity, with no
 * result set.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torbetec.convertor.Politika;

public final class PolitikaClickListener implements View.OnClickListener {
    public final int action;
    public final Politika activity;


    public PolitikaClickListener(Politika politika,int i) {
     this.action=i;
        this.activity = politika;
    }
    @Override
    public final void onClick(View view) {

        switch (action){
            case 0: {

                Politika activity = this.activity;
                // The same value goes into the result extra, so the caller reads 2 from "Eula".
                activity.pendingCode = 2;
                Intent intent = new Intent(activity, ConverterListFragment.class);
                intent.putExtra("Eula", activity.pendingCode);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }


            default:
                // throw null raises a NullPointerException, which each catch takes, so this branch
                // always ends in finish().
                try{
                    throw  null;
                }catch (Exception e){
                    try {
                        throw  null;
                    } catch (Exception e2) {
                        activity.finish();
                        return;
                    }
                }

        }

    }
}
