/*
 * Coroutine body that fills the fragment binding's audioStartTime and audioEndTime labels with two
 * durations fixed at construction. create passes the fragment and both ints to a fresh instance,
 * and invoke runs it with Unit. invokeSuspend then sets both texts in one pass without suspending.
 */
package app.ui2;

import android.widget.TextView;

import com.garlato.snipbackai.utils.Utils;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
/**
 * Writes the start and end labels of an audio tag on TabletVideoPlayerFragment, each formatted by
 * Utils.formatDuration.
 */
public final class TagTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabletVideoPlayerFragment $fragment;
    public final int $randomStart;
    public final int $randomEnd;

    /**
     * Arity 2 tells SuspendLambda that the function takes a scope and a continuation.
     */
    public TagTimeCoroutine(TabletVideoPlayerFragment videoPlayerFragment3, int i, int i2, Continuation continuation2) {
        super(2, continuation2);
        this.$fragment = videoPlayerFragment3;
        this.$randomStart = i;
        this.$randomEnd = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new TagTimeCoroutine(this.$fragment, this.$randomStart, this.$randomEnd, continuation2);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TagTimeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before any label is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        TextView textView = this.$fragment.getBinding().audioStartTime;
        // A null label throws UninitializedPropertyAccessException. getBinding is called
        // separately for each label, so if only the end label is missing, the start label has
        // already been changed when the exception is thrown.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioTagStartTime");
            throw null;
        }
        Utils utils = Utils.INSTANCE;
        textView.setText(Utils.formatDuration(this.$randomStart));
        TextView textView2 = this.$fragment.getBinding().audioEndTime;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioTagEndTime");
            throw null;
        }
        textView2.setText(Utils.formatDuration(this.$randomEnd));
        return Unit.INSTANCE;
    }
}
