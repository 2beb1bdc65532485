/*
 * Handles the broadcast that carries the live camera list and rebuilds the bookmarking screen
 * around it. The parcelable "device_list" extra replaces the fragment's gameToDeviceModels, which
 * the fragment holds and this receiver reads and writes. An empty list ends in an empty-state
 * view. Otherwise the steps run in a fixed order: the adapter is created if needed, the role-based
 * visibility is set, the devices are applied, session listening starts, a Firebase listener is
 * registered for the numeric device IDs, and the record buttons are enabled last.
 */
package app.ui2;


import android.view.View;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.garlato.snipbackai.R;
import app.ui4.CameraListAdapter;
import app.binding.CustomTagsBinding;
import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.firebase.GameToDeviceModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class CameraListReceiver extends BroadcastReceiver {
    public final BookmarkerFragment fragment;

    public CameraListReceiver(BookmarkerFragment recordingFragment) {
        this.fragment = recordingFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        // A missing extra leaves the previously stored list untouched, so the emptiness check
        // below judges the old contents.
        ArrayList<GameToDeviceModel> parcelableArrayListExtra = intent.getParcelableArrayListExtra("device_list");
        if (parcelableArrayListExtra != null) {
            this.fragment.gameToDeviceModels.clear();
            this.fragment.gameToDeviceModels.addAll(parcelableArrayListExtra);
        }
        // An empty list ends handling here, so no adapter is created, no listeners are started and
        // the record buttons are left as they were.
        if (this.fragment.gameToDeviceModels.isEmpty()) {
            if (this.fragment.isCoachOrAdmin()) {
                BookmarkerFragment.showNoDevicesFound(this.fragment);
                return;
            }
            // Non-coach users get the inline placeholder text and background instead. checkNotNull
            // throws a NullPointerException if the view binding has already been released.
            CustomTagsBinding customTagsBinding = this.fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(customTagsBinding);
            CardView cardView = (CardView) customTagsBinding.orgTagTitle;
            cardView.setVisibility(!this.fragment.isCoachOrAdmin() ? View.GONE : View.VISIBLE);
            customTagsBinding.myPlaybook.setText("no cameras are live");
            customTagsBinding.instructionText.setBackground(ResourcesCompat.getDrawable(this.fragment.getResources(), R.drawable.background_no_camera_live, this.fragment.getResources().newTheme()));
            return;
        }
        // The adapter is created only on the first non-empty broadcast. Later broadcasts reuse it.
        if (this.fragment.deviceAdapter == null) {
            BookmarkerFragment recordingFragment = this.fragment;
            Context requireContext = recordingFragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            recordingFragment.deviceAdapter = new CameraListAdapter(requireContext, this.fragment);
        }
        CustomTagsBinding customTagsBinding2 = this.fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(customTagsBinding2);
        CardView cardView2 = (CardView) customTagsBinding2.orgTagTitle;
        int i2 = 0;
        // 0 and 8 are View.VISIBLE and View.GONE, so a coach or admin sees the organization card
        // and other users do not.
        if (this.fragment.isCoachOrAdmin()) {
            i2 = 0;
        } else {
            i2 = 8;
        }
        cardView2.setVisibility(i2);
        customTagsBinding2.myPlaybook.setText("no game cameras is live");
        customTagsBinding2.instructionText.setBackground(ResourcesCompat.getDrawable(this.fragment.getResources(), R.drawable.background_no_camera_live, this.fragment.getResources().newTheme()));
        ((CardView) customTagsBinding2.homeTagTitle).setVisibility(this.fragment.isCoachOrAdmin() ? View.GONE : View.VISIBLE);
        customTagsBinding2.instructionText.setVisibility(this.fragment.isCoachOrAdmin() ? View.GONE : View.VISIBLE);
        customTagsBinding2.myPlaybook.setVisibility(this.fragment.isCoachOrAdmin() ? View.GONE : View.VISIBLE);
        // The two roles see opposite sets of views: coaches and admins see only the organization
        // card, while others see the home card, instruction text and placeholder text.
        CardView cardView3 = (CardView) customTagsBinding2.orgTagTitle;
        cardView3.setVisibility(!this.fragment.isCoachOrAdmin() ? View.GONE : View.VISIBLE);
        BookmarkerFragment recordingFragment2 = this.fragment;
        ArrayList arrayList = recordingFragment2.gameToDeviceModels;
        // The fragment's own list object is passed in, so any change the fragment makes to it is
        // also seen by the ID loop below.
        BookmarkerFragment.applyGameDevices(recordingFragment2, arrayList);
        BookmarkerFragment.listenToDeviceSessions(this.fragment);
        FirebaseUtil firebaseUtil = FirebaseUtil.INSTANCE;
        Context requireContext2 = this.fragment.requireContext();
        // The weak reference does not keep the context alive, so the listener can outlive the
        // fragment without holding its context.
        WeakReference weakReference = new WeakReference(requireContext2);
        ArrayList<Integer> arrayList2 = new ArrayList<>();
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            // Only IDs that parse as integers are kept. For example, "17" becomes 17, while
            // "cam-3" and a null ID are skipped.
            String deviceId = ((GameToDeviceModel) iterator.next()).getDeviceId();
            Integer number;
            if (deviceId != null) {
                number = kotlin.text.StringsKt.toIntOrNull(deviceId);
            } else {
                number = null;
            }
            if (number != null) {
                arrayList2.add(number);
            }
        }
        firebaseUtil.setFirebaseDeviceListener(weakReference, arrayList2);
        this.fragment.updateRecordButtons(true);
        if (arrayList.isEmpty()) {
            if (this.fragment.isCoachOrAdmin()) {
                BookmarkerFragment.showNoDevicesFound(this.fragment);
                return;
            }
            customTagsBinding2.myPlaybook.setText("no game cameras is live");
            customTagsBinding2.instructionText.setBackground(ResourcesCompat.getDrawable(this.fragment.getResources(), R.drawable.background_no_camera_live, this.fragment.getResources().newTheme()));
        }
    }
}
