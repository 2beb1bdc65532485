/*
 * Handles the keyboard action key for three different owners, with kind deciding what target is.
 * For 0 it is a MultiLayoutBinding whose button is clicked. For 1 it is a PopupWindow that is made
 * non-focusable. For any other value it is a CreateTeamFragment that starts a player search over
 * Retrofit.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding.MultiLayoutBinding;
import app.ui2.CreateTeamFragment;
import app.ui2.GlobalUserSearchCallback;

import com.garlato.snipbackai.activity.ActivitySignIn;
import com.garlato.snipbackai.rest.ApiInterface;
import com.garlato.snipbackai.rest.RetrofitInstance;


public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Cast to the type the kind expects; a mismatch throws ClassCastException in onEditorAction.
     */
    public final Object target;
    public final int kind;

    public EditorActionListener(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        PopupWindow popupWindow;
        boolean handled = true;
        Object object = this.target;
        switch (this.kind) {
            case 0: {
                int constant = ActivitySignIn.UNSET_VALUE;
                MultiLayoutBinding multiLayoutBinding = (MultiLayoutBinding)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multiLayoutBinding, "$this_with");
                if (actionId == 6) {
                    ((Button)multiLayoutBinding.contentView).performClick();
                }
                // Returns false even after the click, so the action is not reported as handled.
                return false;
            }
            case 1: {
                popupWindow = (PopupWindow)object;
                // Only the low 8 bits of the action id are compared, so flag bits above them do
                // not stop the match. update() then applies the changed touch and focus settings
                // to the popup that is already showing.
                if ((actionId & 0xFF) == 6) {
                    ((PopupWindow)popupWindow).setOutsideTouchable(false);
                    ((PopupWindow)popupWindow).setFocusable(false);
                    ((PopupWindow)popupWindow).update();
                } else {
                    handled = false;
                }
                return handled;
            }
        }
        int constant = CreateTeamFragment.NO_OP_CODE;
        CreateTeamFragment createTeamFragment = (CreateTeamFragment)object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createTeamFragment, "this$0");
        if (actionId == 3) {
            RetrofitInstance retrofitInstance = RetrofitInstance.INSTANCE;
            FragmentActivity activity = createTeamFragment.requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            // enqueue sends the search for the fragment's current searchTeamText asynchronously
            // and delivers the reply to GlobalUserSearchCallback. true is returned without waiting
            // for that reply.
            retrofitInstance.getRetrofitInstance(activity).create(ApiInterface.class).searchPlayer(createTeamFragment.searchTeamText).enqueue(new GlobalUserSearchCallback(createTeamFragment));
            return true;
        }
        return false;
    }
}
