/*
 * Applies a colour chosen in a dialog to a custom tag and sends the change through
 * RestClientController.updateCustomTags. Kind 0 repaints the row's swatch at once and updates
 * without a progress dialog. Kind 1 answers one fixed value with a toast and otherwise shows a
 * loading dialog that it hands to the update. In both kinds a non-String result or a tag without
 * an id sends no update.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Window;
import android.widget.ImageView;

import app.download2.AppUtilKt;
import app.listeners.DialogResultListener;
import app.binding.TagItemBinding;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.utils.Utils;

/**
 * The constructor picks the mode. Kind 1 holds a context and a CustomTagDashboardAdapter, and kind 0 holds
 * a TagAdapter and a row binding. owner and target are cast back by kind in onResult, so each mode
 * only works with the constructor that set it.
 */
public final class CustomTagCallback implements DialogResultListener {
    public final int kind;
    public final Object owner;
    public final CustomTag tag;
    public final Object target;

    public CustomTagCallback(Context context, CustomTag customTag, CustomTagDashboardAdapter customTagAdapter2) {
        this.kind = 1;
        this.owner = context;
        this.tag = customTag;
        this.target = customTagAdapter2;
    }

    public CustomTagCallback(TagAdapter tagAdapter, TagItemBinding tagItemBinding, CustomTag customTag) {
        this.kind = 0;
        this.owner = tagAdapter;
        this.target = tagItemBinding;
        this.tag = customTag;
    }

    @Override
    public final void onResult(Object result) {
        int mode = this.kind;
        CustomTag customTag = this.tag;
        Object rowOrAdapter = this.target;
        Object adapterOrContext = this.owner;
        switch (mode) {
            case 0:
                if (result instanceof String) {
                    Utils utils = Utils.INSTANCE;
                    TagAdapter tagAdapter = (TagAdapter) adapterOrContext;
                    Activity activity = tagAdapter.activity;
                    String colorCode = (String) result;
                    // The swatch changes before the id check, so a tag whose id is null shows the
                    // new colour on screen but is never passed to updateCustomTags.
                    Drawable colourDrawable = Utils.getColourDrawable(activity, colorCode);
                    ((ImageView) ((TagItemBinding) rowOrAdapter).colorSwatch).setImageDrawable(colourDrawable);
                    Integer id = customTag.getId();
                    if (id != null) {
                        int tagId = id.intValue();
                        RestClientController restClientController = (RestClientController) tagAdapter.dbLazy.getValue();
                        int selectedPosition = tagAdapter.selectedPosition;
                        String name = customTag.getName();
                        if (name == null) {
                            name = "";
                        }
                        // Passes the adapter's selectedPosition as it stands when the callback
                        // runs, along with the tag's name (empty when null). The dialog argument
                        // is null because this kind shows no progress dialog, and the category is
                        // passed unchanged.
                        restClientController.updateCustomTags(tagId, selectedPosition, name, colorCode, null, customTag, customTag.getTagCategory());
                        break;
                    }
                }
                break;
            default:
                if (result instanceof String) {
                    // Only this exact string triggers the toast. The context held in owner is used
                    // only for that toast, and no dialog or update follows.
                    if (Intrinsics.areEqual(result, "00000000")) {
                        Context context = (Context) adapterOrContext;
                        AppUtilKt.showToastAsync(context, "Please choose color", false);
                    } else {
                        Integer id2 = customTag.getId();
                        if (id2 != null) {
                            CustomTagDashboardAdapter customTagAdapter2 = (CustomTagDashboardAdapter) rowOrAdapter;
                            int tagId = id2.intValue();
                            AlertDialog alertDialogCreateLoadingDialog = Utils.createLoadingDialog(customTagAdapter2.activity);
                            // Transparent inset around the loading dialog's window: 15 dp left and
                            // right, 80 dp top and 60 dp bottom, each converted to pixels by
                            // dipToPixelsInt.
                            InsetDrawable insetDrawable = new InsetDrawable((Drawable) new ColorDrawable(0), AppUtilKt.dipToPixelsInt(15), AppUtilKt.dipToPixelsInt(80), AppUtilKt.dipToPixelsInt(15), AppUtilKt.dipToPixelsInt(60));
                            Window window = alertDialogCreateLoadingDialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(insetDrawable);
                            }
                            // The dialog is shown before the update starts and is then handed to
                            // updateCustomTags; nothing in this method dismisses it.
                            alertDialogCreateLoadingDialog.show();
                            // secondFlag is a kotlin Lazy whose value is cast to
                            // RestClientController, so the first getValue call may be the one that
                            // creates it.
                            RestClientController restClientController2 = (RestClientController) customTagAdapter2.secondFlag.getValue();
                            int selectedIndex = customTagAdapter2.selectedIndex;
                            String name2 = customTag.getName();
                            if (name2 == null) {
                                name2 = "";
                            }
                            restClientController2.updateCustomTags(tagId, selectedIndex, name2, (String) result, alertDialogCreateLoadingDialog, customTag, customTag.getTagCategory());
                            break;
                        }
                    }
                }
                break;
        }
    }
}
