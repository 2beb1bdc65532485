/*
 * Runs on a coroutine to set up the team chooser list. It gives the binding's RecyclerView a
 * vertical layout and the fragment's chooseTeamsAdapter. It then shows the loading dialog when the
 * fragment has selected members, or posts a "No teams found" toast otherwise. The body never
 * suspends, so one call to invoke does all of this and returns Unit.
 */
package app.ui2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogChooseTeamsBinding;
import app.download2.AppUtilKt;
import app.ui.FullScreenDialog;
import app.ui4.TeamSelectAdapter;

public final class ChooseTeamsContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FullScreenDialog loadingDialog;
    public final DialogChooseTeamsBinding teamsBinding;
    public final UsersFragment teamsFragment;

    /**
     * The three captured values must be passed back by create in this order (binding, dialog,
     * fragment), so that every coroutine start gets a fresh instance aimed at the same views.
     */
    public ChooseTeamsContinuation(DialogChooseTeamsBinding bookmarkHolder, FullScreenDialog fullScreenDialog, UsersFragment usersFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.teamsBinding = bookmarkHolder;
        this.teamsFragment = usersFragment;
        this.loadingDialog = fullScreenDialog;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ChooseTeamsContinuation(this.teamsBinding, this.loadingDialog, this.teamsFragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and runs its body at once; the scope
        // argument is only cast, never read.
        ChooseTeamsContinuation chooseTeamsContinuation = (ChooseTeamsContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        chooseTeamsContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        DialogChooseTeamsBinding bookmarkHolder = this.teamsBinding;
        final UsersFragment usersFragment = this.teamsFragment;
        ((RecyclerView) bookmarkHolder.recyclerView).setLayoutManager(new LinearLayoutManager(usersFragment.requireActivity(), 1, false));
        RecyclerView recyclerView = (RecyclerView) bookmarkHolder.recyclerView;
        TeamSelectAdapter teamSelectAdapter3 = usersFragment.chooseTeamsAdapter;
        // An unset chooseTeamsAdapter throws UninitializedPropertyAccessException inside the call,
        // so the adapter must exist before this coroutine runs; the throw on the next line is
        // never reached.
        if (teamSelectAdapter3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chooseTeamsAdapter");
            throw null;
        }
        recyclerView.setAdapter(teamSelectAdapter3);
        // The choice rests on selectedMembers, not on the adapter's contents: one selected member
        // is enough to show the dialog, and an empty collection gives only the toast.
        if (!usersFragment.selectedMembers.isEmpty()) {
            this.loadingDialog.show();
        } else {
            AppUtilKt.showToastAsync(usersFragment.requireActivity(), "No teams found", false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
