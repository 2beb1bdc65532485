package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binding for R.layout.fragment_report_viewer; ReportViewerFragment looks the views up itself.
 */
public final class FragmentReportViewerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView downloadBtn;
    public final ImageView imageBack;
    public final ImageView printBtn;
    public final PDFView reportViewer;
    public final ImageView shareBtn;

    public FragmentReportViewerBinding(@NonNull ConstraintLayout rootView, ImageView downloadBtn, ImageView imageBack,
            ImageView printBtn, PDFView reportViewer, ImageView shareBtn) {
        this.rootView = rootView;
        this.downloadBtn = downloadBtn;
        this.imageBack = imageBack;
        this.printBtn = printBtn;
        this.reportViewer = reportViewer;
        this.shareBtn = shareBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
