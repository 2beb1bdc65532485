/*
 * Reacts to tag actions in the add-tag dialog. The first action clears the input, and the second
 * submits the typed name as a new custom tag through the REST controller while a loading dialog is
 * shown. Any other action is ignored.
 */
package app.ui2;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Window;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.utils.Utils;
import com.garlato.snipbackai.views.AddCustomTagView;
import app.ui4.TagAdapter;
import app.download2.AppUtilKt;
import app.stats.ItemAction;
import app.stats.CustomTagType;
import app.listeners.TagActionListener;
import app.binding.FloatingCommentBinding;

import java.util.ArrayList;
import java.util.Iterator;

public final class TagActionHandler implements TagActionListener {

    public final AddTagDialogFragment fragment;

    public TagActionHandler(AddTagDialogFragment addTagDialogFragment) {
        this.fragment = addTagDialogFragment;
    }

    @Override
    public final void onAction(ItemAction action) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
        // The branch is chosen by enum position: 0 clears the field, 1 tries to insert, and any
        // other value does nothing.
        int ordinal = action.ordinal();
        if (ordinal != 0) {
            boolean z = true;
            if (ordinal == 1) {
                FloatingCommentBinding floatingCommentBinding = this.fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(floatingCommentBinding);
                // Blank input stops the insert before the duplicate check.
                if (((AddCustomTagView) floatingCommentBinding.addTagView).getText().length() <= 0) {
                    z = false;
                }
                if (z) {
                    // The tag is only inserted when the adapter's list holds no tag of the same name.
                    boolean z2 = true;
                    // A missing adapter or item list also blocks the insert, while an empty list
                    // allows it.
                    TagAdapter adapter = this.fragment.adapter;
                    if (adapter != null) {
                        ArrayList items = adapter.items;
                        if (items != null) {
                            if (!items.isEmpty()) {
                                Iterator it = items.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    CustomTag next = (CustomTag) it.next();
                                    FloatingCommentBinding floatingCommentBinding2 = this.fragment.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(floatingCommentBinding2);
                                    // The name comparison is exact and case-sensitive, so "Goal"
                                    // and "goal" count as different tags.
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(next.getName(), ((AddCustomTagView) floatingCommentBinding2.addTagView).getText())) {
                                        z2 = false;
                                        break;
                                    }
                                }
                            }
                        } else {
                            z2 = false;
                        }
                    } else {
                        z2 = false;
                    }
                    if (z2) {
                        Utils utils = Utils.INSTANCE;
                        // The loading dialog is shown before the request and is passed to
                        // insertCustomBookmarkTag along with the tag details.
                        AlertDialog dialog = Utils.createLoadingDialog(this.fragment.getActivity());
                        ColorDrawable colorDrawable = new ColorDrawable(0);
                        int dipToPixelsInt = AppUtilKt.dipToPixelsInt(15);
                        int dipToPixelsInt2 = AppUtilKt.dipToPixelsInt(80);
                        int dipToPixelsInt3 = AppUtilKt.dipToPixelsInt(15);
                        // A transparent inset background pads the dialog window by 15 dp on the
                        // left and right, 80 dp on top and 60 dp on the bottom.
                        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, dipToPixelsInt, dipToPixelsInt2,
                                dipToPixelsInt3,
                                AppUtilKt.dipToPixelsInt(60));
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(insetDrawable);
                        }
                        dialog.show();
                        RestClientController restClientController =
                                (RestClientController) this.fragment.getAnalytics();
                        FloatingCommentBinding floatingCommentBinding3 = this.fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(floatingCommentBinding3);
                        String text = ((AddCustomTagView) floatingCommentBinding3.addTagView).getText();
                        int currentOrganizationId = this.fragment.getCurrentOrganizationId();
                        String tagFilter = this.fragment.tagFilter;
                        // A null tag filter is sent as an empty string.
                        restClientController.insertCustomBookmarkTag(text, 1, currentOrganizationId, tagFilter == null ? "" : tagFilter,
                                ((Number) this.fragment.getActionHandler()).intValue(),
                                CustomTagType.NORMAL_CUSTOM_TAG.getType(), dialog);
                    }
                }
            }
        } else {
            FloatingCommentBinding floatingCommentBinding4 = this.fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(floatingCommentBinding4);
            ((AddCustomTagView) floatingCommentBinding4.addTagView).clearText();
        }
    }
}
