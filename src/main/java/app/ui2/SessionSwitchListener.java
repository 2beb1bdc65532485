/*
 * Reacts to a session picked for the right-hand view of a multi-view screen. It finds the picked
 * session in the fragment's session list by unique id and records that session's id as
 * rightSessionId. It then looks up the left and right sessions by id and passes both to the
 * fragment's control. Finally it switches the camera stream, updates the right adapter's URL and
 * rebuilds the seek bar. All state lives in the fragment's sessions, leftSessionId, rightSessionId
 * and rightAdapter.
 */
package app.ui2;

import app.ui4.SessionAdapter;

import com.garlato.snipbackai.control.MultiViewControl;
import com.garlato.snipbackai.data.SessionItem;

import app.listeners.BookmarkListener;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SessionSwitchListener implements BookmarkListener {
    public final MultiViewFragment fragment;

    public SessionSwitchListener(MultiViewFragment multiViewFragment) {
        this.fragment = multiViewFragment;
    }

    /**
     * Selection events are ignored; only onChangeListener acts.
     */
    @Override
    public final void onSelectedSession(SessionItem sessionItem) {
    }

    @Override
    public final void onChangeListener(SessionItem session) {
        Integer pickedUniqueId = session.getUniqueId();
        // A missing unique id is treated as 0, so it then matches only sessions whose unique id is
        // 0.
        int i = pickedUniqueId != null ? pickedUniqueId.intValue() : 0;
        String str = session.getUrl();
        MultiViewFragment multiViewFragment = this.fragment;
        Iterable iterable = multiViewFragment.sessions;
        // sessions must be set before any callback arrives; otherwise an uninitialized-property
        // exception is thrown, here and at each later lookup.
        if (iterable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionsList");
            throw null;
        }
        ArrayList matches = new ArrayList<>();
        for (Object item : iterable) {
            Integer uid = ((SessionItem) item).getUniqueId();
            if (uid != null && uid.intValue() == i) {
                matches.add(item);
            }
        }
        // When no session carries the picked unique id, nothing changes. Example: with sessions
        // (id 5, uid 10) and (id 7, uid 11), leftSessionId 5 and picked uid 11, rightSessionId
        // becomes 7 and setSessions receives sessions 5 and 7.
        if (!matches.isEmpty()) {
            Integer num = ((SessionItem) matches.get(0)).getId();
            multiViewFragment.rightSessionId = num != null ? num.intValue() : 0;
            MultiViewControl control = multiViewFragment.getControl();
            Iterable leftIterable = multiViewFragment.sessions;
            if (leftIterable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionsList");
                throw null;
            }
            Iterator leftIterator = leftIterable.iterator();
            SessionItem leftSession;
            // Throws NoSuchElementException if no session has leftSessionId as its id.
            while (true) {
                if (!leftIterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                leftSession = (SessionItem) leftIterator.next();
                Integer leftId = leftSession.getId();
                if (leftId != null && leftId.intValue() == multiViewFragment.leftSessionId) {
                    break;
                }
            }
            Iterable rightIterable = multiViewFragment.sessions;
            if (rightIterable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionsList");
                throw null;
            }
            Iterator rightIterator = rightIterable.iterator();
            SessionItem rightSession;
            while (true) {
                if (!rightIterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                rightSession = (SessionItem) rightIterator.next();
                Integer rightId = rightSession.getId();
                if (rightId != null && rightId.intValue() == multiViewFragment.rightSessionId) {
                    break;
                }
            }
            control.setSessions(leftSession, rightSession);
            multiViewFragment.getControl().changeCameraStream(i, str, 1);
            SessionAdapter rightAdapter = multiViewFragment.rightAdapter;
            if (rightAdapter != null) {
                rightAdapter.setCurrentUrl(str);
            }
            multiViewFragment.setupSeekBar();
        }
    }
}
