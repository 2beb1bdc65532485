/*
 * Spinner adapter with two row styles chosen by viewType: 0 shows plain strings in category_item
 * rows, and any other value shows TeamItem names in themed spinner_item rows. getView and
 * getDropDownView both go through bindTeamView. The team list is kept in teams only when viewType
 * is 1, and bindTeamView checks it before styling, so for other non-zero types rows are inflated
 * but left blank.
 */
package app.adapter;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.download2.AppUtilKt;
import kotlin.ranges.IntRange;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.TeamItem;

import java.util.Collection;
import java.util.List;

public final class TeamSpinnerAdapter extends ArrayAdapter {
    /**
     * Fixed at construction; it also picks the superclass layout, spinner_item for 1 and
     * category_item otherwise.
     */
    public final int viewType;
    /**
     * Holds the constructor list only when viewType is 1 and stays null otherwise; bindTeamView
     * checks it before touching any row.
     */
    public Object teams;

    /** The screen that shows this list; set by LoadGameYearsCoroutine. */
    public Object hostFragment;

    public TeamSpinnerAdapter(FragmentActivity fragmentActivity, List list, int i) {
        // A null list becomes CollectionsKt.emptyList() for the superclass, while teams gets the original null.
        super(fragmentActivity, i != 1 ? R.layout.category_item : R.layout.spinner_item, list == null ? CollectionsKt.emptyList() : list);
        this.viewType = i;
        if (i == 1) {
            this.teams = list;
        }
    }

    public final View bindTeamView(int position, View v, ViewGroup parent) {
        switch (this.viewType) {
            case 0:
                String text = (String) getItem(position);
                // A recycled row is reused as it is, and its label is set only when the string is
                // non-null.
                View rootView = v == null ? LayoutInflater.from(getContext()).inflate(R.layout.category_item, parent, false) : v;
                if (text != null) {
                    ((TextView) rootView.findViewById(R.id.txt_itemname)).setText(text);
                }
                Intrinsics.checkNotNull(rootView);
                return rootView;
            default:
                View root = v == null ? LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, parent, false) : v;
                List list = (List) this.teams;
                // Goes on when teams is null or holds items; an empty team list skips straight to
                // returning the blank row.
                if (!(list != null && list.isEmpty())) {
                    Collection teamList = (List) this.teams;
                    // Only rows whose position lies within the team list are styled.
                    if (teamList != null && new IntRange(0, teamList.size() - 1).contains(position)) {
                        // Example: with three teams, positions 0 to 2 fall in the range 0..2 and
                        // are styled, while position 3 is returned blank. The item comes from
                        // getItem, the adapter's own list, not from teams.
                        TeamItem teamItem = (TeamItem) getItem(position);
                        if (teamItem != null) {
                            TextView textView = (TextView) root.findViewById(R.id.txt_itemname);
                            textView.setText(teamItem.getName());
                            Context context = root.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // Text and background colors are set together from the theme, white
                            // text on the dropdown background, on each bind, so a reused row
                            // always matches.
                            textView.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, context));
                            Context context2 = root.getContext();
                            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                            textView.setBackgroundColor(AppUtilKt.getThemeColor(R.color.dropdown_background, context2));
                        }
                        Intrinsics.checkNotNull(root);
                        return root;
                    }
                }
                Intrinsics.checkNotNull(root);
                return root;
        }
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTeamView(position, convertView, parent);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTeamView(position, convertView, parent);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTeamView(position, convertView, parent);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTeamView(position, convertView, parent);
        }
    }
}
