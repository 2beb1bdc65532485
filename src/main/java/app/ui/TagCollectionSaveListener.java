/*
 * Save handler for the dialog that names a tag collection. It rejects an empty name with a toast,
 * looks up the collection's tags by their stored ids, and then either creates a new collection or
 * updates the existing one through TagCollectionControl before dismissing the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garlato.snipbackai.control.TagCollectionControl;
import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.TagCollectionListItem;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.List;

import app.binding.TextInputDialogBinding;

public final class TagCollectionSaveListener implements View.OnClickListener {
    public final TextInputDialogBinding binding;
    public final TagCollectionControl controller;
    public final FullScreenDialog dialog;
    /**
     * True for a new collection; false means an update, which also needs a non-null id on
     * tagCollection.
     */
    public final boolean isNew;
    public final DialogHelper owner;
    public final TagCollectionListItem tagCollection;

    public TagCollectionSaveListener(TextInputDialogBinding teamSearchBinding, DialogHelper dialogHelper, TagCollectionListItem tagCollectionListItem, boolean z, TagCollectionControl tagCollectionControl, FullScreenDialog fullScreenDialog) {
        this.binding = teamSearchBinding;
        this.owner = dialogHelper;
        this.tagCollection = tagCollectionListItem;
        this.isNew = z;
        this.controller = tagCollectionControl;
        this.dialog = fullScreenDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.binding, "$this_with");
        DialogHelper dialogHelper = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogHelper, "this$0");
        TagCollectionListItem tagCollectionListItem = this.tagCollection;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tagCollectionListItem, "$tagCollection");
        TagCollectionControl tagCollectionControl = this.controller;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tagCollectionControl, "$controller");
        Dialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // An empty field shows a toast and returns, leaving the dialog open and nothing saved.
        if (AppHelpers.getTextLength((EditText) this.binding.inputField) == 0) {
            Toast.makeText(dialogHelper.context, "enter tag collection name", Toast.LENGTH_SHORT).show();
            return;
        }
        String tagIds = tagCollectionListItem.getTagIds();
        // Null tag ids skip the lookup, and an empty list is sent in its place, so the collection
        // is still saved, with zero tags.
        List<CustomTag> customTagByIds = tagIds != null ? dialogHelper.getDbRepository().getCustomTagByIds(tagIds) : null;
        List<CustomTag> list = kotlin.collections.CollectionsKt.emptyList();
        if (this.isNew) {
            tagCollectionControl.createTagCollection(((EditText) this.binding.inputField).getText().toString(), customTagByIds == null ? list : customTagByIds);
        } else if (tagCollectionListItem.getId() != null) {
            tagCollectionControl.updateTagCollection(((EditText) this.binding.inputField).getText().toString(), customTagByIds == null ? list : customTagByIds, tagCollectionListItem.getId(), null);
        }
        // Reached after a create, after an update and after the no-id case; only the empty-name
        // check keeps the dialog open.
        dialog.dismiss();
    }
}
