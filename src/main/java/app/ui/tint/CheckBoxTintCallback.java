/*
 * Tints the checkbox's animated drawable while it animates. At start the drawable gets one fixed
 * color for the checkbox's current state. At end the full color list is applied again, so later
 * state changes recolor it. Both steps are skipped when the checkbox's x list is null, leaving the
 * drawable's own tint.
 */
package app.ui.tint;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxTintCallback extends Animatable2Compat.AnimationCallback {
    public final MaterialCheckBox checkBox;

    public CheckBoxTintCallback(MaterialCheckBox materialCheckBox) {
        this.checkBox = materialCheckBox;
    }

    @Override // androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
        // The superclass call runs first; the tint is applied after it.
        super.onAnimationEnd(drawable);
        ColorStateList colorStateList = this.checkBox.x;
        if (colorStateList != null) {
            // Applies the whole list rather than a single color, so the drawable follows the
            // checkbox's states again once the animation is over.
            DrawableCompat.setTintList(drawable, colorStateList);
        }
    }

    @Override // androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
    public final void onAnimationStart(Drawable drawable) {
        super.onAnimationStart(drawable);
        ColorStateList colorStateList = this.checkBox.x;
        if (colorStateList != null) {
            // Resolves the list against the checkbox's B state set. If no entry matches, the
            // list's default color is used, so a single color is always passed.
            DrawableCompat.setTint(drawable, colorStateList.getColorForState(this.checkBox.B, colorStateList.getDefaultColor()));
        }
    }
}
