/*
 * BaseViewHolder subclass for a TagItemBinding whose rootLayout is cast to LinearLayout; a
 * different root type throws ClassCastException during construction.
 */
package app.viewholder;

import android.widget.LinearLayout;

import app.binding.TagItemBinding;

public final class LinearViewHolder extends BaseViewHolder {
    public final TagItemBinding binding;

    public LinearViewHolder(TagItemBinding tagItemBinding) {
        super((LinearLayout) tagItemBinding.rootLayout);
        this.binding = tagItemBinding;
    }
}
