/*
 * Row holder for a SimpleTextItemBinding whose equals, hashCode and toString depend only on that
 * binding, so two holders sharing one binding count as equal.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleTextItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LanStatusDeviceViewHolder extends RecyclerView.ViewHolder {
    public final SimpleTextItemBinding binding;

    public LanStatusDeviceViewHolder(SimpleTextItemBinding simpleTextItemBinding) {
        super(simpleTextItemBinding.root);
        this.binding = simpleTextItemBinding;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanStatusDeviceViewHolder)) {
            return false;
        }
        // Intrinsics.areEqual compares null-safely and otherwise calls the binding's equals, so
        // the binding type decides what counts as the same row.
        return Intrinsics.areEqual(this.binding, ((LanStatusDeviceViewHolder) ((Object) obj)).binding);
    }

    public final int hashCode() {
        // The binding is never null at this point, since the constructor reads its root field, so
        // this call cannot throw on a null binding.
        return this.binding.hashCode();
    }

    public final String toString() {
        // Produces text of the form LanStatusDeviceViewHolder(binding=...), using the binding's
        // toString.
        return "LanStatusDeviceViewHolder(binding=" + this.binding + ")";
    }
}
