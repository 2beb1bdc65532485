/*
 * Receives view scroll changes and ignores them for every action code; the stored code has no
 * effect on behavior.
 */
package app.ui2;

import android.view.View;


public final class ScrollNoOpListener implements View.OnScrollChangeListener {
    public final int action;

    public ScrollNoOpListener(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        switch (this.action) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
