package app.adapter;


import kotlin.collections.CollectionsKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garlato.snipbackai.R;

import java.util.List;

/**
 * Spinner adapter over category names. The closed spinner and the open dropdown use one layout and
 * one binding path.
 */
public final class CategoryAdapter extends ArrayAdapter<String> {

    public CategoryAdapter(FragmentActivity fragmentActivity, List<String> categories) {
        // A null list is swapped for CollectionsKt.emptyList(), so the superclass is never handed null.
        super(fragmentActivity, R.layout.category_item, categories == null ? (List<String>) (List) CollectionsKt.emptyList() : categories);
    }

    // Universal method to bind views for both views and dropdown views
    public final View bindItemView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new view is inflated only when the spinner passes none in.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.category_item, parent, false);
        }

        // Get the item for the current position
        String category = getItem(position);

        // Bind data to the views
        if (category != null) {
            TextView txtTitle = convertView.findViewById(R.id.txt_itemname);
            txtTitle.setText(category);

        }
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate and return the layout for the selected item view (closed spinner)
        return bindItemView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflate and return the layout for the dropdown view (open spinner)
        return bindItemView(position, convertView, parent);
    }
}
