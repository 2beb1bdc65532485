/*
 * Touch listener that changes the games dashboard tab on a horizontal swipe. A down event records
 * the start point. An up event compares it with the end point and, if the horizontal distance
 * exceeds both the vertical distance and 100 pixels, maps the current tab to another through two
 * fixed tables. The result is passed to setDashboardTab. The start coordinates live in fields
 * between the two events.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;

import app.stats.LibrarySection;
import app.stats.ViewTypeSwitchMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

/**
 * Turns a mostly horizontal swipe on the view into a tab change in the given GamesDashboardFragment.
 */
public final class SwipeTabListener implements View.OnTouchListener {
    public final GamesDashboardFragment fragment;
    /**
     * Start coordinates from the last down event, read on the next up event.
     */
    public float startY;

    public float startX;
    /**
     * End X of the last up event; it keeps that value after the gesture.
     */
    public float endX;
    public SwipeTabListener(GamesDashboardFragment gameDetailFragment2) {
        this.fragment = gameDetailFragment2;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent == null) {
            return false;
        }
        int i = motionEvent.getAction();
        // Action 0 is ACTION_DOWN; returning true keeps the later events of this gesture,
        // including the up, coming to this listener.
        if (i == 0) {
            this.startX = motionEvent.getX();

            this.startY = motionEvent.getY();
            return true;
        }
        // Action 1 is ACTION_UP; moves, cancels and other actions fall through to return false.
        if (i == 1) {
            this.endX = motionEvent.getX();
            float y = motionEvent.getY();

            // Positive when the finger moved left and negative when it moved right. Example: start
            // x 500 and end x 350 give 150.
            float deltaXSign = this.startX - this.endX;
            float deltaY = this.startY - y;

            // Horizontal swipe past the threshold: step to the previous tab, and on a leftward swipe on to the next one
            if(Math.abs(deltaXSign) > Math.abs(deltaY))
            {
               // Swipes of 100 pixels or less are ignored. Example: dx 150 with dy 20 passes both
               // checks, while dx 80 does not.
               if(Math.abs(deltaXSign) > 100)
               {
                   LibrarySection nextTab;
                   GamesDashboardFragment gameDetailFragment2 = this.fragment;
                   LibrarySection currentTabs = gameDetailFragment2.currentTab;
                   Intrinsics.checkNotNullParameter(currentTabs, "currentTabs");


                   // The table index comes from ViewTypeSwitchMap; a section it does not list
                   // gives a case outside 1–10 and throws NoWhenBranchMatchedException.
                   switch (ViewTypeSwitchMap.$SwitchMap$app$stats$LibrarySection[currentTabs.ordinal()]) {
                       case 1:
                           nextTab = LibrarySection.DELETED_FILM;
                           break;
                       case 2:
                           nextTab = LibrarySection.EVENT;
                           break;
                       case 3:
                           nextTab = LibrarySection.PRACTICES;
                           break;
                       case 4:
                           nextTab = LibrarySection.SCOUT;
                           break;
                       case 5:
                           nextTab = LibrarySection.TUTORIALS;
                           break;
                       case 6:
                           nextTab = LibrarySection.SHARED_WITH_ME;
                           break;
                       case 7:
                           nextTab = LibrarySection.PUBLIC_FILM;
                           break;
                       case 8:
                           nextTab = LibrarySection.LIKED_FILM;
                           break;
                       case 9:
                           nextTab = LibrarySection.LOCAL_FILM;
                           break;
                       case 10:
                           nextTab = LibrarySection.MULTI_STATS;
                           break;
                       default:
                           throw new NoWhenBranchMatchedException();
                   }
                   // This first change happens for both swipe directions.
                   gameDetailFragment2.setDashboardTab(nextTab);
                   if(deltaXSign > 0.0)
                   {
                       // Reads currentTab again, so the second table starts from whatever
                       // setDashboardTab stored there.
                       LibrarySection currentTab = gameDetailFragment2.currentTab;
                       Intrinsics.checkNotNullParameter(currentTab, "currentTabs");
                       // Each case here gives the section two places further on in the first
                       // table's cycle: case 3 gives PRACTICES above but TUTORIALS here, and case
                       // 9 wraps round to DELETED_FILM.
                       switch (ViewTypeSwitchMap.$SwitchMap$app$stats$LibrarySection[currentTab.ordinal()])
                       {
                           case 1:
                               nextTab = LibrarySection.PRACTICES;
                               break;
                           case 2:
                               nextTab = LibrarySection.SCOUT;
                               break;
                           case 3:
                               nextTab = LibrarySection.TUTORIALS;
                               break;
                           case 4:
                               nextTab = LibrarySection.SHARED_WITH_ME;
                               break;
                           case 5:
                               nextTab = LibrarySection.PUBLIC_FILM;
                               break;
                           case 6:
                               nextTab = LibrarySection.LIKED_FILM;
                               break;
                           case 7:
                               nextTab = LibrarySection.LOCAL_FILM;
                               break;
                           case 8:
                               nextTab = LibrarySection.MULTI_STATS;
                               break;
                           case 9:
                               nextTab = LibrarySection.DELETED_FILM;
                               break;
                           case 10:
                               nextTab = LibrarySection.EVENT;
                               break;
                           default:
                               throw new NoWhenBranchMatchedException();
                       }
                       gameDetailFragment2.setDashboardTab(nextTab);
                       // Only the leftward case reports the event as consumed.
                       return true;
                   }

               }
            }
            // Rightward swipes still change the tab once but return false, as do rejected swipes.
            return false;

        }
        return false;
    }
}
