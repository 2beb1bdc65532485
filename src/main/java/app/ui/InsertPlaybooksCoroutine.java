/*
 * Coroutine body that stores a list of top-level playbooks through the TagSelectionDialog's
 * repository and hands each one's subtree to InsertChildPlaybooksCoroutine. For each playbook it
 * inserts the playbook, then its custom tag if it has one, then launches the child walk on
 * Dispatchers.IO in a fresh scope. The top-level loop finishes without waiting for those child
 * coroutines.
 */
package app.ui;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.PlayBook.Playbook;

import java.util.List;

public final class InsertPlaybooksCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List $playbooks;
    public final TagSelectionDialog this$0;

    public InsertPlaybooksCoroutine(List list, TagSelectionDialog playbookFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$playbooks = list;
        this.this$0 = playbookFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InsertPlaybooksCoroutine(this.$playbooks, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InsertPlaybooksCoroutine insertPlaybooksCoroutine = (InsertPlaybooksCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        insertPlaybooksCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A null list, like an empty one, inserts nothing and returns Unit.
        Iterable iterable = this.$playbooks;
        if (iterable != null) {
            for (Playbook playbook : (Iterable<Playbook>) iterable) {
                int NO_FILTER = TagSelectionDialog.NO_FILTER;
                this.this$0.getRepository().insertPlaybook(playbook);
                // The custom tag is inserted only for a non-null playbook that has a non-null tag.
                if (playbook != null) {
                    CustomTag custom_tag = playbook.getCustom_tag();
                    if (custom_tag != null) {
                        this.this$0.getRepository().insertCustomTagPlaybook(custom_tag);
                    }
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playbook, "playbook");
                // Launched after the playbook's own insert call, so a child walk never starts
                // before its parent's insert has been issued.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InsertChildPlaybooksCoroutine(playbook, this.this$0, null));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
