/*
 * Supplies a view outline for one of three targets picked by kind. For kind 0 a Chip copies its
 * drawable's outline. Kind 1 builds a rounded rectangle from the target's bounds, and any other
 * kind uses the target's path. When kind 1 or a later kind lacks data, the outline is returned
 * unchanged.
 */
package app.ui6;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import o3.a0_2;
import o3.b0_2;
import o3.c0_2;

public final class ChipOutlineProvider extends ViewOutlineProvider {

    public final int kind;
    public final Object target;

    public ChipOutlineProvider(Object target1, int kind) {
        this.kind = kind;
        this.target = target1;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                Chip $this$chipOutlineProvider_u24lambda_u242 = (Chip) target;
                w2.f_2 chipDrawable = $this$chipOutlineProvider_u24lambda_u242.a;
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    break;
                } else {
                    // With no drawable the outline is made fully transparent, so no shadow is
                    // cast.
                    outline.setAlpha(0.0f);
                    break;
                }
            case 1:
                b0_2 $this$apply = (b0_2) target;
                // Both c and a non-empty d are required; otherwise the outline passed in is left
                // as is.
                if ($this$apply.c != null && !$this$apply.d.isEmpty()) {
                    RectF it = $this$apply.d;
                    // Bounds are truncated to ints, so a left of 10.7 becomes 10. g is passed as
                    // the corner radius.
                    outline.setRoundRect((int) it.left, (int) it.top, (int) it.right, (int) it.bottom, $this$apply.g);

                }
                break;
            default:
                a0_2 $this$with = (c0_2) target;
                // An empty path is skipped rather than set, leaving the outline untouched.
                if (!$this$with.e.isEmpty()) {
                    outline.setPath($this$with.e);
                    break;
                } else {
                    return;
                }
        }
    }
}
