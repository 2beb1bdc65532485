/*
 * Coroutine body that writes the children of one playbook to the fragment's repository, together
 * with each child's custom tag when it has one. After each child is stored, a new instance of this
 * same body is launched on the IO dispatcher for that child, so the whole subtree below the
 * starting playbook gets written. Each launch uses a fresh scope and nothing waits on it. This
 * body therefore returns before its descendants are stored, and descendants finish in no fixed
 * order.
 */
package app.playbook;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.PlayBook.Playbook;

import java.util.List;



public final class ChildInsertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Playbook playbook;
    public final PlaybookDashboardFragment fragment;

    public ChildInsertCoroutine(Playbook playbook, PlaybookDashboardFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.playbook = playbook;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChildInsertCoroutine(this.playbook, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create makes a fresh instance bound to the new continuation. invokeSuspend then runs
        // with Unit, since the body never suspends.
        return ((ChildInsertCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = this.playbook.getChildren();
        // A null children list ends the recursion at this playbook, and so does an empty list.
        if (list != null) {
            for (Playbook playbook : (Iterable<Playbook>) list) {
                PlaybookDashboardFragment referrer = this.fragment;
                referrer.getRepository().insertPlaybook(playbook);
                if (playbook != null) {
                    CustomTag customTag = playbook.getCustom_tag();
                    if (customTag != null) {
                        referrer.getRepository().insertCustomTagPlaybook(customTag);
                    }
                }


                // Throws for a null child. By then insertPlaybook has already been called with it,
                // and the remaining children of this level are skipped.
                Intrinsics.checkNotNullParameter(playbook, "playbook");
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChildInsertCoroutine(playbook, referrer, null));

            }
        }


        return Unit.INSTANCE;
    }
}
