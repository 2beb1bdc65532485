/*
 * Row holder for a TennisSetScoreItemBinding whose equals, hashCode and toString depend solely on
 * that binding, so holders wrapping one binding behave as equal values.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TennisSetScoreItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TennisSetScoreViewHolder extends RecyclerView.ViewHolder {
    public final TennisSetScoreItemBinding binding;

    public TennisSetScoreViewHolder(TennisSetScoreItemBinding bookmarkHolder) {
        super(bookmarkHolder.getRoot());
        this.binding = bookmarkHolder;
    }

    /**
     * Equality rests only on the binding, so holders built from one TennisSetScoreItemBinding are
     * interchangeable as map keys.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of other classes fail this instanceof check and give false before any
        // binding comparison.
        if (!(obj instanceof TennisSetScoreViewHolder)) {
            return false;
        }
        return Intrinsics.areEqual(this.binding, ((TennisSetScoreViewHolder) ((Object) obj)).binding);
    }

    public final int hashCode() {
        // Matches equals by hashing only the binding; because the constructor already called
        // getRoot() on the binding, it is non-null here.
        return this.binding.hashCode();
    }

    public final String toString() {
        // Produces text of the form TennisSetScoreViewHolder(binding=...), with the binding's own
        // toString inside the brackets.
        return "TennisSetScoreViewHolder(binding=" + this.binding + ")";
    }
}
