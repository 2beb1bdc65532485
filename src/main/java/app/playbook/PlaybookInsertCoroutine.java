/*
 * Coroutine body that writes a list of top-level playbooks, with their custom tags, to the
 * fragment's repository. It then hands each playbook to ChildInsertCoroutine on the IO dispatcher
 * so its descendants are stored as well. The child launches run in their own new scopes, and this
 * body returns without waiting for them. A null list inserts nothing.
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



public final class PlaybookInsertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List playbooks;
    public final PlaybookDashboardFragment fragment;

    public PlaybookInsertCoroutine(List list, PlaybookDashboardFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.playbooks = list;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaybookInsertCoroutine(this.playbooks, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybookInsertCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = this.playbooks;
        if (list != null) {
            for (Playbook playbook : (Iterable<Playbook>) list) {
                PlaybookDashboardFragment referrer = this.fragment;
                // Each playbook is inserted before its tag and before its children are launched.
                referrer.getRepository().insertPlaybook(playbook);
                if (playbook != null) {
                    CustomTag customTag = playbook.getCustom_tag();
                    if (customTag != null) {
                        referrer.getRepository().insertCustomTagPlaybook(customTag);
                    }
                }


                // A null element throws here, after it has been passed to insertPlaybook, and the
                // rest of the list is not inserted.
                Intrinsics.checkNotNullParameter(playbook, "playbook");
               // Each launch gets its own IO scope, so subtrees of different playbooks are stored
               // at the same time and in no set order.
               BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChildInsertCoroutine(playbook, referrer, null));

            }
        }


        return Unit.INSTANCE;
    }
}
