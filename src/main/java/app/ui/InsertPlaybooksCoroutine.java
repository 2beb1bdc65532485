package app.ui;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.PlayBook.Playbook;

import java.util.List;

/**
 * Stores a list of playbooks with their custom tags, then passes each playbook's children to its
 * own InsertChildPlaybooksCoroutine.
 */
public final class InsertPlaybooksCoroutine extends f8.h_2 implements m8.p_2 {
    public final List $playbooks;
    public final PlaybookFragment this$0;

    public InsertPlaybooksCoroutine(List list, PlaybookFragment playbookFragment, d8.e_2 continuation) {
        super(2, continuation);
        this.$playbooks = list;
        this.this$0 = playbookFragment;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new InsertPlaybooksCoroutine(this.$playbooks, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InsertPlaybooksCoroutine insertPlaybooksCoroutine = (InsertPlaybooksCoroutine) create((w8.a0_2) obj, (d8.e_2) obj2);
        z7.j_2 unit = z7.j_2.a;
        insertPlaybooksCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        Iterable iterable = this.$playbooks;
        // A null list inserts nothing.
        if (iterable != null) {
            for (Playbook playbook : (Iterable<Playbook>) iterable) {
                int NO_FILTER = PlaybookFragment.NO_FILTER;
                // insertPlaybook runs before the null check below. That check only guards the
                // custom tag lookup.
                this.this$0.getRepository().insertPlaybook(playbook);
                if (playbook != null) {
                    CustomTag custom_tag = playbook.getCustom_tag();
                    if (custom_tag != null) {
                        this.this$0.getRepository().insertCustomTagPlaybook(custom_tag);
                    }
                }
                b4.k_2.j(playbook, "playbook");
                // Children are handled outside this loop, one new coroutine per playbook, so this
                // method does not wait for deeper levels.
                com.bumptech.glide.c.q(a4.c.a(w8.m0_2.b), null, new InsertChildPlaybooksCoroutine(playbook, this.this$0, null), 3);
            }
        }
        return z7.j_2.a;
    }
}
