package app.adapter;

import android.widget.Filter;

/** Filter that never yields results; the constructor argument is ignored. */
public final class NullResultFilter extends Filter {
    public NullResultFilter(int i) {}

    @Override
    public final Filter.FilterResults performFiltering(java.lang.CharSequence charSequence) {
        return null;
    }

    /**
     * Does nothing, so filtering never changes what the adapter shows.
     */
    @Override
    public final void publishResults(java.lang.CharSequence charSequence, Filter.FilterResults filterResults) {
    }
}
