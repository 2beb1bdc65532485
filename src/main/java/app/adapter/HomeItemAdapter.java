package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;


import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.HomeItem;

import java.util.ArrayList;

/**
 * Spinner adapter for HomeItem names. Closed and open spinner rows share the spinner_item1 layout.
 */
public final class HomeItemAdapter extends ArrayAdapter<HomeItem> {
    public HomeItemAdapter(Activity context, ArrayList<HomeItem> cats) {
        super(context, R.layout.spinner_item1, cats);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Universal method to bind views for both views and dropdown views
    public final View bindItemView(int position, View convertView, ViewGroup parent) {
        // Get the item for the current position
        HomeItem item = getItem(position);

        // Reuses a recycled row when one is given and inflates only on first use.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.spinner_item1, parent, false);
        }

        // Bind data to the views
        if (item != null) {
            TextView txtTitle = convertView.findViewById(R.id.txt_itemname);
            // The row shows only the item's name.
            txtTitle.setText(item.getName());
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
