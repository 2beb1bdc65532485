package app.viewholder;

import app.binding.PanelBinding;

public final class LayoutViewHolder extends BaseViewHolder {
    /**
     * No binding is kept, so later code reaches views only through itemView.
     */
    public LayoutViewHolder(PanelBinding panelBinding) {
        super((android.view.ViewGroup) panelBinding.getRoot());
    }
}
