package app.playbook;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.PlayBook.Playbook;

import java.util.List;

import m8.p_2;

import w8.a0_2;
import w8.m0_2;

/**
 * Stores the children of one playbook, then starts a new instance for each child, so the tree is
 * inserted one level per coroutine.
 */
public final class ChildInsertCoroutine extends f8.h_2 implements p_2 {

    public final Playbook playbook;
    public final PlaybookDashboardFragment fragment;

    public ChildInsertCoroutine(Playbook playbook, PlaybookDashboardFragment fragment, d8.e_2 continuation) {
        super(2, continuation);
        this.playbook = playbook;
        this.fragment = fragment;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new ChildInsertCoroutine(this.playbook, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChildInsertCoroutine) create((a0_2) obj, (d8.e_2) obj2)).invokeSuspend(z7.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        // this.playbook must be non-null. Recursion stops at playbooks whose children are null or
        // empty.
        List list = this.playbook.getChildren();
        if (list != null) {
            for (Playbook playbook : (Iterable<Playbook>) list) {
                int i = PlaybookDashboardFragment.DEFAULT_VALUE;
                PlaybookDashboardFragment referrer = this.fragment;
                referrer.getRepository().insertPlaybook(playbook);
                // This null check guards only the custom tag lookup. insertPlaybook has already
                // received the entry.
                if (playbook != null) {
                    CustomTag customTag = playbook.getCustom_tag();
                    if (customTag != null) {
                        referrer.getRepository().insertCustomTagPlaybook(customTag);
                    }
                }


                b4.k_2.j(playbook, "playbook");
                com.bumptech.glide.c.q(a4.c.a(m0_2.b), null, new ChildInsertCoroutine(playbook, referrer, null), 3);

            }
        }


        return z7.j_2.a;
    }
}
