/*
 * Retrofit callback shared by four playbook requests of the dashboard, picked by kind. Kind 2
 * replaces fragment.playbookItems with the fetched list and asks the fragment to load them. Kind 0
 * adds single fetched items to tagItems and saves that list with type 1 once its size matches
 * playbookItems. Kind 1 and any other kind take a playbook list from the response and hand it to
 * PlaybookInsertCoroutine on the IO dispatcher, which stores it with all descendants. Failures
 * dismiss the loading indicator, except for kind 2, which leaves it as it is.
 */
package app.playbook;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import com.garlato.snipbackai.data.PlayBook.GetPlaybookResponse;
import com.garlato.snipbackai.data.PlayBook.PlayBookData;
import com.garlato.snipbackai.data.PlayBook.PlayBookListResponse;
import com.garlato.snipbackai.data.PlayBook.Playbook;
import com.garlato.snipbackai.data.PlayBook.PlaybookResponseItem;
import com.garlato.snipbackai.data.PlayBook.SavePlayBookData;
import com.garlato.snipbackai.data.PlayBook.SavePlayBookResponse;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public final class PlaybookListCallback implements Callback {

    /**
     * 0 collects single items into tagItems, 1 fetches a playbook list, 2 refreshes playbookItems,
     * and any other value handles a save response.
     */
    public final int kind;
    public final PlaybookDashboardFragment fragment;

    public PlaybookListCallback(PlaybookDashboardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                fragment.dismissLoading();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                int i2 = PlaybookDashboardFragment.DEFAULT_VALUE;
                fragment.dismissLoading();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                // A failed kind 2 request keeps the old playbookItems and does not dismiss
                // loading.
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                fragment.dismissLoading();
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        PlaybookDashboardFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                PlaybookResponseItem item = (PlaybookResponseItem) AppHelpers.getResponseBody(call, "call", response, "response");
                if (item != null) {
                    ArrayList<PlaybookResponseItem> arrayList = fragment.tagItems;
                    arrayList.add(item);
                } else {
                    // A null body dismisses loading but still reaches the size check below. The
                    // save can therefore still fire if the counts already match.
                    fragment.dismissLoading();
                }

                ArrayList playbookItems = fragment.playbookItems;
                // Example: with 3 entries in playbookItems and tagItems starting empty, the third
                // non-null response brings tagItems to 3 and saves it with type 1.
                if (playbookItems.size() == fragment.tagItems.size()) {
                    fragment.savePlaybookItems( fragment.tagItems, 1);
                }

                break;

            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                int i2 = PlaybookDashboardFragment.DEFAULT_VALUE;
                // Loading is dismissed before the status check, so an unsuccessful response also
                // ends loading but stores nothing.
                fragment.dismissLoading();
                if (response.isSuccessful()) {
                    PlayBookListResponse body = (PlayBookListResponse) response.body();
                    PlayBookData data = body != null ? body.getData() : null;
                    List<Playbook> playbooks = data != null ? data.getPlaybooks() : null;
                    // A null body or null data passes a null list, which PlaybookInsertCoroutine
                    // treats as nothing to insert.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybookInsertCoroutine(playbooks, fragment, null));
                }

                break;
            case 2:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // The list is cleared even when the body turns out null. That leaves playbookItems
                // empty when loadPlaybookItems(true) runs.
                fragment.playbookItems.clear();
                GetPlaybookResponse playbookResponse = (GetPlaybookResponse) response.body();
                if (playbookResponse != null) {
                    Iterator it = playbookResponse.iterator();
                    while (it.hasNext()) {
                        PlaybookResponseItem playbookResponseItem = (PlaybookResponseItem) it.next();
                        fragment.playbookItems.add(playbookResponseItem);
                    }
                }

                fragment.loadPlaybookItems(true);
                break;
            default:
                SavePlayBookResponse saveResponse = (SavePlayBookResponse) AppHelpers.getResponseBody(call, "call", response, "response");
                SavePlayBookData saveData = saveResponse != null ? saveResponse.getData() : null;
                List<Playbook> savedPlaybooks = saveData != null ? saveData.getPlaybooks() : null;
                boolean isEmpty = true;
                if (savedPlaybooks != null && !savedPlaybooks.isEmpty()) {
                    isEmpty = false;
                }

                // Playbooks are inserted only when the save returned at least one. Loading is
                // dismissed either way.
                fragment.dismissLoading();
                if (!isEmpty) {
                    SavePlayBookResponse body4 = (SavePlayBookResponse) response.body();
                    SavePlayBookData data3 = body4 != null ? body4.getData() : null;
                    List<Playbook> playbooks3 = data3 != null ? data3.getPlaybooks() : null;
                    // Storing runs in its own IO scope, so this callback returns before the
                    // playbooks are written.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybookInsertCoroutine(playbooks3, fragment, null));
                }

        }

    }
}
