/*
 * Spinner adapter for a list of plain text labels, each drawn in the theme's white. getView and
 * getDropDownView both go through bindFilterView, so the closed spinner and the drop-down rows
 * look the same. Labels are read by position straight from the list held in filters, and the
 * filter it hands out never produces results.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.binding.SpinnerItemBinding;
import app.download2.AppUtilKt;

import com.garlato.snipbackai.R;

import java.util.ArrayList;
import java.util.List;

public final class FilterListAdapter extends ArrayAdapter {
    /**
     * Same list handed to the superclass; bindFilterView reads labels from it directly, so each
     * entry must be a CharSequence.
     */
    public final List filters;

    public FilterListAdapter(FragmentActivity fragmentActivity, ArrayList filterList) {
        super(fragmentActivity, R.layout.resolution_spinneritem, filterList);
        Intrinsics.checkNotNullParameter(filterList, "filterList");
        this.filters = filterList;
    }

    public final ConstraintLayout bindFilterView(int position, View v, ViewGroup parent) {
        // Rebinds a recycled row when one is given; otherwise inflates a new one under parent.
        SpinnerItemBinding binding = v != null ? SpinnerItemBinding.bind(v) : SpinnerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        binding.txtItemname.setText((CharSequence) this.filters.get(position));
        TextView textView = binding.txtItemname;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The white is reapplied on every bind, so a reused row never keeps another color.
        textView.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, context));
        ConstraintLayout root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return bindFilterView(position, convertView, parent);
    }

    @Override
    public final Filter getFilter() {
        return new NullResultFilter(1);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return bindFilterView(position, convertView, parent);
    }
}
