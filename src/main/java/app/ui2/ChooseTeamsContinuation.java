package app.ui2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BookmarkHolder;
import app.download2.AppUtilKt;
import app.ui.FullScreenDialog;
import app.ui4.TeamSelectAdapter3;

/**
 * Coroutine step that attaches the team list to its adapter, then shows the loading dialog or a
 * toast.
 */
public final class ChooseTeamsContinuation extends f8.h_2 implements m8.p_2 {
    public final FullScreenDialog loadingDialog;
    public final BookmarkHolder teamsBinding;
    public final UsersFragment teamsFragment;

    public ChooseTeamsContinuation(BookmarkHolder bookmarkHolder, FullScreenDialog fullScreenDialog, UsersFragment usersFragment, d8.e_2 continuation) {
        super(2, continuation);
        this.teamsBinding = bookmarkHolder;
        this.teamsFragment = usersFragment;
        this.loadingDialog = fullScreenDialog;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation2) {
        // Arguments go in constructor order (binding, dialog, fragment), which differs from the
        // field order.
        return new ChooseTeamsContinuation(this.teamsBinding, this.loadingDialog, this.teamsFragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChooseTeamsContinuation chooseTeamsContinuation = (ChooseTeamsContinuation) create((w8.a0_2) obj, (d8.e_2) obj2);
        z7.j_2 unit = z7.j_2.a;
        chooseTeamsContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        BookmarkHolder bookmarkHolder = this.teamsBinding;
        final UsersFragment usersFragment = this.teamsFragment;
        ((RecyclerView) bookmarkHolder.recyclerView).setLayoutManager(new LinearLayoutManager(usersFragment.requireActivity(), 1, false));
        RecyclerView recyclerView = (RecyclerView) bookmarkHolder.recyclerView;
        TeamSelectAdapter3 teamSelectAdapter3 = usersFragment.chooseTeamsAdapter;
        // chooseTeamsAdapter must be set before this step runs. If it is still null, the throw
        // stops the step here.
        if (teamSelectAdapter3 == null) {
            b4.k_2.C("chooseTeamsAdapter");
            throw null;
        }
        recyclerView.setAdapter(teamSelectAdapter3);
        // The dialog opens only when members are already selected. With none selected, a toast is
        // shown instead.
        if (!usersFragment.selectedMembers.isEmpty()) {
            this.loadingDialog.show();
        } else {
            AppUtilKt.showToastAsync(usersFragment.requireActivity(), "No teams found", false);
        }
        return z7.j_2.a;
    }
}
