package app.ui2;


import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.garlato.snipbackai.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Swaps the LAN indicator icon: lan_mode_icon when $isLanMode is true, lan_mode_lost_icon
 * otherwise.
 */
public final class LanIndicatorUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RecorderFragment this$0;
    public final boolean $isLanMode;

    public LanIndicatorUpdate(RecorderFragment cameraFragment, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cameraFragment;
        this.$isLanMode = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanIndicatorUpdate(this.this$0, this.$isLanMode, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LanIndicatorUpdate) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ImageView imageView = this.this$0.lanMasterIndicator;
        Unit unit = Unit.INSTANCE;
        // An unset lanMasterIndicator throws UninitializedPropertyAccessException instead of
        // skipping the update.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lanMasterIndicator");
            throw null;
        }
        // Skipped when the indicator is GONE (8) or the fragment has no context. A hidden
        // indicator keeps its old icon, and requireContext below cannot throw.
        if (imageView.getVisibility() != View.GONE && this.this$0.getContext() != null) {
            if (this.$isLanMode) {
                // The field is read again in each branch and must still be set.
                ImageView imageView2 = this.this$0.lanMasterIndicator;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lanMasterIndicator");
                    throw null;
                }
                imageView2.setImageDrawable(ContextCompat.getDrawable(this.this$0.requireContext(), R.drawable.lan_mode_icon));
            } else {
                ImageView imageView3 = this.this$0.lanMasterIndicator;
                if (imageView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lanMasterIndicator");
                    throw null;
                }
                imageView3.setImageDrawable(ContextCompat.getDrawable(this.this$0.requireContext(), R.drawable.lan_mode_lost_icon));
            }
        }
        return unit;
    }
}
