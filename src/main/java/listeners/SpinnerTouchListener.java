/*
 * Closes the soft keyboard of the touched view's window on every touch, then lets the touch go on
 * to the view.
 */
package listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * KursRublja's rate spinners (kind 1 rouble to currency, 2 currency to rouble): a touch hides
 * the keyboard left open by the amount field and lets the spinner open as usual.
 */
public final class SpinnerTouchListener implements View.OnTouchListener {

    public final int kind;

    public SpinnerTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard to be hidden with no special conditions, whichever view in
        // the window opened it.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Returning false leaves the event unconsumed, so the spinner still handles the touch and
        // opens its list.
        return false;
    }
}
