/*
 * Row holder for a ListItemBinding with equality, hash and string form all taken from the binding,
 * so holders sharing a binding compare equal.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LanStatusSnipsViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;

    public LanStatusSnipsViewHolder(ListItemBinding listItemBinding) {
        super(listItemBinding.rootView);
        this.binding = listItemBinding;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object of another class, and null, fails this instanceof test and yields false.
        if (!(obj instanceof LanStatusSnipsViewHolder)) {
            return false;
        }
        return Intrinsics.areEqual(this.binding, ((LanStatusSnipsViewHolder) ((Object) obj)).binding);
    }

    public final int hashCode() {
        // Hashes only the binding, which stays consistent with equals; the constructor has already
        // read binding.rootView, so the binding is non-null.
        return this.binding.hashCode();
    }

    public final String toString() {
        // Produces text of the form LanStatusSnipsViewHolder(binding=...).
        return "LanStatusSnipsViewHolder(binding=" + this.binding + ")";
    }
}
