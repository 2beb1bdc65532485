/*
 * Handles clicks for a UsersFragment, with the action code given to the constructor choosing the
 * behavior each time a click arrives. Code 0 hides the keyboard and code 1 clears field focus.
 * Code 2 sends a player search over Retrofit, 3 pops the back stack and 4 clears the form. Code 5
 * opens a full-screen team-choosing dialog, and 6 or any other code opens an image picker. Each
 * branch reads state from, or calls methods on, the single fragment instance the listener holds.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ProfileEditBinding;
import app.ui.DialogButtonClickListener;
import app.ui.FullScreenDialog;
import app.download2.AppUtilKt;
import app.binding.BookmarkHolder;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.rest.ApiInterface;
import com.garlato.snipbackai.rest.RetrofitInstance;
import com.garlato.snipbackai.utils.Utils;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Values above 5 fall into the default branch, which behaves the same as 6.
     */
    public final int action;
    public final UsersFragment fragment;

    public FragmentClickListener(UsersFragment bookmarkFragment, int i) {
        this.action = i;
        this.fragment = bookmarkFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        int i = this.action;
        UsersFragment this$0 = this.fragment;
        switch (i) {
            case 0:
                Utils.hideKeyboardForFragment(this$0);
                return;
            case 1:
                ProfileEditBinding profileEditBinding = this$0.binding;
                // If binding is still null, the Kotlin helper throws an
                // UninitializedPropertyAccessException naming "binding", so the explicit throw
                // after it is never reached.
                if (profileEditBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View addressEdit = profileEditBinding.edtLastName;
                boolean z = addressEdit.hasFocus();
                View editText2 = profileEditBinding.edtName;
                View emailEdit = profileEditBinding.edtEmail;
                View editText = profileEditBinding.edtSearch;
                // The four fields are cleared and the keyboard hidden only when at least one of
                // them holds focus; a click while none is focused does nothing.
                if (z || editText.hasFocus() || emailEdit.hasFocus() || editText2.hasFocus()) {
                    addressEdit.clearFocus();
                    editText.clearFocus();
                    emailEdit.clearFocus();
                    editText2.clearFocus();
                    Utils.hideKeyboardForFragment(this$0);
                }
                return;
            case 2:
                // The query is the fragment's searchString as it stands at click time, and
                // UserListProgressLambda with code 2 runs first only when the fragment is still
                // active.
                str = this$0.searchString;
                AppUtilKt.runIfFragmentActive(this$0, new UserListProgressLambda(this$0, 2));
                RetrofitInstance retrofitInstance = RetrofitInstance.INSTANCE;
                FragmentActivity activity = this$0.requireActivity();
                // enqueue is asynchronous, so onClick returns at once and FragmentResponseCallback
                // with code 3 receives the reply or failure later.
                retrofitInstance.getRetrofitInstance(activity).create(ApiInterface.class).searchPlayer(str).enqueue(new FragmentResponseCallback(this$0, 3));
                return;
            case 3:
                this$0.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 4:
                this$0.clearForm();
                return;
            case 5:
                FullScreenDialog fullScreenDialog = new FullScreenDialog(this$0.requireActivity());
                View inflate = this$0.getLayoutInflater().inflate(R.layout.dialog_choose_teams, null, false);
                // i8 always holds the ID currently being looked up, so when a child is missing the
                // exception below names that first missing view.
                int i8 = R.id.btn_cancel;
                Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_cancel);
                if (button != null) {
                    i8 = R.id.btn_save;
                    Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_save);
                    if (button2 != null) {
                        i8 = R.id.recycler_view_teams;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view_teams);
                        if (recyclerView != null) {
                            // The inflated root serves both as the binding's root and as one of
                            // its layout fields, which is why it is passed twice to the
                            // constructor.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            i8 = R.id.title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                            if (textView != null) {
                                app.binding.DialogChooseTeamsBinding bookmarkHolder = new app.binding.DialogChooseTeamsBinding(constraintLayout, button, button2, recyclerView, constraintLayout, textView);
                                fullScreenDialog.setContentView(bookmarkHolder.getRoot());
                                // TeamListLoader runs in a new scope on the IO dispatcher that is
                                // not tied to the fragment's lifecycle. The save button then gets
                                // a DialogButtonClickListener with code 12 and cancel gets an
                                // ActionClickListener with code 13, both holding this same dialog.
                                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TeamListLoader(bookmarkHolder, fullScreenDialog, this$0, null));
                                ((Button) bookmarkHolder.saveButton).setOnClickListener(new DialogButtonClickListener(fullScreenDialog, 12));
                                ((Button) bookmarkHolder.cancelButton).setOnClickListener(new ActionClickListener(13, this$0, fullScreenDialog));
                                return;
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups returned null; getResourceName turns
                // the numeric ID into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i8)));
            case 6:
                this$0.imagePickerLauncher.launch("image/*");
                return;
            default:
                this$0.imagePickerLauncher.launch("image/*");
                return;
        }
    }
}
