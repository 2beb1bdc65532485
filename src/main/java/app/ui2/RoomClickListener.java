/*
 * Click listener for the facility-management screen, with mode picking one of three actions: mode
 * 0 defers to the fragment's own back handling, mode 1 shows the progress bar, requests the room
 * list and starts a background coroutine, and any other mode steps back through the game, camera
 * and room screens.
 */
package app.ui2;

import android.view.View;
import android.widget.ProgressBar;

import com.garlato.snipbackai.rest.RestClientController;

import app.binding.FragmentFacilityManagementBinding;
import kotlin.jvm.internal.Intrinsics;
import app.download2.AppUtilKt;

public final class RoomClickListener implements View.OnClickListener {
    public final int mode;
    public final FacilityManagementFragment fragment;

    public RoomClickListener(FacilityManagementFragment facilityManagementFragment, int i7) {
        this.mode = i7;
        this.fragment = facilityManagementFragment;
    }

    @Override
    public final void onClick(View view) {
        FacilityManagementFragment facilityFragment = this.fragment;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(facilityFragment, "this$0");
                facilityFragment.handleBackPress();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(facilityFragment, "this$0");
                FragmentFacilityManagementBinding binding = facilityFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
                FragmentFacilityManagementBinding binding2 = facilityFragment.getBinding();
                Intrinsics.checkNotNull(binding2);
                ((ProgressBar) binding2.progressBar).setVisibility(View.VISIBLE);
                facilityFragment.getRestClientController().getFacilityRoomList(1);
                // The coroutine gets a new scope on the Default dispatcher and receives the
                // fragment; it is launched after getFacilityRoomList returns, and nothing here
                // waits for it or cancels it.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> StopDiscoveryCoroutineKt.stopDiscoveryCoroutine(facilityFragment, (kotlin.coroutines.Continuation) c));
                return;
            default:
                Intrinsics.checkNotNullParameter(facilityFragment, "this$0");
                // Step back one screen: game -> camera -> room -> leave
                ScreenType screen = facilityFragment.getScreen();
                // Switching on a null screen throws NullPointerException, so getScreen must return
                // a value; any screen not listed leaves the view as it is.
                switch (screen) {
                    case ROOM_SCREEN:
                        // At the room level, the activity's fragment back stack is popped instead
                        // of switching screens.
                        facilityFragment.requireActivity().getSupportFragmentManager().popBackStack();
                        break;
                    case CAMERA_SCREEN:
                        facilityFragment.showScreen(ScreenType.ROOM_SCREEN);
                        // runIfAdded receives the fragment and the RecyclerSetupFunction built for
                        // it, after the room screen is shown.
                        AppUtilKt.runIfAdded(facilityFragment, new RecyclerSetupFunction(facilityFragment));
                        break;
                    case GAME_SCREEN:
                        facilityFragment.showScreen(ScreenType.CAMERA_SCREEN);
                        break;
                    default:
                        break;
                }
                return;
        }
    }
}
