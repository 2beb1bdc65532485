package app.ui;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.PlayBook.Playbook;

/**
 * Stores one playbook's children and recurses. Each child starts another instance for its own
 * children, one coroutine per node, until the whole subtree is stored.
 */
public final class InsertChildPlaybooksCoroutine extends f8.h_2 implements m8.p_2 {
    public final Playbook $playbook;
    public final PlaybookFragment this$0;

    public InsertChildPlaybooksCoroutine(Playbook playbook, PlaybookFragment playbookFragment, d8.e_2 continuation) {
        super(2, continuation);
        this.$playbook = playbook;
        this.this$0 = playbookFragment;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new InsertChildPlaybooksCoroutine(this.$playbook, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InsertChildPlaybooksCoroutine insertChildPlaybooksCoroutine = (InsertChildPlaybooksCoroutine) create((w8.a0_2) obj, (d8.e_2) obj2);
        z7.j_2 unit = z7.j_2.a;
        insertChildPlaybooksCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        Iterable children = this.$playbook.getChildren();
        // Recursion stops only at playbooks whose children are null or empty. Nothing here tracks
        // playbooks already visited, so the children must form a tree.
        if (children != null) {
            for (Playbook playbook : (Iterable<Playbook>) children) {
                int NO_FILTER = PlaybookFragment.NO_FILTER;
                // Same order as InsertPlaybooksCoroutine: the playbook first, then its custom tag,
                // then its children.
                this.this$0.getRepository().insertPlaybook(playbook);
                if (playbook != null) {
                    CustomTag custom_tag = playbook.getCustom_tag();
                    if (custom_tag != null) {
                        this.this$0.getRepository().insertCustomTagPlaybook(custom_tag);
                    }
                }
                b4.k_2.j(playbook, "playbook");
                com.bumptech.glide.c.q(a4.c.a(w8.m0_2.b), null, new InsertChildPlaybooksCoroutine(playbook, this.this$0, null), 3);
            }
            return z7.j_2.a;
        }
        return z7.j_2.a;
    }
}
