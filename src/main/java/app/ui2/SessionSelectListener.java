/*
 * Responds to a session picked in the multi-view screen by making it the left-hand stream. It
 * finds the first session that shares the picked session's unique id and stores that session's id
 * as the fragment's left id. It then looks up the left and right session objects by id and passes
 * them to the multi-view control. Afterwards it switches the camera stream to the picked URL,
 * updates the left adapter's current URL and rebuilds the seek bar.
 */
package app.ui2;

import com.garlato.snipbackai.control.MultiViewControl;
import com.garlato.snipbackai.data.SessionItem;

import app.listeners.BookmarkListener;
import app.ui4.SessionAdapter;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SessionSelectListener implements BookmarkListener {
    public final MultiViewFragment owner;

    public SessionSelectListener(MultiViewFragment multiViewFragment) {
        this.owner = multiViewFragment;
    }

    /**
     * Selecting a session does nothing here; only onChangeListener acts.
     */
    @Override
    public void onSelectedSession(SessionItem sessionItem) {

    }

    @Override
    public void onChangeListener(SessionItem session) {
        Integer pickedUniqueId = session.getUniqueId();
        // A missing unique id becomes 0, which then matches only sessions whose own unique id is
        // 0.
        int uniqueId = pickedUniqueId != null ? pickedUniqueId.intValue() : 0;
        String url2 = session.getUrl();
        MultiViewFragment multiViewFragment = this.owner;
        Iterable sessions = multiViewFragment.sessions;
        // The sessions list must be set before any change event arrives, or
        // UninitializedPropertyAccessException is thrown.
        if (sessions == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionsList");
            throw null;
        }
        ArrayList leftView = new ArrayList();
        for (Object element : sessions) {
            Integer itemUniqueId = ((SessionItem) element).getUniqueId();
            if (itemUniqueId != null && itemUniqueId.intValue() == uniqueId) {
                leftView.add(element);
            }
        }
        // If no session shares the unique id, the method returns without changing the left id or
        // the streams.
        if (!leftView.isEmpty()) {
            Integer id = ((SessionItem) leftView.get(0)).getId();
            // Example: with sessions (id 10, unique 3) and (id 11, unique 4), picking a session
            // with unique id 4 sets leftSessionId to 11. A null id stores 0, and the lookup below
            // then throws NoSuchElementException unless some session has id 0.
            multiViewFragment.leftSessionId = id != null ? id.intValue() : 0;
            MultiViewControl control = multiViewFragment.getControl();
            Iterable leftSessions = multiViewFragment.sessions;
            if (leftSessions == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionsList");
                throw null;
            }
            Iterator leftIterator = leftSessions.iterator();
            SessionItem sessionItem;
            Integer leftId;
            int leftSessionId;
            do {
                if (!leftIterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                sessionItem = (SessionItem) leftIterator.next();
                leftId = sessionItem.getId();
                leftSessionId = multiViewFragment.leftSessionId;
            } while (leftId == null || leftId.intValue() != leftSessionId);
            // rightSessionId is not changed here, so it must already match a session id. Otherwise
            // the loop below throws NoSuchElementException after the left id has already been
            // stored.
            Iterable rightSessions = multiViewFragment.sessions;
            if (rightSessions == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionsList");
                throw null;
            }
            Iterator rightIterator = rightSessions.iterator();
            SessionItem rightSessionItem;
            Integer rightId;
            int rightSessionId;
            do {
                if (!rightIterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                rightSessionItem = (SessionItem) rightIterator.next();
                rightId = rightSessionItem.getId();
                rightSessionId = multiViewFragment.rightSessionId;
            } while (rightId == null || rightId.intValue() != rightSessionId);
            // Both session objects are handed over before the stream changes. The stream switch
            // uses the picked session's unique id and URL, not the looked-up left session's.
            control.setSessions(sessionItem, rightSessionItem);
            multiViewFragment.getControl().changeCameraStream(uniqueId, url2, 0);
            SessionAdapter leftAdapter = multiViewFragment.leftAdapter;
            if (leftAdapter != null) {
                leftAdapter.setCurrentUrl(url2);
            }
            multiViewFragment.setupSeekBar();
        }
    }
}
