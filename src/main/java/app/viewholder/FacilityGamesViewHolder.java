/*
 * Row holder for a FacilityGamesItemBinding with value-style equality, hashing and string form,
 * each derived only from the stored binding.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FacilityGamesItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FacilityGamesViewHolder extends RecyclerView.ViewHolder {
    public final FacilityGamesItemBinding binding;

    public FacilityGamesViewHolder(FacilityGamesItemBinding bookmarkHolder) {
        super(bookmarkHolder.getRoot());
        this.binding = bookmarkHolder;
    }

    /**
     * Two holders are equal only when their FacilityGamesItemBinding bindings are equal; the item view is
     * not compared.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false without reaching
        // the binding comparison.
        if (!(obj instanceof FacilityGamesViewHolder)) {
            return false;
        }
        return Intrinsics.areEqual(this.binding, ((FacilityGamesViewHolder) ((Object) obj)).binding);
    }

    /**
     * Uses the binding's hash so that holders which are equal also hash alike; binding cannot be
     * null here, because the constructor already called getRoot() on it.
     */
    public final int hashCode() {
        return this.binding.hashCode();
    }

    /**
     * Produces text of the form FacilityGamesViewHolder(binding=...), with the binding's own
     * toString filling the brackets.
     */
    public final String toString() {
        return "FacilityGamesViewHolder(binding=" + this.binding + ")";
    }
}
