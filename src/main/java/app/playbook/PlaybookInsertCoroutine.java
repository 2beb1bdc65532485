package app.playbook;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.PlayBook.Playbook;

import java.util.List;

import m8.p_2;

import w8.a0_2;
import w8.m0_2;

/**
 * Inserts each playbook and its custom tag, then hands its children to a separate
 * ChildInsertCoroutine. Each parent row is written before its children's coroutine is started.
 */
public final class PlaybookInsertCoroutine extends f8.h_2 implements p_2 {

    public final List playbooks;
    public final PlaybookDashboardFragment fragment;

    public PlaybookInsertCoroutine(List list, PlaybookDashboardFragment fragment, d8.e_2 continuation) {
        super(2, continuation);
        this.playbooks = list;
        this.fragment = fragment;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new PlaybookInsertCoroutine(this.playbooks, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybookInsertCoroutine) create((a0_2) obj, (d8.e_2) obj2)).invokeSuspend(z7.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        List list = this.playbooks;
        // A null list inserts nothing.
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
