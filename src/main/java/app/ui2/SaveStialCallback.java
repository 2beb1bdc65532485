/*
 * Fills the team dropdown of the fragment and may preselect a team. The method returns early if
 * the fragment has no context or activity, if its activity is finishing, or if it has no binding.
 * Otherwise it rebuilds the fragment's shared team list: the passed team comes first, then teams
 * of the stored org_id, sorted. It sets that list on a new adapter and shows the stored team_id's
 * name in red. Afterwards prepareUi always runs, and onTeamSelected runs only for a home
 * organization that has more than one team.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.AutoCompleteTextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;

import app.adapter.TeamItemAdapter;
import app.binding.SearchPanelBinding;
import app.ui.listeners.DismissListener;
import app.util.SortComparator;

/**
 * Coroutine body that fills the team dropdown of DashboardFragment. create() builds a fresh
 * instance holding the same fragment and team.
 */
public final class SaveStialCallback extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DashboardFragment fragment;
    public final TeamItem team;

    public SaveStialCallback(DashboardFragment fragment, TeamItem team, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.team = team;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveStialCallback) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveStialCallback(this.fragment, this.team, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        DashboardFragment accountFragment2 = this.fragment;
        Context context = accountFragment2.getContext();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (context == null || accountFragment2.getActivity() == null) {
            return unit;
        }
        Activity activity = accountFragment2.getActivity();
        boolean finishing = false;
        if (activity != null && activity.isFinishing()) {
            finishing = true;
        }
        if (finishing) {
            return unit;
        }
        SearchPanelBinding searchPanelBinding = accountFragment2.getBinding();
        if (searchPanelBinding == null) {
            return unit;
        }
        AutoCompleteTextView autoCompleteTextView = searchPanelBinding.tagInput;
        // Input type 0 (TYPE_NULL) stops typed text, so the field works only as a picker.
        autoCompleteTextView.setInputType(0);
        Drawable drawable = ResourcesCompat.getDrawable(accountFragment2.requireContext().getResources(), R.drawable.org_spinner_background, (Resources.Theme) null);
        autoCompleteTextView.setDropDownBackgroundDrawable(drawable);
        // This list is the fragment's own state and is refilled in place. Both branches below
        // always put this.team at index 0.
        ArrayList arrayList = accountFragment2.getTeams();
        arrayList.clear();
        TeamItem teamItem = this.team;
        arrayList.add(teamItem);
        Iterable allTeams = accountFragment2.getDbRepository().getAllTeams();
        // With no teams in the repository, the list holds only the passed team.
        if (allTeams == null) {
            arrayList.clear();
            arrayList.add(teamItem);
        } else {
            arrayList.clear();
            arrayList.add(teamItem);
            ArrayList arrayList2 = new ArrayList();
            for (Object next : allTeams) {
                Integer organizationId = ((TeamItem) next).getOrganizationId();
                // Teams with a null organizationId are never kept. For example, with org_id 5 and
                // teams in orgs 5, 7 and null, only the first is kept.
                int i = accountFragment2.getPrefs().getInt("org_id", -1);
                if (organizationId != null && organizationId.intValue() == i) {
                    arrayList2.add(next);
                }
            }
            // The sorted copy is appended after the head team, so the passed team stays first
            // whatever the comparator's order.
            arrayList.addAll(kotlin.collections.CollectionsKt.sortedWith(arrayList2, new SortComparator(18)));
        }
        FragmentActivity requireActivity = accountFragment2.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        TeamItemAdapter teamItemAdapter = new TeamItemAdapter(requireActivity, arrayList, true);
        // Selections made in the dropdown are reported back to the fragment.
        teamItemAdapter.listener = accountFragment2;
        // This collects the teams whose id equals the stored team_id, which defaults to 0. The
        // first match is the one displayed.
        ArrayList arrayList3 = new ArrayList();
        for (Object next2 : arrayList) {
            Integer id = ((TeamItem) next2).getId();
            int i2 = accountFragment2.getPrefs().getInt("team_id", 0);
            if (id != null && id.intValue() == i2) {
                arrayList3.add(next2);
            }
        }
        adapterSetup:
        {
            // No name is shown when the list holds only the passed team, even if that team matches
            // team_id.
            if (!arrayList3.isEmpty() && arrayList.size() > 1) {
                CharSequence name = ((TeamItem) arrayList3.get(0)).getName();
                SpannableString spannableString = new SpannableString(name);
                // An empty selected team name leaves the dropdown without its adapter.
                if (spannableString.length() == 0) {
                    // Breaking out also skips the notify and the dismiss listener, but prepareUi
                    // and the home-org selection below still run.
                    break adapterSetup;
                }
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(accountFragment2.requireContext().getColor(R.color.ai_red_text));
                String selectedName = ((TeamItem) arrayList3.get(0)).getName();
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The red span covers the whole name, or
                // nothing if the name is null.
                spannableString.setSpan(colorSpan, 0, selectedName != null ? selectedName.length() : 0, 33);
                SearchPanelBinding searchPanelBinding2 = accountFragment2.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(searchPanelBinding2);
                // Passing false sets the text without running the dropdown's filtering.
                searchPanelBinding2.tagInput.setText(spannableString, false);
            }
            autoCompleteTextView.setAdapter(teamItemAdapter);
            teamItemAdapter.setNotifyOnChange(true);
            // The adapter is refreshed only when a team_id other than 0 has been stored.
            if (accountFragment2.getPrefs().getInt("team_id", 0) != 0) {
                teamItemAdapter.notifyDataSetChanged();
            }
            autoCompleteTextView.setOnDismissListener(new DismissListener(2, searchPanelBinding, teamItemAdapter));
        }
        accountFragment2.prepareUi();
        // Only for a home organization with at least one team besides the passed one is that
        // passed team selected automatically.
        if (accountFragment2.getPrefs().getBoolean("is_home_org", false) && arrayList.size() > 1) {
            accountFragment2.onTeamSelected(teamItem);
        }
        return unit;
    }
}
