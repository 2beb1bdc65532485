package app.ui.listeners;

import android.text.InputType;
import android.widget.AutoCompleteTextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapter.TeamItemAdapter2;

/**
 * Coroutine body that fills the year drop-down of fragment and wires its click and dismiss
 * listeners.
 */
public final class LoadGameYearsCoroutine extends f8.h_2 implements m8.p_2 {
    public final GamesTeamsFragment fragment;

    public LoadGameYearsCoroutine(GamesTeamsFragment fragment, d8.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final d8.e_2 create(Object value, d8.e_2 completion) {
        return new LoadGameYearsCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadGameYearsCoroutine) create(p1, (d8.e_2) p2)).invokeSuspend(z7.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e8.a_2 coroutine_suspended = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(result);
        // Returns before touching views when there is no context or activity, or the activity is
        // finishing. requireContext and requireActivity below would throw without an attached
        // fragment.
        if (fragment.getContext() == null || fragment.getActivity() == null || (fragment.getActivity() != null && fragment.getActivity().isFinishing())) {
            return z7.j_2.a;
        }
        fragment.getBinding();
        ((AutoCompleteTextView) fragment.getBinding().hintText).setInputType(InputType.TYPE_NULL);
        AutoCompleteTextView dropDownView = (AutoCompleteTextView) fragment.getBinding().hintText;
        if (dropDownView != null) {
            dropDownView.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(fragment.requireContext().getResources(), com.garlato.snipbackai.R.drawable.white_spinner_bg, null));
        }

        Iterable allGameYears = fragment.getGameRepository().getAllGameYears();
        ArrayList years = new ArrayList(a8.m_2.k0(allGameYears));
        for (Object yearValue : allGameYears) {
            int it = ((Number) yearValue).intValue();
            years.add(String.valueOf(it));
        }

        Iterator it = a8.q_2.s0(years).iterator();
        while (true) {
            String year;
            if (it.hasNext()) {
                year = (String) it.next();
            } else {
                break;
            }
            // yearList keeps entries across runs and only appends years it lacks. A rerun adds no
            // duplicates and never removes a year.
            if (!fragment.yearList.contains(year)) {
                fragment.yearList.add(year);
            }
        }


        FragmentActivity requireActivity = fragment.requireActivity();
        b4.k_2.i(requireActivity, "requireActivity(...)");
        final TeamItemAdapter2 yearAdapter = new TeamItemAdapter2(requireActivity, fragment.yearList, 0);
        yearAdapter.hostFragment = fragment;
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) fragment.getBinding().hintText;
        // The click and dismiss listeners use kind 0, which casts their owner to
        // GamesTeamsFragment and matches the fragment passed here.
        autoCompleteTextView.setAdapter(yearAdapter);
        yearAdapter.setNotifyOnChange(true);
        ((AutoCompleteTextView) fragment.getBinding().hintText).setOnItemClickListener(new ItemClickListener(fragment, 0));
        yearAdapter.notifyDataSetChanged();
        ((AutoCompleteTextView) fragment.getBinding().hintText).setOnDismissListener(new DismissListener(0, yearAdapter, fragment));

        return z7.j_2.a;
    }
}
