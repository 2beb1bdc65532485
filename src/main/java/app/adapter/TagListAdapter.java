/*
 * Spinner adapter with two modes, set by the constructor that is used. Mode 0 lists Organization
 * names in white spinner rows; mode 1 lists tag collections and can mark the home one. getView and
 * getDropDownView both send every row through bindTagView, which switches on mode. Each
 * constructor also sets up a lazily computed Boolean, read only when a mode 1 row belongs to a
 * home list, that decides whether the (HOME) marker is left off. Mode 1 gets a filter that never
 * yields results; mode 0 keeps ArrayAdapter's own filter.
 */
package app.adapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.binding.StandardEncrypterBinding;
import app.ui4.AdapterCallback;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Organization;
import com.garlato.snipbackai.data.TagCollectionListItem;

import java.util.ArrayList;

public final class TagListAdapter extends ArrayAdapter {
    /**
     * 0 for the FragmentActivity constructor and 1 for the Context constructor; it picks both the
     * row binding and the filter.
     */
    public final int mode;
    /**
     * Computed on the first getValue and then kept for the life of the adapter; a true value
     * suppresses the (HOME) suffix.
     */
    public final Lazy homeFlag;

    /**
     * Builds the mode 1 adapter; a null arrayList makes the constructor throw.
     */
    public TagListAdapter(Context context, ArrayList arrayList) {
        super(context, R.layout.tag_collection_spinner_item, arrayList);
        Intrinsics.checkNotNull(arrayList);
        this.mode = 1;
        this.homeFlag = LazyKt.lazy(new LazyValueFactory(context, 0));
    }

    public final View bindTagView(int position, View v, ViewGroup parent) {
        String name;
        int i;
        ConstraintLayout root;
        switch (this.mode) {
            case 0:
                // Mode 0 reuses the given row or inflates spinner_item_white, and sets the label
                // only for a non-null Organization.
                Object item = getItem(position);
                if (v == null) {
                    v = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_white, parent, false);
                }
                Organization organization = (Organization) item;
                if (organization != null) {
                    ((TextView) v.findViewById(R.id.txt_itemname)).setText(organization.getName());
                }
                Intrinsics.checkNotNull(v);
                return v;
            default:
                TagCollectionListItem tagCollectionListItem = (TagCollectionListItem) getItem(position);
                // Mode 1, and any other value, binds a TagCollectionListItem through the tag
                // collection layout.
                StandardEncrypterBinding binding = v != null ? StandardEncrypterBinding.bind(v) : StandardEncrypterBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_collection_spinner_item, parent, false));
                if (tagCollectionListItem != null) {
                    Integer homeFlag = tagCollectionListItem.isHome();
                    // Only an isHome value of exactly 1 counts as home; null or any other number
                    // marks a plain list.
                    i = (homeFlag != null && homeFlag.intValue() == 1) ? 1 : 0;
                } else {
                    i = 0;
                }
                // The lazy value is read only for home rows, since the check on i short-circuits
                // first. Example: a home list named Drills shows Drills (HOME) when the lazy value
                // is false and plain Drills when it is true.
                if (i == 0 || ((Boolean) this.homeFlag.getValue()).booleanValue()) {
                    CheckedTextView checkedTextView = (CheckedTextView) binding.secondary;
                    if (tagCollectionListItem == null || (name = tagCollectionListItem.getListName()) == null) {
                        name = "";
                    }
                    checkedTextView.setText(name);
                } else {
                    CheckedTextView checkedTextView2 = (CheckedTextView) binding.secondary;
                    StringBuilder builder = new StringBuilder();
                    // A home list whose name is null still gets the marker, with an empty name
                    // before it.
                    String homeName = "";
                    if (tagCollectionListItem != null) {
                        String listName = tagCollectionListItem.getListName();
                        if (listName == null) {
                            listName = homeName;
                        }
                        homeName = listName;
                    }
                    builder.append(homeName + " (HOME)");
                    checkedTextView2.setText(builder.toString());
                }
                root = binding.getRootLayout();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
        }
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTagView(position, convertView, parent);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTagView(position, convertView, parent);
        }
    }

    @Override
    public final Filter getFilter() {
        // In mode 1 filtering never yields results, so the tag list stays whole; mode 0 uses
        // ArrayAdapter's filter on each Organization's toString text.
        switch (this.mode) {
            case 1:
                return new NullResultFilter(5);
            default:
                return super.getFilter();
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTagView(position, convertView, parent);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTagView(position, convertView, parent);
        }
    }

    public TagListAdapter(FragmentActivity fragmentActivity, ArrayList arrayList) {
        super(fragmentActivity, R.layout.spinner_item_white, arrayList);
        Intrinsics.checkNotNull(arrayList);
        this.mode = 0;
        this.homeFlag = LazyKt.lazy(new AdapterCallback(fragmentActivity, 22));
    }
}
