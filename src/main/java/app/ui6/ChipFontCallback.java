/*
 * Both callbacks, a and b, branch on kind. For kind 0 the target is a Chip, and only b acts,
 * re-setting the chip text and requesting a new layout and redraw. For any other kind the target
 * is an e0_2: its e flag is set and a() is called on whatever f yields. In those kinds b ignores
 * fallback typefaces, while a acts unconditionally.
 */
package app.ui6;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import f3.d0_2;
import f3.e0_2;

// Font-load callback: relayouts a chip's text, or marks the text helper dirty and notifies its delegate.
public final class ChipFontCallback extends k3.h_2 {

    public final int kind;
    public final Object target;

    public ChipFontCallback(Object target1, int kind) {
        this.kind = kind;
        this.target = target1;
    }

    @Override
    public final void a(int retryCount) {
        switch (kind) {
            case 0:
                break;
            default:
                e0_2 this$0 = (e0_2) target;
                this$0.e = true;
                // f.get() may return null, in which case only the flag changes.
                d0_2 accessibilityMediator = (d0_2) this$0.f.get();
                if (accessibilityMediator == null) {
                    break;
                } else {
                    accessibilityMediator.a();
                    break;
                }
        }
    }

    @Override
    public final void b(Typeface tf, boolean isFallback) {
        switch (kind) {
            case 0:
                Chip $this$apply = (Chip) target;
                // When the drawable's R0 is true its S becomes the text; otherwise the current
                // text is set again. Either way the text is re-applied, then re-measured and
                // redrawn.
                $this$apply.setText($this$apply.a.R0 ? $this$apply.a.S : $this$apply.getText());
                $this$apply.requestLayout();
                $this$apply.invalidate();
                break;
            default:
                // A fallback typeface leaves both the flag and the notified object untouched.
                if (isFallback) {
                    return;
                } else {
                    e0_2 this$0 = (e0_2) target;
                    this$0.e = true;
                    d0_2 accessibilityMediator = (d0_2) this$0.f.get();
                    if (accessibilityMediator == null) {
                        break;
                    } else {
                        accessibilityMediator.a();
                        break;
                    }
                }
        }
    }

}
