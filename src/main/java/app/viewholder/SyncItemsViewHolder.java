/*
 * Row holder for a StandardEncrypterBinding rooted at getRootLayout(), whose equality, hash and
 * string form come from the binding alone.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.StandardEncrypterBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SyncItemsViewHolder extends RecyclerView.ViewHolder {
    public final StandardEncrypterBinding binding;

    public SyncItemsViewHolder(StandardEncrypterBinding standardEncrypterBinding) {
        super(standardEncrypterBinding.getRootLayout());
        this.binding = standardEncrypterBinding;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and instances of other classes both fail this check, so they are never equal to
        // this holder.
        if (!(obj instanceof SyncItemsViewHolder)) {
            return false;
        }
        return Intrinsics.areEqual(this.binding, ((SyncItemsViewHolder) ((Object) obj)).binding);
    }

    public final int hashCode() {
        // Consistent with equals, since both depend only on the binding; the constructor already
        // called getRootLayout() on it, so the binding is non-null.
        return this.binding.hashCode();
    }

    public final String toString() {
        // Produces text of the form SyncItemsViewHolder(binding=...).
        return "SyncItemsViewHolder(binding=" + this.binding + ")";
    }
}
