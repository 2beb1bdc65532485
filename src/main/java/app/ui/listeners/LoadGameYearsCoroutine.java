/*
 * Coroutine body that fills the year dropdown of GamesTeamsFragment from the database and wires up
 * its listeners. create and invoke follow the suspend-lambda contract: each run gets a fresh
 * instance bound to the same fragment. invokeSuspend does all its work in one pass with no
 * suspension point. It returns early if the fragment has no context or activity, or if the
 * activity is finishing. Otherwise it makes the field non-typable, merges the stored years into
 * the fragment's yearList, and attaches a TeamSpinnerAdapter with ItemClickListener kind 0 and
 * DismissListener kind 0.
 */
package app.ui.listeners;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.text.InputType;
import android.widget.AutoCompleteTextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapter.TeamSpinnerAdapter;

public final class LoadGameYearsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GamesTeamsFragment fragment;

    public LoadGameYearsCoroutine(GamesTeamsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadGameYearsCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadGameYearsCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the resumed result is rethrown before any UI work.
        ResultKt.throwOnFailure(result);
        if (fragment.getContext() == null || fragment.getActivity() == null || (fragment.getActivity() != null && fragment.getActivity().isFinishing())) {
            return Unit.INSTANCE;
        }
        fragment.getBinding();
        ((AutoCompleteTextView) fragment.getBinding().hintText).setInputType(InputType.TYPE_NULL);
        AutoCompleteTextView dropDownView = (AutoCompleteTextView) fragment.getBinding().hintText;
        if (dropDownView != null) {
            dropDownView.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(fragment.requireContext().getResources(), com.garlato.snipbackai.R.drawable.white_spinner_bg, null));
        }

        Iterable allGameYears = fragment.getDbRepository().getAllGameYears();
        ArrayList years = new ArrayList(CollectionsKt.collectionSizeOrDefault(allGameYears, 10));
        for (Object yearValue : allGameYears) {
            int it = ((Number) yearValue).intValue();
            years.add(String.valueOf(it));
        }

        // Each year is added to yearList only if it is not already there, so repeated runs keep
        // earlier entries and add no duplicates. For example, a yearList holding "1" plus stored
        // values 1 and 2 ends as "1", "2".
        Iterator it = CollectionsKt.toList(years).iterator();
        while (true) {
            String year;
            if (it.hasNext()) {
                year = (String) it.next();
            } else {
                break;
            }
            if (!fragment.yearList.contains(year)) {
                fragment.yearList.add(year);
            }
        }


        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        final TeamSpinnerAdapter yearAdapter = new TeamSpinnerAdapter(requireActivity, fragment.yearList, 0);
        yearAdapter.hostFragment = fragment;
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) fragment.getBinding().hintText;
        autoCompleteTextView.setAdapter(yearAdapter);
        yearAdapter.setNotifyOnChange(true);
        ((AutoCompleteTextView) fragment.getBinding().hintText).setOnItemClickListener(new ItemClickListener(fragment, 0));
        // notifyDataSetChanged refreshes the dropdown once the adapter and the click listener are
        // attached.
        yearAdapter.notifyDataSetChanged();
        ((AutoCompleteTextView) fragment.getBinding().hintText).setOnDismissListener(new DismissListener(0, yearAdapter, fragment));

        return Unit.INSTANCE;
    }
}
