package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.fragment_report_viewer (the rows of app/ui2/ReportViewerFragment.java).
 */
public final class FragmentReportViewerBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.ImageView firstView;
    @NonNull
    public final android.widget.ImageView secondView;
    @NonNull
    public final android.widget.ImageView thirdView;
    @NonNull
    public final android.view.View fourthView;
    @NonNull
    public final android.widget.ImageView fifthView;

    public FragmentReportViewerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView firstView, @NonNull android.widget.ImageView secondView, @NonNull android.widget.ImageView thirdView, @NonNull android.view.View fourthView, @NonNull android.widget.ImageView fifthView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_report_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static FragmentReportViewerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.download_btn;
            android.widget.ImageView firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.image_back;
            android.widget.ImageView secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.print_btn;
            android.widget.ImageView thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            id = R.id.reportViewer;
            android.view.View fourthView = ViewBindings.findChildViewById(rootView, id);
            if (fourthView == null) {
                break missingId;
            }

            id = R.id.share_btn;
            android.widget.ImageView fifthView = ViewBindings.findChildViewById(rootView, id);
            if (fifthView == null) {
                break missingId;
            }

            return new FragmentReportViewerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, firstView, secondView, thirdView, fourthView, fifthView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
