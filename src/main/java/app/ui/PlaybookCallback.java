/*
 * Retrofit callback for TagSelectionDialog's playbook requests, where the type fixed at
 * construction decides how a reply is handled. Type 0 collects one playbook item per reply and
 * shows them once as many have arrived as the dialog has playbook items. Type 1 and the save type
 * pass a received playbook list to InsertPlaybooksCoroutine on the IO dispatcher. Type 2 rebuilds
 * the dialog's playbookItems and signals it loaded. Every failure except for type 2 ends the
 * dialog's loading state.
 */
package app.ui;

import com.garlato.snipbackai.data.PlayBook.GetPlaybookResponse;
import com.garlato.snipbackai.data.PlayBook.PlayBookData;
import com.garlato.snipbackai.data.PlayBook.PlayBookListResponse;
import com.garlato.snipbackai.data.PlayBook.Playbook;
import com.garlato.snipbackai.data.PlayBook.PlaybookResponseItem;
import com.garlato.snipbackai.data.PlayBook.SavePlayBookData;
import com.garlato.snipbackai.data.PlayBook.SavePlayBookResponse;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlaybookCallback implements Callback {
   /**
    * 0, 1 or 2 pick their own branch; any other value is handled as the save reply.
    */
   public final int type;
   public final TagSelectionDialog fragment;

   public PlaybookCallback(TagSelectionDialog fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onResponse(Call call, Response response) {
      int type = this.type;
      TagSelectionDialog fragment = this.fragment;
      switch (type) {
         case 0: {
            // A null body dismisses loading and adds nothing, so this reply cannot be the one that
            // completes the set.
            PlaybookResponseItem item = (PlaybookResponseItem) AppHelpers.getResponseBody(call, "call", response, "response");
            if (item != null) {
               fragment.loadedPlaybooks.add(item);
            } else {
               fragment.dismissLoading();
            }
            // Example: with 3 entries in playbookItems, the first two replies leave
            // loadedPlaybooks at 1 and then 2; the third makes it 3 and showItems is called with 1
            // as its second argument.
            int size = fragment.playbookItems.size();
            ArrayList list = fragment.loadedPlaybooks;
            // every requested playbook has answered
            if (size == list.size()) {
               fragment.showItems(list, 1);
            }
            return;
         }
         case 1: {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            // Loading is dismissed before the success check, so an unsuccessful reply also clears
            // it and launches nothing.
            fragment.dismissLoading();
            if (response.isSuccessful()) {
               PlayBookListResponse body = (PlayBookListResponse) response.body();
               PlayBookData data;
               List<Playbook> playbooks;
               if (body != null && (data = body.getData()) != null) {
                  playbooks = data.getPlaybooks();
               } else {
                  playbooks = null;
               }
               // Launched in a new IO scope and not awaited, so onResponse does not wait for it; a
               // missing body or data passes null playbooks on.
               kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InsertPlaybooksCoroutine(playbooks, fragment, null));
            }
            return;
         }
         case 2: {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            // Cleared first so each reply replaces the list instead of appending to it;
            // onPlaybooksLoaded(true) is still called when the body is null and the list stays
            // empty.
            fragment.playbookItems.clear();
            ArrayList list = (GetPlaybookResponse) response.body();
            if (list != null) {
               for (PlaybookResponseItem item : (ArrayList<PlaybookResponseItem>) list) {
                  fragment.playbookItems.add(item);
               }
            }
            fragment.onPlaybooksLoaded(true);
            return;
         }
         default: {
            SavePlayBookResponse body = (SavePlayBookResponse) AppHelpers.getResponseBody(call, "call", response, "response");
            SavePlayBookData data;
            Collection playbooks;
            if (body != null && (data = body.getData()) != null) {
               playbooks = data.getPlaybooks();
            } else {
               playbooks = null;
            }
            // Only a non-empty saved list goes on to SavePlaybooksTask; loading is dismissed
            // either way.
            if (playbooks != null && !playbooks.isEmpty()) {
               SavePlayBookResponse savedBody = (SavePlayBookResponse) response.body();
               SavePlayBookData savedData;
               List<Playbook> savedPlaybooks;
               if (savedBody != null && (savedData = savedBody.getData()) != null) {
                  savedPlaybooks = savedData.getPlaybooks();
               } else {
                  savedPlaybooks = null;
               }
               // Same coroutine as type 1, started in a fresh IO scope with no wait for it to
               // finish.
               kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InsertPlaybooksCoroutine(savedPlaybooks, fragment, null));
            }
            fragment.dismissLoading();
            return;
         }
      }
   }

   @Override
   public void onFailure(Call call, Throwable th) {
      int type = this.type;
      TagSelectionDialog playbookFragment = this.fragment;
      switch (type) {
         case 0:
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(th, "t");
            playbookFragment.dismissLoading();
            return;
         case 1:
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(th, "t");
            playbookFragment.dismissLoading();
            return;
         // A type 2 failure only checks its arguments and leaves the loading state as it is.
         case 2:
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(th, "t");
            return;
         default:
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(th, "t");
            playbookFragment.dismissLoading();
            return;
      }
   }
}
