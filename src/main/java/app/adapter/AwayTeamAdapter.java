/*
 * Spinner adapter that shows each AwayItem by its name, in both the closed spinner and its
 * drop-down list. getView and getDropDownView both hand off to bindItemView, which reuses a
 * recycled row or inflates stat_away_team_spinner_item, so the layout given to the superclass is
 * not the one these rows use. Its filter never returns results, so filtering leaves the list as it
 * is.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SpinnerItemBinding;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.AwayItem;

import java.util.List;

public final class AwayTeamAdapter extends ArrayAdapter {
    public final List items;

    public AwayTeamAdapter(Activity activity, List list) {
        super(activity, R.layout.resolution_spinneritem, list);
        Intrinsics.checkNotNullParameter(activity, "context");
        this.items = list;
    }

    public final ConstraintLayout bindItemView(int position, View v, ViewGroup parent) {
        String name;
        Object item = getItem(position);
        // A recycled row is rebound rather than inflated again; inflating with attachToRoot false
        // leaves adding the row to the spinner.
        SpinnerItemBinding binding = v != null ? SpinnerItemBinding.bindSecondary(v) : SpinnerItemBinding.bindSecondary(LayoutInflater.from(parent.getContext()).inflate(R.layout.stat_away_team_spinner_item, parent, false));
        AwayItem awayItem = (AwayItem) item;
        // A null item or a null name shows as an empty label instead of failing.
        if (awayItem == null || (name = awayItem.getName()) == null) {
            name = "";
        }
        binding.txtItemname.setText(name);
        ConstraintLayout root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return bindItemView(position, convertView, parent);
    }

    @Override
    public final Filter getFilter() {
        return new NullResultFilter(0);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return bindItemView(position, convertView, parent);
    }
}
