/*
 * Handles the custom-tag screen's item actions for the given CustomTagFragment. Action ordinal 0
 * empties the tag input. Ordinal 1 submits the input's text as a new custom tag, but only when the
 * text is non-empty and no tag in the fragment's adapter already has exactly that name. A submit
 * shows a loading dialog and hands it, with the text and the fragment's organisation values and
 * tag filter, to RestClientController.insertCustomBookmarkTag. The fragment's binding and adapter
 * must be set before any action arrives.
 */
package app.ui;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.ui4.TagAdapter;
import app.binding.FloatingCommentBinding;
import app.download2.AppUtilKt;
import app.stats.CustomTagType;
import app.stats.ItemAction;
import app.listeners.TagActionListener;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.utils.Utils;
import com.garlato.snipbackai.views.AddCustomTagView;

import java.util.ArrayList;
import java.util.Collection;

public final class CustomTagActionHandler implements TagActionListener {
    /**
     * Every value the handler needs is read from this fragment at the moment of the action, so
     * later changes to the fragment are picked up: binding, adapter, API client, organisation ids
     * and tag filter.
     */
    public final CustomTagFragment fragment;

    public CustomTagActionHandler(CustomTagFragment customTagFragment) {
        this.fragment = customTagFragment;
    }

    @Override
    public final void onAction(ItemAction action) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
        // Dispatch is by enum position, so reordering ItemAction's constants changes which branch
        // runs. Ordinals other than 0 and 1 do nothing.
        int i = action.ordinal();
        if (i != 1) {
            if (i == 0) {
                FloatingCommentBinding floatingCommentBinding = this.fragment.binding;
                // An unset binding throws UninitializedPropertyAccessException rather than a
                // NullPointerException. The same check guards every later binding and adapter
                // read.
                if (floatingCommentBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AddCustomTagView) floatingCommentBinding.addTagView).clearText();
                return;
            }
            return;
        }
        FloatingCommentBinding floatingCommentBinding2 = this.fragment.binding;
        if (floatingCommentBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // An empty input ends the action silently, with no dialog and no request.
        if (((AddCustomTagView) floatingCommentBinding2.addTagView).getText().length() > 0) {
            TagAdapter tagAdapter = this.fragment.adapter;
            if (tagAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            ArrayList<CustomTag> list = tagAdapter.items;
            // only a tag whose name is not in the list yet gets inserted
            boolean isNewTag = true;
            // An empty adapter list skips the loop, so the first tag ever entered always counts as
            // new.
            if (!(list instanceof Collection) || !list.isEmpty()) {
                for (CustomTag customTag : list) {
                    String name = customTag.getName();
                    FloatingCommentBinding floatingCommentBinding3 = this.fragment.binding;
                    if (floatingCommentBinding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Exact, case-sensitive match: with an existing tag "Drill", typing "drill"
                    // still counts as new. A null tag name never matches.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(name, ((AddCustomTagView) floatingCommentBinding3.addTagView).getText())) {
                        isNewTag = false;
                        break;
                    }
                }
            }
            if (isNewTag) {
                FragmentActivity activity = this.fragment.getActivity();
                Utils utils = Utils.INSTANCE;
                AlertDialog dialog = Utils.createLoadingDialog(activity);
                // Fully transparent background, inset 15 dp left and right, 80 dp at the top and
                // 60 dp at the bottom, each converted to pixels.
                InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(0), AppUtilKt.dipToPixelsInt(15), AppUtilKt.dipToPixelsInt(80), AppUtilKt.dipToPixelsInt(15), AppUtilKt.dipToPixelsInt(60));
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(insetDrawable);
                }
                dialog.show();
                RestClientController api = (RestClientController) this.fragment.apiLazy.getValue();
                FloatingCommentBinding floatingCommentBinding4 = this.fragment.binding;
                if (floatingCommentBinding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String text = ((AddCustomTagView) floatingCommentBinding4.addTagView).getText();
                int size = this.fragment.getOrganizationId2();
                String str = this.fragment.tagFilter;
                // A null tag filter is sent as an empty string. The organisation value comes from
                // the fragment's lazy holder and is resolved on first use. The shown dialog is
                // handed to the call, and nothing in this handler dismisses it.
                api.insertCustomBookmarkTag(text, 1, size, str == null ? "" : str, ((Number) this.fragment.organizationLazy.getValue()).intValue(), CustomTagType.NORMAL_CUSTOM_TAG.getType(), dialog);
            }
        }
    }
}
