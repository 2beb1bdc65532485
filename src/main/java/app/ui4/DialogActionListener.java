/*
 * Handles a click by choosing one of four dialog actions based on the action code, then casting
 * the untyped payload fields to the types that action needs. Action 0 renames a session through an
 * asynchronous request with a callback. Action 1 toggles a tag's selection in a TagAdapter. Action
 * 2 renames a custom tag while a loading dialog is shown. Any other code renames a device on the
 * server and in Firebase. Each branch checks its own input first and returns early without side
 * effects when the text is empty.
 */
package app.ui4;

import kotlin.Pair;
import app.ui.FullScreenDialog;
import app.ui2.StateHolder;
import app.viewholder.SectionViewHolder;
import app.listeners.GameCallback;
import app.download2.AppUtilKt;
import app.analytics.NoopHelper;
import app.stats.LogCategory;
import app.ui.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import app.binding.TagItemBinding;
import app.binding.TeamSearchBinding;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.PlayBook.Playbook;
import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls to
     * the device-rename default.
     */
    public final int action;
    public final Object extra;
    public final Object extraTwo;
    public final int position;
    /**
     * source, owner, value, extra and extraTwo hold a different type in each branch, so the caller
     * must match the objects it passes to the action code.
     */
    public final Object source;
    public final Object value;
    public final Object owner;

    /**
     * Arguments map in this order: source, owner, value, position, extra, extraTwo, action;
     * position comes before extra here, unlike the other constructor.
     */
    public DialogActionListener(Object obj, Object obj2, Object obj3, int i, Object obj4, Object obj5, int i2) {
        this.action = i2;
        this.source = obj;
        this.owner = obj2;
        this.value = obj3;
        this.position = i;
        this.extra = obj4;
        this.extraTwo = obj5;
    }

    /**
     * In this constructor position comes after extra. The parameter types match what the default
     * branch casts: a TeamSearchBinding source, a DialogHelper owner and a FullScreenDialog in
     * extraTwo.
     */
    public DialogActionListener(TeamSearchBinding teamSearchBinding, DialogHelper dialogHelper, Object obj, Object obj2, int i, FullScreenDialog fullScreenDialog, int i2) {
        this.action = i2;
        this.source = teamSearchBinding;
        this.owner = dialogHelper;
        this.value = obj;
        this.extra = obj2;
        this.position = i;
        this.extraTwo = fullScreenDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A payload of the wrong type for the chosen action fails with ClassCastException at the
        // cast, before any work is done.
        switch (this.action) {
            case 0:
                TeamSearchBinding teamSearchBinding = (TeamSearchBinding) this.source;
                Context context = (Context) this.owner;
                ArrayList sessions = (ArrayList) this.value;
                Dialog dialog = (Dialog) this.extra;
                SessionAdapter sessionAdapter = (SessionAdapter) this.extraTwo;
                // An empty name shows a toast and returns, so no request is built and the dialog
                // stays open.
                if (AppHelpers.getTextLength((EditText) teamSearchBinding.input) == 0) {
                    Toast.makeText(context, "enter session name", Toast.LENGTH_SHORT).show();
                    return;
                }
                RestClientController restClientController = new RestClientController(context);
                // position must be a valid index into sessions; the element itself may be null.
                SessionItem sessionItem = (SessionItem) sessions.get(this.position);
                Integer id = sessionItem != null ? sessionItem.getId() : null;
                // A null session or a session without an id sends nothing and leaves the dialog
                // open.
                if (id != null) {
                    int sessionId = id.intValue();
                    // The rename is enqueued, not run inline, so onClick returns before the server
                    // answers; the GameCallback gets the dialog, adapter, binding, list and
                    // position to act on the result.
                    restClientController.updateSessionName(sessionId, ((EditText) teamSearchBinding.input).getText().toString()).enqueue(new GameCallback(dialog, context, sessionAdapter, sessionId, teamSearchBinding, sessions, this.position));
                    return;
                }
                return;
            case 1:
                Playbook playbook = (Playbook) this.source;
                TagAdapter tagAdapter = (TagAdapter) this.owner;
                CustomTag customTag = (CustomTag) this.value;
                SectionViewHolder sectionViewHolder = (SectionViewHolder) this.extra;
                TagItemBinding tagItemBinding = (TagItemBinding) this.extraTwo;
                // This is the adapter's own list of (tag, position) pairs, changed in place, so
                // the adapter sees every change made here.
                ArrayList selectedEntries = tagAdapter.selectedEntries;
                Integer type;
                // Only playbooks of type 4 toggle selection; a null playbook or a null or
                // different type takes the else branch.
                if (playbook != null && (type = playbook.getType()) != null && type.intValue() == 4) {
                    tagAdapter.notifyDataSetChanged();
                    boolean alreadySelected = false;
                    // Pairs are matched on their first element by equals, so the stored position
                    // does not take part in the match.
                    Iterator it = selectedEntries.iterator();
                    while (it.hasNext()) {
                        if (Intrinsics.areEqual(((Pair) it.next()).getFirst(), customTag)) {
                            alreadySelected = true;
                            break;
                        }
                    }
                    // Single selection: if the list holds (tagA, 2) and tagB at position 5 is
                    // clicked, the list becomes [(tagB, 5)] and tagB's colour code is applied to
                    // the section's binding.
                    if (!alreadySelected) {
                        selectedEntries.clear();
                        selectedEntries.add(new Pair(customTag, Integer.valueOf(this.position)));
                        tagAdapter.applyPlaybookColors(sectionViewHolder.binding, customTag.getColorCode());
                    } else {
                        // Clicking the tag that is already selected empties the list and restores
                        // the default colours on this item.
                        selectedEntries.clear();
                        final TagFilterPredicate customTagBinding = new TagFilterPredicate(customTag, this.position, 1);
                        selectedEntries.removeIf(entry -> (Boolean) customTagBinding.invoke((Pair) entry));
                        tagAdapter.resetPlaybookColors(tagItemBinding);
                    }
                    playbook.getImages();
                } else {
                    // Outside type 4 a click only clears the selection and resets this item's
                    // colours.
                    selectedEntries.clear();
                    tagAdapter.resetPlaybookColors(tagItemBinding);
                }
                return;
            case 2:
                app.binding.TextInputDialogBinding inputBinding = (app.binding.TextInputDialogBinding) this.source;
                DialogHelper dialogHelper = (DialogHelper) this.owner;
                CustomTag editedTag = (CustomTag) this.value;
                Activity activity = (Activity) this.extra;
                FullScreenDialog fullScreenDialog = (FullScreenDialog) this.extraTwo;
                // The name must be non-empty and different from the current tag name; in both
                // checks a toast is shown and nothing is sent.
                if (AppHelpers.getTextLength((EditText) inputBinding.inputField) == 0) {
                    AppUtilKt.showToastAsync(dialogHelper.context, "enter tag collection name", false);
                    return;
                }
                if (Intrinsics.areEqual(((EditText) inputBinding.inputField).getText().toString(), editedTag.getName())) {
                    AppUtilKt.showToastAsync(dialogHelper.context, "tag name is same", false);
                    return;
                }
                dialogHelper.getPrefs().getBoolean("is_home_org", false);
                Utils utils = Utils.INSTANCE;
                // The loading dialog is created here and handed to updateCustomTags below, so that
                // call receives the dialog it needs to close.
                AlertDialog alertDialogCreateLoadingDialog = Utils.createLoadingDialog(activity);
                ColorDrawable colorDrawable = new ColorDrawable(0);
                // InsetDrawable takes left, top, right, bottom insets: 15dp, 80dp, 15dp and 60dp
                // around a drawable of colour 0, which is fully transparent.
                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, AppUtilKt.dipToPixelsInt(15), AppUtilKt.dipToPixelsInt(80), AppUtilKt.dipToPixelsInt(15), AppUtilKt.dipToPixelsInt(60));
                Window window = alertDialogCreateLoadingDialog.getWindow();
                // getWindow can return null, and in that case the dialog keeps its default
                // background.
                if (window != null) {
                    window.setBackgroundDrawable(insetDrawable);
                }
                alertDialogCreateLoadingDialog.show();
                RestClientController restClient = dialogHelper.getRestClient();
                Integer id2 = editedTag.getId();
                // editedTag must have an id here; a null id throws before the request is made.
                int tagId = id2.intValue();
                int i = this.position;
                String newName = ((EditText) inputBinding.inputField).getText().toString();
                String colorCode = editedTag.getColorCode();
                // A tag without a colour is sent with an empty colour code instead of null.
                if (colorCode == null) {
                    colorCode = "";
                }
                // position, the new name, the colour, the loading dialog, the tag and its category
                // all go into one call.
                restClient.updateCustomTags(tagId, i, newName, colorCode, alertDialogCreateLoadingDialog, editedTag, editedTag.getTagCategory());
                // The edit dialog closes right after the request is issued, without waiting for
                // its result.
                fullScreenDialog.dismiss();
                return;
            default:
                TeamSearchBinding teamSearchBinding3 = (TeamSearchBinding) this.source;
                DialogHelper dialogHelper2 = (DialogHelper) this.owner;
                Activity activity2 = (Activity) this.value;
                StateHolder stateHolder = (StateHolder) this.extra;
                FullScreenDialog fullScreenDialog2 = (FullScreenDialog) this.extraTwo;
                // The text is read before the empty check, but it is only used once the check
                // passes.
                String deviceName = ((EditText) teamSearchBinding3.input).getText().toString();
                if (AppHelpers.getTextLength((EditText) teamSearchBinding3.input) == 0) {
                    Toast.makeText(dialogHelper2.context, "enter device name", Toast.LENGTH_SHORT).show();
                    return;
                }
                int logLevel = NoopHelper.logLevel;
                // Records the requested device name in the log database before any request is
                // sent.
                NoopHelper.logToDatabase(dialogHelper2.context, "showDeviceNameChangeDialog", LogCategory.INFO, "change device name to " + deviceName + ", triggered");
                // The chosen device (position holds its id), not this one, is renamed.
                new RestClientController(activity2).updateDeviceName(this.position, ((EditText) teamSearchBinding3.input).getText().toString());
                // Firebase is updated only when the holder's view has a context; it gets a
                // WeakReference to that context and the position as a string, so 42 becomes "42".
                Context hostContext = stateHolder.obj.getContext();
                if (hostContext != null) {
                    FirebaseUtil.INSTANCE.updateDeviceName(new WeakReference<>(hostContext), String.valueOf(this.position), deviceName);
                }
                // The dialog closes without waiting for either update to finish.
                fullScreenDialog2.dismiss();
                return;
        }
    }
}
