package app.playbook;

import app.download2.AppUtilKt;

import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.DBRepository;

import kotlin.jvm.functions.Function0;

/**
 * Lazy values of PlaybookDashboardFragment; kind picks the value: 6 the REST client, 5 the
 * repository, 4 the app preferences, 3 the playbook-token receiver, 2 the insert-bookmark
 * receiver, 0 the bookmark-list receiver (both close the screen).
 */
public final class PlaybookLazyInit implements Function0<Object> {
    public final PlaybookDashboardFragment fragment;
    public final int kind;

    public PlaybookLazyInit(PlaybookDashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 6:
                return new RestClientController(fragment.requireContext());
            case 5:
                return new DBRepository(fragment.requireContext());
            case 4:
                return AppUtilKt.getAppPreferences(fragment.requireContext());
            case 3:
                return new BookmarkReceiver(fragment, 1);
            case 2:
                return new BookmarkReceiver(fragment, 0);
            default:
                return new DismissReceiver(fragment);
        }
    }
}
