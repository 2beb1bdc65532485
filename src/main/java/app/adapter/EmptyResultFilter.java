/*
 * No-op filter: performFiltering returns null and publishResults ignores it, so filtering changes
 * nothing.
 */
package app.adapter;

import android.widget.Filter;

public final class EmptyResultFilter extends Filter {
    @Override
    public final Filter.FilterResults performFiltering(java.lang.CharSequence charSequence) {
        return null;
    }

    @Override
    public final void publishResults(java.lang.CharSequence charSequence, Filter.FilterResults filterResults) {
    }
}
