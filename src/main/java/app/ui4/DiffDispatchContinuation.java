/*
 * Runs one UI update step for a TagAdapter as a coroutine body. When no id list was captured it
 * applies a precomputed DiffUtil result to the adapter; otherwise it passes the list to the
 * adapter's filterByIds. create copies the three captured values into a new instance bound to the
 * given continuation, and invoke runs that instance's body with Unit.
 */
package app.ui4;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import androidx.recyclerview.widget.DiffUtil;


import java.util.List;

public final class DiffDispatchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TagAdapter $adapter;
    public final List $list;
    public final DiffUtil.DiffResult $diffResult;

    public DiffDispatchContinuation(DiffUtil.DiffResult callback, TagAdapter adapter, List arrayList, Continuation kSuspendFunction2) {
        super(2, kSuspendFunction2);
        this.$list = arrayList;
        this.$diffResult = callback;
        this.$adapter = adapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation kSuspendFunction2) {
        return new DiffDispatchContinuation(this.$diffResult, this.$adapter, this.$list, kSuspendFunction2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DiffDispatchContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result holds a failure, so neither adapter call runs after a
        // failed start.
        ResultKt.throwOnFailure(obj);
        // Only a null list reads $diffResult; any non-null list, even an empty one, takes the
        // filter path.
        if (this.$list == null) {
            this.$diffResult.dispatchUpdatesTo(this.$adapter);
        } else {
            this.$adapter.filterByIds(this.$list);
        }
        return Unit.INSTANCE;
    }
}
