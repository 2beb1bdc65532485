/*
 * Click handler that dismisses the given CustomTagFragment; both branches of the kind switch call
 * dismiss, so any kind value gives the same result.
 */
package app.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomTagFragment fragment;

    public DismissClickListener(CustomTagFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.dismiss();
                return;
            default:
                this.fragment.dismiss();
                return;
        }
    }
}
