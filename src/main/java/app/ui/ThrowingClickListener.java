/*
 * Every click throws a NullPointerException, since throw null raises one.
 */
package app.ui;

import android.view.View;

public final class ThrowingClickListener implements View.OnClickListener {
 @Override
    public  final  void onClick (View v){
     throw null;
 }
}
