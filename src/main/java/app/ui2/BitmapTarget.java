/*
 * Glide target that takes a decoded bitmap and puts it into one of two image views, chosen by the
 * kind code given at construction. Both branches of onResourceReady call applyBitmap, which does
 * the kind check. Kind 0 sets the avatar image in a DashboardFragment's search panel binding.
 */
package app.ui2;

import android.graphics.Bitmap;

import app.binding.SearchPanelBinding;

import com.google.android.material.imageview.ShapeableImageView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends CustomTarget<Bitmap> {
    /**
     * Kind 0 needs a DashboardFragment target, and any other kind needs a ShapeableImageView. A
     * mismatched pair throws ClassCastException when the bitmap arrives.
     */
    public final int kind;
    public final Object target;

    public BitmapTarget(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        switch (this.kind) {
            case 0:
                applyBitmap((Bitmap) obj);
                return;
            default:
                applyBitmap((Bitmap) obj);
                return;
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public final void applyBitmap(Bitmap bitmap) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                SearchPanelBinding searchPanelBinding = ((DashboardFragment) obj).getBinding();
                searchPanelBinding.avatarImage.setImageBitmap(bitmap);
                return;
            default:
                ((ShapeableImageView) obj).setImageBitmap(bitmap);
                return;
        }
    }
}
