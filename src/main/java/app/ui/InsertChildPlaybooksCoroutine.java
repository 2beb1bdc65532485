/*
 * Coroutine body that stores the children of one playbook through the TagSelectionDialog's
 * repository. For each child it inserts the child playbook and, when present, its custom tag, then
 * launches a new instance for that child on Dispatchers.IO. The tree is walked one level per
 * coroutine, with no join. The walk stops at playbooks whose children list is null or empty.
 */
package app.ui;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.PlayBook.Playbook;

public final class InsertChildPlaybooksCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Playbook $playbook;
    public final TagSelectionDialog this$0;

    public InsertChildPlaybooksCoroutine(Playbook playbook, TagSelectionDialog playbookFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$playbook = playbook;
        this.this$0 = playbookFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InsertChildPlaybooksCoroutine(this.$playbook, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body straight
        // through; it returns Unit.
        InsertChildPlaybooksCoroutine insertChildPlaybooksCoroutine = (InsertChildPlaybooksCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        insertChildPlaybooksCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Iterable children = this.$playbook.getChildren();
        // A null children list marks a leaf: nothing is inserted and no further coroutine starts.
        if (children != null) {
            for (Playbook playbook : (Iterable<Playbook>) children) {
                int NO_FILTER = TagSelectionDialog.NO_FILTER;
                this.this$0.getRepository().insertPlaybook(playbook);
                if (playbook != null) {
                    CustomTag custom_tag = playbook.getCustom_tag();
                    if (custom_tag != null) {
                        this.this$0.getRepository().insertCustomTagPlaybook(custom_tag);
                    }
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playbook, "playbook");
                // Each launch uses its own new scope, so the child coroutine is not a child of
                // this one's job and is neither awaited nor cancelled with it. The launch comes
                // after this child's insert call has returned.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InsertChildPlaybooksCoroutine(playbook, this.this$0, null));
            }
            return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
