package app.ui2;

import app.binding.BookmarkHolder;
import app.ui.FullScreenDialog;
import app.ui4.TeamSelectAdapter3;
import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the teams for the fragment's orgId, puts them into the adapter, then starts
 * ChooseTeamsContinuation.
 */
public final class TeamListLoader extends f8.h_2 implements m8.p_2 {
    public final UsersFragment $context;
    public final BookmarkHolder $binding;
    public final FullScreenDialog $teamRepository;

    public TeamListLoader(BookmarkHolder bookmarkHolder, FullScreenDialog fullScreenDialog, UsersFragment usersFragment, d8.e_2 continuation) {
        super(2, continuation);
        this.$context = usersFragment;
        this.$binding = bookmarkHolder;
        this.$teamRepository = fullScreenDialog;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        // A fresh instance with the same captured fragment, binding and dialog. obj is not used.
        return new TeamListLoader(this.$binding, this.$teamRepository, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        TeamListLoader loader = (TeamListLoader) create(obj, (d8.e_2) continuation);
        z7.j_2 unit = z7.j_2.a;
        // Runs the body and returns unit whatever the body produced.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 suspended = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        UsersFragment usersFragment = this.$context;
        List<TeamItem> teamList = usersFragment.getDbRepository().getTeamList(usersFragment.orgId);
        // selectedMembers keeps the loaded list itself. The adapter gets a copy of its elements.
        usersFragment.selectedMembers = teamList;
        TeamSelectAdapter3 chooseTeamsAdapter = usersFragment.chooseTeamsAdapter;
        if (chooseTeamsAdapter == null) {
            b4.k_2.C("chooseTeamsAdapter");
            throw null;
        }
        b4.k_2.j(teamList, "teams");
        ArrayList items = chooseTeamsAdapter.items;
        // Cleared first, so the adapter holds only the latest load and no entries from earlier
        // ones.
        items.clear();
        items.addAll(teamList);
        chooseTeamsAdapter.notifyDataSetChanged();
        c9.f_2 dispatcher = w8.m0_2.a;
        // Started only after the adapter already holds the new items.
        com.bumptech.glide.c.q(a4.c.a(b9.r_2.a), null, new ChooseTeamsContinuation(this.$binding, this.$teamRepository, usersFragment, null), 3);
        return z7.j_2.a;
    }
}
