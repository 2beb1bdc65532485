/*
 * Binds the simple_text_item layout, a ConstraintLayout holding one TextView, to typed fields.
 * inflate creates the view without attaching it, finds the itemName child and wraps both with kind
 * 5. getRoot reaches the root through getRootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

public final class SimpleTextItemBinding implements ViewBinding {
    // Which of the layouts this binding was created for
    public final int kind;
    public final ConstraintLayout root;
    public final TextView itemNameText;

    /**
     * Here kind comes from the caller; inflate always passes 5.
     */
    public SimpleTextItemBinding(ConstraintLayout constraintLayout, TextView textView, int kind) {
        this.kind = kind;
        this.root = constraintLayout;
        this.itemNameText = textView;
    }

    public static SimpleTextItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int layoutId = R.layout.simple_text_item;
        View view = layoutInflater.inflate(layoutId, viewGroup, false);
        int itemNameId = R.id.itemName;
        // findChildViewById returns null when the id is absent, and the check below turns that
        // into an exception naming itemName.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, (int) itemNameId);
        if (textView != null) {
            // The root must itself be a ConstraintLayout, or this cast throws.
            return new SimpleTextItemBinding((ConstraintLayout) view, (TextView) textView, 5);
        }
        String resourceName = view.getResources().getResourceName(itemNameId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only a default branch exists, so every kind returns root.
     */
    public final ConstraintLayout getRootLayout() {
        ConstraintLayout res;
        switch(this.kind) {
            default:    res = (ConstraintLayout) root;
        }
        return res;
    }

    @Override
    public final View getRoot() {
        return getRootLayout();
    }
}
