/*
 * Handles the dashboard's three header buttons, with behaviour fixed by the kind chosen at
 * construction. Kind 0 opens AddCustomTagView and places a new CustomTag in fragment.editingTag
 * for onAction(SAVE) to complete. Kind 1 sends the adapter's current items as the selected
 * collection's tag list through TagCollectionControl. Any other kind hides the confirmation bar
 * and reloads the stored tags through refreshCollectionState. The binding is captured at
 * construction, so each listener only serves the view instance it was made for.
 */
package app.controller;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import app.download2.AppUtilKt;

import app.binding.FragmentSnipCollectionDashboardBinding;

import app.ui4.CustomTagDashboardAdapter;

import com.garlato.snipbackai.control.TagCollectionControl;
import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.TagCollectionListItem;
import com.garlato.snipbackai.utils.Utils;
import com.garlato.snipbackai.views.AddCustomTagView;

import java.util.ArrayList;

public final class TagDashboardClickListener
implements View.OnClickListener {

    public final SnipCollectionDashboardFragment fragment;
    public final FragmentSnipCollectionDashboardBinding binding;
    // 0: start a new tag, 1: save the collection, anything else: cancel the delete confirmation
    public final int kind;

    /**
     * This constructor always builds kind 1.
     */
    public TagDashboardClickListener(SnipCollectionDashboardFragment fragment, FragmentSnipCollectionDashboardBinding binding) {
        this.kind = 1;
        this.fragment = fragment;
        this.binding = binding;
    }

    public TagDashboardClickListener(FragmentSnipCollectionDashboardBinding binding, SnipCollectionDashboardFragment fragment, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int newTagIndex;
        int defaultIndex;
        // The default case is listed first, but the switch still matches by value; case 0 has no
        // body and leaves the switch to reach the code after it.
        switch (this.kind) {
            default: {
                defaultIndex = SnipCollectionDashboardFragment.DEFAULT_INDEX;
                LinearLayout linearLayout = this.binding.deleteConfirmationHolder;
                linearLayout.setVisibility(View.GONE);
                // Hiding the bar alone would leave unsaved edits in the list;
                // refreshCollectionState reloads the stored tags so they are discarded.
                this.fragment.refreshCollectionState();
                return;
            }
            case 1: 
                defaultIndex = SnipCollectionDashboardFragment.DEFAULT_INDEX;
                TagCollectionListItem tagCollectionListItem = this.fragment.selectedCollection;
                CustomTagDashboardAdapter customTagAdapter2 = this.fragment.adapter;
                ArrayList<CustomTag> arrayList = null;
                if (customTagAdapter2 != null) {
                    arrayList = customTagAdapter2.items;
                }
                // Without a selected collection or adapter items the update is skipped, but the
                // bar below is still hidden.
                if (tagCollectionListItem != null && arrayList != null) {
                    Utils utils = Utils.INSTANCE;
                    AlertDialog alertDialog = Utils.createLoadingDialog(this.fragment.getActivity());
                    ColorDrawable colorDrawable = new ColorDrawable(0);
                    InsetDrawable insetForeground = new InsetDrawable(colorDrawable, AppUtilKt.dipToPixelsInt(15), AppUtilKt.dipToPixelsInt(80), AppUtilKt.dipToPixelsInt(15), AppUtilKt.dipToPixelsInt(60));
                    Window window = alertDialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(insetForeground);
                    }
                    alertDialog.show();
                    TagCollectionControl tagCollectionControl = (TagCollectionControl)this.fragment.controlHolder.getValue();
                    String string = tagCollectionListItem.getListName();
                    if (string == null) {
                        string = "";
                    }
                    Integer id = tagCollectionListItem.getId();
                    // A null list name is sent as "" and a null id as 0.
                    tagCollectionControl.updateTagCollection(string, arrayList, id != null ? id : 0, alertDialog);
                }
                LinearLayout linearLayout = this.binding.deleteConfirmationHolder;
                linearLayout.setVisibility(View.GONE);
                return;
            case 0: 
        }
        newTagIndex = SnipCollectionDashboardFragment.DEFAULT_INDEX;
        AddCustomTagView addCustomTagView = this.binding.addCustomTagView;
        addCustomTagView.setVisibility(View.VISIBLE);
        addCustomTagView.setIconVisible(true);
        CustomTag customTag = new CustomTag();
        // The blank tag becomes the one onAction(SAVE) names and sends; organization and
        // creator are filled in next.
        this.fragment.editingTag = customTag;
        // The organization and creator come from the fragment's lazily resolved ids, so
        // onAction(SAVE) sends them instead of its 0 defaults.
        customTag.setOrganizationId(this.fragment.getOrganizationId4());
        customTag.setCreatedBy(((Number)this.fragment.createdByHolder.getValue()).intValue());
    }
}
