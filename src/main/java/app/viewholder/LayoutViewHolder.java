/*
 * Wraps an AdapterGameLoadingItemBinding's root, cast to ViewGroup to satisfy BaseViewHolder, and
 * keeps no reference to the binding itself.
 */
package app.viewholder;

import app.binding.AdapterGameLoadingItemBinding;

public final class LayoutViewHolder extends BaseViewHolder {
    public LayoutViewHolder(AdapterGameLoadingItemBinding panelBinding) {
        super((android.view.ViewGroup) panelBinding.getRoot());
    }
}
