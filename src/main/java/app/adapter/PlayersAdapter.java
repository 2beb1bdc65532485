/*
 * Shows a filterable list of Players by name in spinner-style rows built from
 * dashboard_spinneritem, with the same binding for the closed and the open spinner. The
 * constructor copies the given players into visibleItems. getCount, getItem and each row bind read
 * visibleItems rather than the superclass list, so the view shows whatever PlayersFilter last
 * published there. allItems keeps the list the adapter was built with, and the filter searches it.
 */
package app.adapter;


import kotlin.collections.CollectionsKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Players;

import java.util.ArrayList;
import java.util.List;

public final class PlayersAdapter extends ArrayAdapter<Players> {

    /**
     * Created in the constructor with this adapter and returned by getFilter, so views that filter
     * this adapter run PlayersFilter.
     */
    public final PlayersFilter filter;
    public final List<Players> allItems;
    public final ArrayList<Players> visibleItems;
    public final ArrayList<Players> filteredItems;

    public PlayersAdapter(FragmentActivity fragmentActivity, List<Players> players) {
        // A null list reaches the superclass as an empty list, but allItems stays null and
        // visibleItems stays empty, so the count starts at zero.
        super(fragmentActivity, R.layout.dashboard_spinneritem, players == null ? (List<Players>) (List) CollectionsKt.emptyList() : players);
        allItems=players;
        visibleItems=new ArrayList<>();
        filteredItems=new ArrayList<>();
        visibleItems.clear();
        if(players!=null){
            visibleItems.addAll(players);
        }
        filter=new PlayersFilter(this);
    }


    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public Players getItem(int position) {
        // Positions index visibleItems, so after a filter leaves two players, position 1 is the
        // second match and position 2 is out of range.
        return visibleItems.get(position);
    }

    public final View bindItemView(int position, View convertView, ViewGroup parent){
        Players players = visibleItems.get(position);
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.dashboard_spinneritem, parent, false);
        }
        // Bind data to the views
        if (players != null) {
            ConstraintLayout constraintLayout=convertView.findViewById(R.id.item_row);
            // The background and text colours are set on every bind because convertView may be a
            // recycled row.
            constraintLayout.setBackgroundColor(ResourcesCompat.getColor(convertView.getResources(),R.color.colorWhite,null));
            TextView txtTitle = convertView.findViewById(R.id.txt_itemname);
            txtTitle.setText(players.getName());
            txtTitle.setTextColor(convertView.getContext().getColor(R.color.colorBlack));

        }
        return convertView;
    }

    @Override
    public int getCount() {
        return visibleItems.size();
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
