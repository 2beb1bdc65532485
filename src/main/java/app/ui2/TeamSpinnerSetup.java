/*
 * Sets up the team dropdown on the games dashboard as a coroutine body that runs straight through
 * without suspending. It shows or hides the team selector, then rebuilds the fragment's teamList.
 * The list starts with the given team, followed by the organization's teams sorted by name. It
 * then attaches a TeamItemAdapter with click and dismiss listeners and pre-fills the field with
 * the saved team's name. Everything is skipped when the fragment has no context, activity or
 * binding, or when the activity is finishing.
 */
package app.ui2;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.core.content.res.ResourcesCompat;

import com.garlato.snipbackai.R;
import app.adapter.TeamItemAdapter;
import app.ui.listeners.DismissListener;
import app.ui.listeners.ItemClickListener;
import app.binding.FormScreenBinding;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.room.DBRepository;

import java.util.ArrayList;

public final class TeamSpinnerSetup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GamesDashboardFragment fragment;
    public final TeamItem teamItem;
    public final boolean hideTeamSelector;

    /**
     * The arity 2 given to the superclass matches the (scope, continuation) pair that invoke
     * receives.
     */
    public TeamSpinnerSetup(GamesDashboardFragment gameDetailFragment2, TeamItem teamItem, boolean hideTeamSelector, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.fragment = gameDetailFragment2;
        this.teamItem = teamItem;
        this.hideTeamSelector = hideTeamSelector;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // Each start gets a fresh instance that carries the same captured fragment, team and flag
        // with the new continuation.
        return new TeamSpinnerSetup(fragment, teamItem, hideTeamSelector, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TeamSpinnerSetup) create(
                (kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resume. Since there are no suspension points, the
        // body runs once from the start.
        kotlin.ResultKt.throwOnFailure(obj);
        GamesDashboardFragment gameDetailFragment2 = this.fragment;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Guards against running after the fragment has detached or its view binding has been
        // released.
        if (gameDetailFragment2.getContext() != null && gameDetailFragment2.getActivity() != null) {
            Activity activity = gameDetailFragment2.getActivity();
            if (activity == null || !activity.isFinishing()) {
                if (gameDetailFragment2.binding != null) {
                    if (hideTeamSelector) {
                        FormScreenBinding formScreenBinding2 = gameDetailFragment2.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(formScreenBinding2);
                        View view = formScreenBinding2.teamSelectorLayout;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    } else {
                        FormScreenBinding formScreenBinding3 = gameDetailFragment2.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(formScreenBinding3);
                        View view2 = formScreenBinding3.teamSelectorLayout;
                        if (view2 != null) {
                            view2.setVisibility(0);
                        }
                    }
                    FormScreenBinding formScreenBinding4 = gameDetailFragment2.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(formScreenBinding4);
                    AutoCompleteTextView autoCompleteTextView = formScreenBinding4.teamDropdown;
                    if (autoCompleteTextView != null) {
                        // Input type 0 is InputType.TYPE_NULL, so the field cannot be typed into
                        // and works only as a picker.
                        autoCompleteTextView.setInputType(0);
                    }
                    FormScreenBinding formScreenBinding5 = gameDetailFragment2.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(formScreenBinding5);
                    AutoCompleteTextView autoCompleteTextView2 = formScreenBinding5.teamDropdown;
                    if (autoCompleteTextView2 != null) {
                        autoCompleteTextView2.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(gameDetailFragment2.requireContext().getResources(), R.drawable.white_spinner_bg, null));
                    }
                    // teamList is the fragment's shared list, which is also handed to the adapter
                    // below, so changes made to it here are what the dropdown shows.
                    ArrayList arrayList = gameDetailFragment2.teamList;
                    arrayList.clear();
                    TeamItem teamItem2 = this.teamItem;
                    arrayList.add(teamItem2);
                    DBRepository dBRepository = gameDetailFragment2.dbRepository;
                    if (dBRepository != null) {
                        // A null result from getAllTeams leaves only the given team in the list.
                        Iterable allTeams = dBRepository.getAllTeams();
                        if (allTeams == null) {
                            arrayList.clear();
                            arrayList.add(teamItem2);
                        } else {
                            arrayList.clear();
                            arrayList.add(teamItem2);
                            ArrayList list = new ArrayList();
                            for (Object obj2 : allTeams) {
                                Object obj3 = obj2;
                                // Only teams whose organization ID equals the stored "org_id" are
                                // kept. The default -1 is used when none is stored.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(
                                        ((TeamItem) obj2).getOrganizationId(),
                                        Integer.valueOf(
                                                gameDetailFragment2.getPreferences().getInt(
                                                        "org_id", -1))))
                                    list.add(obj3);
                            }
                            // Names are compared with compareValues, so teams with a null name
                            // sort first. The given team stays at index 0, ahead of the sorted
                            // ones.
                            arrayList.addAll(
                                    kotlin.collections.CollectionsKt.sortedWith(list, (first, second) -> kotlin.comparisons.ComparisonsKt.compareValues(((TeamItem) first).getName(), ((TeamItem) second).getName())));
                        }
                        TeamItemAdapter teamItemAdapter = new TeamItemAdapter(
                                gameDetailFragment2.requireActivity(), arrayList, false);
                        // The fragment receives the adapter's callbacks.
                        teamItemAdapter.listener = gameDetailFragment2;
                        ArrayList arrayList2 = new ArrayList();
                        for (Object obj4 : arrayList) {
                            Object obj5 = obj4;
                            // Collects the entries whose ID equals the stored "team_id" (default
                            // 0). The given team at index 0 is checked as well.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(
                                    ((TeamItem) obj4).getId(),
                                    Integer.valueOf(
                                            gameDetailFragment2.getPreferences().getInt(
                                                    "team_id", 0))))
                                arrayList2.add(obj5);
                        }
                        // An empty name for the stored team leaves the field text unset.
                        setupDropdown:
                        {
                            // The saved team's name is shown only when it was found, is not
                            // empty, and at least one organization team follows the leading entry.
                            if (!arrayList2.isEmpty() && arrayList.size() > 1
                                    && ((TeamItem) arrayList2.get(0)).getName().length() > 0) {
                                // For example, with team_id 12, a leading team with ID 0, and
                                // organization teams 15 "Bears" and 12 "Eagles", the list becomes
                                // [leading team, Bears, Eagles]. The match is Eagles, so "Eagles"
                                // is shown.
                                String name = ((TeamItem) arrayList2.get(0)).getName();
                                SpannableString spannableString = new SpannableString(name);
                                if (spannableString.length() == 0) {
                                    // Leaves the labeled block, which skips attaching the adapter
                                    // and the listeners below.
                                    break setupDropdown;
                                }
                                ForegroundColorSpan v = new ForegroundColorSpan(
                                        gameDetailFragment2.requireContext().getColor(
                                                R.color.colorBlack));
                                String name2 = ((TeamItem) arrayList2.get(0)).getName();
                                // The span colors the whole name black. Flag 33 is
                                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                                spannableString.setSpan(v, 0,
                                        name2 != null ? name2.length() : 0, 33);
                                FormScreenBinding formScreenBinding6 = gameDetailFragment2.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(formScreenBinding6);
                                AutoCompleteTextView autoCompleteTextView3 = formScreenBinding6.teamDropdown;
                                if (autoCompleteTextView3 != null) {
                                    // Passing false sets the text without starting autocomplete
                                    // filtering, so the dropdown does not open.
                                    autoCompleteTextView3.setText(spannableString, false);
                                }
                            }
                            FormScreenBinding formScreenBinding7 = gameDetailFragment2.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(formScreenBinding7);
                            AutoCompleteTextView autoCompleteTextView4 = formScreenBinding7.teamDropdown;
                            if (autoCompleteTextView4 != null) {
                                autoCompleteTextView4.setAdapter(teamItemAdapter);
                            }
                            teamItemAdapter.setNotifyOnChange(true);
                            // The item-click listener is attached only when a team ID other than 0
                            // is stored.
                            if (gameDetailFragment2.getPreferences().getInt(
                                        "team_id", 0) != 0) {
                                FormScreenBinding formScreenBinding8 = gameDetailFragment2.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(formScreenBinding8);
                                AutoCompleteTextView autoCompleteTextView5 = formScreenBinding8.teamDropdown;
                                if (autoCompleteTextView5 != null) {
                                    autoCompleteTextView5.setOnItemClickListener(
                                            new ItemClickListener(gameDetailFragment2,
                                                    5));
                                }
                                teamItemAdapter.notifyDataSetChanged();
                            }
                            FormScreenBinding formScreenBinding9 = gameDetailFragment2.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(formScreenBinding9);
                            AutoCompleteTextView autoCompleteTextView6 = formScreenBinding9.teamDropdown;
                            if (autoCompleteTextView6 != null) {
                                // The dismiss listener is attached whenever the dropdown is set
                                // up, whatever the stored team ID.
                                autoCompleteTextView6.setOnDismissListener(
                                        new DismissListener(3, teamItemAdapter,
                                                gameDetailFragment2));
                            }
                        }
                    } else {
                        // A late-initialized repository that has not been set throws here, before
                        // the dropdown is set up.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dbRepository");
                        throw null;
                    }
                    // On a home organization with at least one organization team listed, the given
                    // team is selected automatically.
                    if (gameDetailFragment2.getPreferences().getBoolean("is_home_org",
                                false) && arrayList.size() > 1) {
                        gameDetailFragment2.onTeamSelected(teamItem2);
                    }
                }
            }
        }
        return unit;
    }
}
