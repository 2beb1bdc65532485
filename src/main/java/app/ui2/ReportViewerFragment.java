/*
 * Shows a PDF report given as a file path argument and saves a copy of it into the public
 * Download/snipback folder through MediaStore, recording the outcome in downloaded. onCreateView
 * binds the five views by hand and reads the "path_to_pdf" and "url_to_pdf" arguments. It then
 * loads the PDF, runs the save step, and wires the buttons to ReportActionListener with codes 0 to
 * 3. binding is non-null only between onCreateView and onDestroyView.
 */
package app.ui2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.firebase.AnalyticsUtils;
import com.garlato.snipbackai.utils.Utils;

import app.binding.FragmentReportViewerBinding;
import app.download2.AppUtilKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ReportViewerFragment extends Fragment {
    /**
     * Page index the PDF opens at; 0 is the first page.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView; the checkNotNull calls throw if it is read
     * while null.
     */
    public FragmentReportViewerBinding binding;
    /**
     * True when the PDF is present in Downloads/snipback, whether it was found already there or
     * copied by this view.
     */
    public boolean downloaded;
    public File downloadFile;
    public String pdfPath;
    public String pdfUrl;
    /**
     * Used for the screen-view event and for the copy-failure log.
     */
    public final String tag = ReportViewerFragment.class.getCanonicalName();

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged on each onCreate, including when the fragment is re-created.
        AnalyticsUtils.INSTANCE.logScreenView("ReportViewerScreen", this.tag);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_report_viewer, container, false);
        FragmentReportViewerBinding inflatedBinding = null;
        // id of the first child view that is missing from the layout
        int missingId = R.id.download_btn;
        ImageView downloadButton = (ImageView) ViewBindings.findChildViewById(view, R.id.download_btn);
        if (downloadButton != null) {
            missingId = R.id.image_back;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.image_back);
            if (backButton != null) {
                missingId = R.id.print_btn;
                ImageView printButton = (ImageView) ViewBindings.findChildViewById(view, R.id.print_btn);
                if (printButton != null) {
                    missingId = R.id.reportViewer;
                    PDFView reportView = (PDFView) ViewBindings.findChildViewById(view, R.id.reportViewer);
                    if (reportView != null) {
                        missingId = R.id.share_btn;
                        ImageView shareButton = (ImageView) ViewBindings.findChildViewById(view, R.id.share_btn);
                        if (shareButton != null) {
                            inflatedBinding = new FragmentReportViewerBinding((ConstraintLayout) view, downloadButton, backButton,
                                    printButton, reportView, shareButton);
                        }
                    }
                }
            }
        }
        // If any of the five views is absent, the binding is never built and this throws with the
        // first absent ID. For example, it names print_btn when download_btn and image_back were
        // found but print_btn was not.
        if (inflatedBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.binding = inflatedBinding;
        Bundle arguments = getArguments();
        this.pdfPath = arguments != null ? arguments.getString("path_to_pdf") : null;
        Bundle arguments2 = getArguments();
        this.pdfUrl = arguments2 != null ? arguments2.getString("url_to_pdf") : null;
        // Reset on every new view, so a saved state from an earlier view does not carry over.
        this.downloaded = false;
        String pathToShow = this.pdfPath;
        // With no path argument, nothing is loaded and the save step below is skipped too.
        if (pathToShow != null) {
            FragmentReportViewerBinding bookmarkHolder = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(bookmarkHolder);
            PDFView reportViewer = (PDFView) bookmarkHolder.reportViewer;
            File file = new File(pathToShow);
            reportViewer.fromFile(file).enableSwipe(true).defaultPage(DEFAULT_INDEX).load();
        }
        String pathToCheck = this.pdfPath;
        // Only a path with at least one "/" yields a file name to save under; a bare name is shown
        // but not copied.
        if (pathToCheck != null && kotlin.text.StringsKt.contains(pathToCheck, "/", false)) {
            String pathToName = this.pdfPath;
            String fileName;
            if (pathToName != null) {
                // Searching backward from the last index finds the final slash, and the text after
                // it is the name. For example, "/data/x/report.pdf" gives "report.pdf".
                Integer lastSlash = kotlin.text.StringsKt.lastIndexOf(pathToName, "/", kotlin.text.StringsKt.getLastIndex(pathToName), false);
                kotlin.jvm.internal.Intrinsics.checkNotNull(lastSlash);
                String afterSlash = pathToName.substring(lastSlash.intValue() + 1);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(afterSlash, "this as java.lang.String).substring(startIndex)");
                fileName = kotlin.text.StringsKt.replace(afterSlash, "/", "_", false);
            } else {
                fileName = null;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(fileName);
            Context context = requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            String dataDir = context.getDataDir().getAbsolutePath();
            String separator = File.separator;
            File moviesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            if (moviesDir != null) {
                moviesDir.getAbsolutePath();
            }
            File publicMoviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            if (publicMoviesDir != null) {
                publicMoviesDir.getAbsolutePath();
            }
            File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (picturesDir != null) {
                picturesDir.getAbsolutePath();
            }
            File documentsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            if (documentsDir != null) {
                documentsDir.getAbsolutePath();
            }
            // Only this public Downloads path is used for the save; a null or empty path shows a
            // toast and leaves downloaded false.
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            String absolutePath = downloadsDir != null ? downloadsDir.getAbsolutePath() : null;
            if (absolutePath == null || absolutePath.length() == 0) {
                Context toastContext = requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toastContext, "requireContext(...)");
                AppUtilKt.showToastAsync(toastContext, "Unable to access external storage", false);
            } else {
                File downloadsFolder = new File(absolutePath);
                // Creates Downloads itself if missing; the snipback subfolder is created further
                // down from the target's parent.
                if (!downloadsFolder.exists()) {
                    downloadsFolder.mkdirs();
                }
                // A file with this name already in Downloads/snipback counts as saved, and nothing is
                // copied.
                this.downloadFile = new File(new File(downloadsFolder, "snipback"), fileName);
                if (this.downloadFile.exists()) {
                    this.downloaded = true;
                } else {
                    Utils utils = Utils.INSTANCE;
                    Context copyContext = requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(copyContext, "requireContext(...)");
                    File target = this.downloadFile;
                    if (target == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("downloadFile");
                        throw null;
                    }
                    String absolutePath2 = target.getAbsolutePath();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                    String sourcePath = this.pdfPath;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(sourcePath);
                    // The source is read straight from pdfPath, the same file the viewer loaded.
                    File sourceFile = new File(sourcePath);
                    // copies the PDF into the public Download folder through MediaStore
                    ContentResolver contentResolver = copyContext.getContentResolver();
                    ContentValues values = new ContentValues();
                    File targetFile = new File(absolutePath2);
                    // Clears any file already at the target path before the MediaStore row is
                    // created.
                    if (targetFile.exists()) {
                        targetFile.delete();
                    }
                    Log.d(Utils.TAG, "copyFileWithMediaStore: " + absolutePath2 + ", " + sourceFile.getPath());
                    // The match is by display name and by the Download/snipback/ relative path, so
                    // rows of that name in other folders are kept.
                    contentResolver.delete(MediaStore.Files.getContentUri("external"), "_display_name=? AND relative_path=?",
                            new String[]{targetFile.getName(), "Download/snipback/"});
                    // The parent is Downloads/snipback, created with mkdirs when it is absent.
                    File parentFile = targetFile.getParentFile();
                    if (parentFile == null || !parentFile.exists()) {
                        File parentToCreate = targetFile.getParentFile();
                        if (parentToCreate != null) {
                            parentToCreate.mkdirs();
                        }
                    }
                    values.put("_display_name", fileName);
                    values.put("mime_type", "application/pdf");
                    values.put("relative_path", "Download/snipback");
                    // insert returns null when MediaStore declines the row; that counts as not
                    // copied and nothing is opened.
                    Uri uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                    boolean copied;
                    if (uri != null) {
                        try {
                            // When openOutputStream gives null, the loop still reads the whole
                            // source but writes nothing.
                            OutputStream stream = contentResolver.openOutputStream(uri);
                            try {
                                // 2097152 bytes is 2 × 1024 × 1024, a 2 MiB chunk. A 5 MiB file is
                                // written in chunks of 2, 2 and 1 MiB.
                                byte[] buffer = new byte[2097152];
                                try (InputStream input = new FileInputStream(sourceFile)) {
                                while (true) {
                                    // read returns -1 at end of file; each earlier call returns
                                    // how many bytes of the buffer are filled.
                                    int read = input.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    if (stream != null) {
                                        stream.write(buffer, 0, read);
                                    }
                                }
                                if (stream != null) {
                                    stream.flush();
                                }
                                if (stream != null) {
                                    stream.close();
                                }
                                input.close();
                                }
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    kotlin.io.CloseableKt.closeFinally(stream, e);
                                }
                            }
                            // On normal completion, closeFinally with a null cause closes the
                            // stream; a null stream is skipped.
                            kotlin.io.CloseableKt.closeFinally(stream, null);
                            copied = true;
                        } catch (IOException ioException) {
                            // An IOException from opening or copying is logged, the new entry is
                            // removed and downloaded stays false.
                            Log.e(this.tag, "copy failed", ioException);
                            contentResolver.delete(uri, null, null);
                            copied = false;
                        }
                    } else {
                        copied = false;
                    }
                    // Only a successful copy is scanned, using the MIME type MimeTypeMap gives for
                    // "pdf", so the file shows up to media queries.
                    if (copied) {
                        Context scanContext = requireContext();
                        String[] paths = new String[1];
                        File scannedFile = this.downloadFile;
                        if (scannedFile == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("downloadFile");
                            throw null;
                        }
                        paths[0] = scannedFile.getAbsolutePath();
                        // A null callback means the scan result is not awaited or reported.
                        MediaScannerConnection.scanFile(scanContext, paths, new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")}, null);
                    }
                    // downloaded mirrors the copy result: true after a completed copy, false when
                    // insert or IO failed.
                    this.downloaded = copied;
                }
            }
        }
        // Back, print, share and download get listener codes 0, 1, 2 and 3. Print and download are
        // then hidden, leaving only back and share visible.
        FragmentReportViewerBinding bookmarkHolder2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(bookmarkHolder2);
        ((ImageView) bookmarkHolder2.imageBack).setOnClickListener(new ReportActionListener(this, 0));
        ((ImageView) bookmarkHolder2.printBtn).setOnClickListener(new ReportActionListener(this, 1));
        ((ImageView) bookmarkHolder2.shareBtn).setOnClickListener(new ReportActionListener(this, 2));
        ((ImageView) bookmarkHolder2.downloadBtn).setOnClickListener(new ReportActionListener(this, 3));
        ((ImageView) bookmarkHolder2.printBtn).setVisibility(View.GONE);
        ((ImageView) bookmarkHolder2.downloadBtn).setVisibility(View.GONE);
        FragmentReportViewerBinding bookmarkHolder3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(bookmarkHolder3);
        // The root is the inflated ConstraintLayout the binding wraps; returning it makes it this
        // fragment's view.
        ConstraintLayout root = bookmarkHolder3.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding views that were destroyed; the
        // fragment may outlive its view.
        this.binding = null;
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets a caller write throw sneakyThrow(e); the method
        // itself never returns normally.
        throw (T) thrown;
    }
}
