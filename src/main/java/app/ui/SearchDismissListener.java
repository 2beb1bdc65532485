package app.ui;

import android.widget.AutoCompleteTextView;

import com.garlato.snipbackai.views.SnipbackAutoCompleteTextView;

/**
 * Kinds 0 and 1 both reset the dropdown and need a SnipbackAutoCompleteTextView target. Any other
 * kind does nothing. A mismatched target throws ClassCastException on dismiss.
 */
public final class SearchDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final int kind;
    public final Object target;

    public SearchDismissListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((SnipbackAutoCompleteTextView) obj).resetDropdown();
                break;
            case 1:
                ((SnipbackAutoCompleteTextView) obj).resetDropdown();
                break;
            // default: Material components' dropdown end-icon delegate merged in here (no app caller); left out.
            default:
                break;
        }
    }
}
