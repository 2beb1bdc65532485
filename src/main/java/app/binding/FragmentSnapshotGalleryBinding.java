package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.fragment_snapshot_gallery: game filter, snapshot grid, full-screen pager
 * and empty text (SnapshotGalleryFragment).
 */
public final class FragmentSnapshotGalleryBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final Spinner gameSpinner;
    @NonNull public final RecyclerView snapshotList;
    @NonNull public final ViewPager2 snapshotPager;
    @NonNull public final TextView emptyText;

    private FragmentSnapshotGalleryBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        gameSpinner = rootView.findViewById(R.id.game_spinner);
        snapshotList = rootView.findViewById(R.id.snapshot_list);
        snapshotPager = rootView.findViewById(R.id.snapshot_pager);
        emptyText = rootView.findViewById(R.id.empty_text);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSnapshotGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_snapshot_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSnapshotGalleryBinding((FrameLayout) root);
    }
}
