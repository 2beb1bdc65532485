/*
 * Spinner adapter whose row layout, item class and filter are all chosen by one integer type fixed
 * at construction. The constructor picks the superclass layout with layoutFor and checks the list
 * with listFor. getView and getDropDownView then pass every row to bindTypedView, whose switch on
 * type casts the item and fills the txt_itemname label. getFilter uses the same type to return
 * either a filter that never yields results or ArrayAdapter's own filter. The second constructor
 * fixes the type at 7 for a list of strings.
 */
package app.adapter;


import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.media.CamcorderProfile;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SpinnerItemBinding;
import app.download2.AppUtilKt;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.CategoriesItem;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.Organization;
import com.garlato.snipbackai.data.SnipReelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter for many row kinds, picked by type. 0 and 1 show CategoriesItem, 2 and 5 strings, 3
 * Organization, 4 CamcorderProfile, 6 SnipReelItem, 7 and 9 strings, 8 GameItem. Type 10 and any
 * other value cast items to Pair and show its field a.
 */
public final class MultiTypeAdapter extends ArrayAdapter {
    /**
     * Set once and never changed; it must agree with the class of the list items, because each
     * branch of bindTypedView casts getItem to its own class and a mismatch throws
     * ClassCastException.
     */
    public final int type;

    /**
     * The static helpers run inside the super call, so both the layout and the checked list are
     * ready when ArrayAdapter is built.
     */
    public MultiTypeAdapter(Activity activity, List list, int i) {
        super(activity, layoutFor(i), listFor(i, list));
        this.type = i;
    }

    /**
     * Only the resource handed to ArrayAdapter; rows are built in bindTypedView, which inflates
     * its own layout per type. Types 7, 9 and any value without a case get category_item here.
     */
    private static int layoutFor(int i) {
        switch (i) {
            default:
                return R.layout.category_item;
            case 0:
                return R.layout.category_item;
            case 1:
                return R.layout.team_category_item;
            case 2:
            case 4:
            case 5:
            case 10:
                return R.layout.resolution_spinneritem;
            case 3:
                return R.layout.spinner_item;
            case 6:
            case 8:
                return R.layout.spinner_item1;
        }
    }

    /**
     * For types other than 2 to 5 and 10, a null list is replaced by CollectionsKt.emptyList() before it reaches
     * ArrayAdapter.
     */
    private static List listFor(int i, List list) {
        // Types 2 to 5 and 10 throw at once on a null list, so callers of those types must pass a
        // real list.
        switch (i) {
            case 2:
            case 3:
            case 4:
            case 5:
                Intrinsics.checkNotNull(list);
                return list;
            case 10:
                Intrinsics.checkNotNullParameter(list, "list");
                return list;
            default:
                return list == null ? CollectionsKt.emptyList() : list;
        }
    }

    /**
     * Every branch reuses v when it is non-null and inflates only when there is none, so scrolling
     * rebinds rows instead of building new ones.
     */
    public final View bindTypedView(int position, View v, ViewGroup parent) {
        switch (this.type) {
            case 0: {
                // Types 0 and 1 both show CategoriesItem category names and differ only in the
                // inflated layout.
                CategoriesItem categoriesItem = (CategoriesItem) getItem(position);
                View itemView = v == null ? LayoutInflater.from(getContext()).inflate(R.layout.category_item, parent, false) : v;
                // A null item leaves the label untouched, so a reused row keeps whatever text it
                // showed before.
                if (categoriesItem != null) {
                    ((TextView) itemView.findViewById(R.id.txt_itemname)).setText(categoriesItem.getCategoryName());
                }
                // This check always passes, as itemView is either v or a freshly inflated view.
                Intrinsics.checkNotNull(itemView);
                return itemView;
            }
            case 1: {
                CategoriesItem categoriesItem = (CategoriesItem) getItem(position);
                View itemView = v == null ? LayoutInflater.from(getContext()).inflate(R.layout.team_category_item, parent, false) : v;
                if (categoriesItem != null) {
                    ((TextView) itemView.findViewById(R.id.txt_itemname)).setText(categoriesItem.getCategoryName());
                }
                Intrinsics.checkNotNull(itemView);
                return itemView;
            }
            case 2: {
                String text = (String) getItem(position);
                // Types 2 and 5 both bind the item directly as text through the shared spinner
                // binding; a null string clears the label.
                SpinnerItemBinding binding = v != null ? SpinnerItemBinding.bind(v) : SpinnerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                binding.txtItemname.setText(text);
                ConstraintLayout root = binding.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
            case 3: {
                // Type 3 shows Organization names in spinner_item rows.
                Organization organization = (Organization) getItem(position);
                View itemView = v == null ? LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, parent, false) : v;
                if (organization != null) {
                    ((TextView) itemView.findViewById(R.id.txt_itemname)).setText(organization.getName());
                }
                Intrinsics.checkNotNull(itemView);
                return itemView;
            }
            case 4: {
                CamcorderProfile camcorderProfile = (CamcorderProfile) getItem(position);
                SpinnerItemBinding binding = v != null ? SpinnerItemBinding.bind(v) : SpinnerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                // A null profile makes frameWidth null and checkNotNull throws, so a type 4 list
                // must not hold nulls.
                Integer frameWidth = camcorderProfile != null ? camcorderProfile.videoFrameWidth : null;
                Intrinsics.checkNotNull(frameWidth);
                String label;
                // Below 720 on either side is VGA; otherwise the first matching HD band names the profile.
                if (frameWidth.intValue() < 720 || camcorderProfile.videoFrameHeight < 720) {
                    // Example: a 640x480 profile is below 720 on both sides and shows as
                    // vga640x480; 1280x480 also lands here because its height alone is under 720.
                    label = ("vga" + camcorderProfile.videoFrameWidth + "x" + camcorderProfile.videoFrameHeight);
                } else {
                    int width = camcorderProfile.videoFrameWidth;
                    int height = camcorderProfile.videoFrameHeight;
                    // Bands are tested in order and either side may match: 1280x720 has a height
                    // of 720 within 720..1080, giving hd1280x720; 1920x1080 also lands here by its
                    // height; 3840x2160 fails the first two bands and its width hits the third,
                    // giving hd4k3840x2160.
                    if ((720 <= width && width < 1081) || (720 <= height && height < 1081)) {
                        label = ("hd" + width + "x" + height);
                    } else if ((1081 <= width && width < 2049) || (1081 <= height && height < 2049)) {
                        label = ("hd2k" + width + "x" + height);
                    } else if ((2160 <= width && width < 4097) || (2160 <= height && height < 4097)) {
                        label = ("hd4k" + width + "x" + height);
                    } else {
                        // Only sizes with neither side in any band reach here; for example,
                        // 2100x2100 lies between the 2k and 4k bands and shows as 2100x2100.
                        label = width + "x" + height;
                    }
                }
                binding.txtItemname.setText(label);
                ConstraintLayout root = binding.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
            case 5: {
                String text = (String) getItem(position);
                SpinnerItemBinding binding = v != null ? SpinnerItemBinding.bind(v) : SpinnerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                binding.txtItemname.setText(text);
                ConstraintLayout root = binding.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                SnipReelItem snipReelItem = (SnipReelItem) getItem(position);
                // Types 6 and 8 share spinner_item1 and show the name of a SnipReelItem or a
                // GameItem respectively.
                View itemView = v == null ? LayoutInflater.from(getContext()).inflate(R.layout.spinner_item1, parent, false) : v;
                if (snipReelItem != null) {
                    ((TextView) itemView.findViewById(R.id.txt_itemname)).setText(snipReelItem.getName());
                }
                Intrinsics.checkNotNull(itemView);
                return itemView;
            }
            case 7: {
                String text = (String) getItem(position);
                // Type 7 rows use spinner_item, the same layout the second constructor gives
                // ArrayAdapter.
                View itemView = v == null ? LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, parent, false) : v;
                if (text != null) {
                    ((TextView) itemView.findViewById(R.id.txt_itemname)).setText(text);
                }
                Intrinsics.checkNotNull(itemView);
                return itemView;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                GameItem gameItem = (GameItem) getItem(position);
                View itemView = v == null ? LayoutInflater.from(getContext()).inflate(R.layout.spinner_item1, parent, false) : v;
                if (gameItem != null) {
                    ((TextView) itemView.findViewById(R.id.txt_itemname)).setText(gameItem.getName());
                }
                Intrinsics.checkNotNull(itemView);
                return itemView;
            }
            case 9: {
                String text = (String) getItem(position);
                // Type 9 shows strings as type 7 does, but in the category_item layout.
                View itemView = v == null ? LayoutInflater.from(getContext()).inflate(R.layout.category_item, parent, false) : v;
                if (text != null) {
                    ((TextView) itemView.findViewById(R.id.txt_itemname)).setText(text);
                }
                Intrinsics.checkNotNull(itemView);
                return itemView;
            }
            default: {
                // The default covers type 10 and every unlisted value; each item must be a kotlin
                // Pair whose first value is a String, or the casts throw.
                Pair pair = (Pair) getItem(position);
                SpinnerItemBinding binding = v != null ? SpinnerItemBinding.bind(v) : SpinnerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                TextView textView = binding.txtItemname;
                // A null Pair clears the label instead of failing.
                textView.setText(pair != null ? (String) pair.getFirst() : null);
                View root = binding.rootView;
                // The color is resolved against the row's own context, the one it was inflated
                // with from parent.
                Context context = root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Black from the theme is reapplied on each bind, so a recycled row cannot keep
                // another color.
                textView.setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, context));
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Every case does the same thing, so for any type the drop-down rows are built exactly
        // like the closed spinner row.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 3:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 4:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 5:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 6:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 7:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 8:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 9:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
        }
    }

    @Override
    public final Filter getFilter() {
        // Types 2, 4, 5 and 10 get a filter that never yields results, so filtering leaves those
        // lists unchanged. All other types use ArrayAdapter's own filter, which matches items by
        // their toString text.
        switch (this.type) {
            case 2:
                return new NullResultFilter(2);
            default:
                return super.getFilter();
            case 4:
                return new NullResultFilter(3);
            case 5:
                return new NullResultFilter(4);
            case 10:
                return new NullResultFilter(6);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Same delegation as getDropDownView; the parent check runs before any row is built.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 3:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 4:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 5:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 6:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 7:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 8:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            case 9:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return bindTypedView(position, convertView, parent);
        }
    }

    /**
     * Builds a type 7 adapter whose items are shown as plain strings in spinner_item rows.
     */
    public MultiTypeAdapter(Context context, ArrayList items) {
        super(context, R.layout.spinner_item, items);
        this.type = 7;
    }
}
