/*
 * Coroutine body that loads the teams for a UsersFragment's orgId from its repository and stores
 * the list in selectedMembers. It then replaces the contents of the team-choice adapter and
 * refreshes it. Finally it launches ChooseTeamsContinuation on the main dispatcher with the same
 * binding and dialog. The body has no suspension points, so one invokeSuspend call runs it to the
 * end.
 */
package app.ui2;

import app.binding.DialogChooseTeamsBinding;
import app.ui.FullScreenDialog;
import app.ui4.TeamSelectAdapter;
import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.List;

public final class TeamListLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Fragment that supplies the repository, orgId and adapter, and receives the loaded list.
     */
    public final UsersFragment $context;
    public final DialogChooseTeamsBinding $binding;
    /**
     * Dialog passed on unchanged to ChooseTeamsContinuation.
     */
    public final FullScreenDialog $teamRepository;

    /**
     * The constructor takes the binding, dialog and fragment in that order and stores them for
     * create to copy.
     */
    public TeamListLoader(DialogChooseTeamsBinding bookmarkHolder, FullScreenDialog fullScreenDialog, UsersFragment usersFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = usersFragment;
        this.$binding = bookmarkHolder;
        this.$teamRepository = fullScreenDialog;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start builds a fresh instance with the same captured values; the obj argument is
        // not used.
        return new TeamListLoader(this.$binding, this.$teamRepository, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The body runs on a new instance and always returns Unit, ignoring what invokeSuspend
        // returns.
        TeamListLoader loader = (TeamListLoader) create(obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value the coroutine resumed with is a failure, before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        UsersFragment usersFragment = this.$context;
        // orgId selects whose teams are loaded; the same list object becomes selectedMembers.
        List<TeamItem> teamList = usersFragment.getDbRepository().getTeamList(usersFragment.orgId);
        usersFragment.selectedMembers = teamList;
        TeamSelectAdapter chooseTeamsAdapter = usersFragment.chooseTeamsAdapter;
        // An adapter that was never assigned throws UninitializedPropertyAccessException instead
        // of being filled.
        if (chooseTeamsAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chooseTeamsAdapter");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamList, "teams");
        ArrayList items = chooseTeamsAdapter.teams;
        // Clearing before addAll replaces the old teams; an empty list leaves the adapter empty.
        items.clear();
        items.addAll(teamList);
        chooseTeamsAdapter.notifyDataSetChanged();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // The follow-up is launched only after the adapter is refreshed, and it gets the same
        // binding, dialog and fragment.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChooseTeamsContinuation(this.$binding, this.$teamRepository, usersFragment, null));
        return kotlin.Unit.INSTANCE;
    }
}
