/*
 * Feeds the existing file at filePath to the Android print framework. onLayout reports a document
 * of unknown page count, then onWrite streams the file's bytes unchanged into the descriptor the
 * framework supplies, with no rendering done here. Both methods check the cancellation signal and
 * report their outcome through the callback when one is given.
 */
package app.ui2;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PdfPrintAdapter extends PrintDocumentAdapter {
    public final String filePath;

    public PdfPrintAdapter(FragmentActivity activity, String str) {
        this.filePath = str;
    }

    @Override // android.print.PrintDocumentAdapter
    public final void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes2, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback layoutResultCallback, Bundle bundle) {
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            if (layoutResultCallback != null) {
                layoutResultCallback.onLayoutCancelled();
                return;
            }
            return;
        }
        PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(this.filePath);
        // Content type 0 is PrintDocumentInfo.CONTENT_TYPE_DOCUMENT and page count -1 is
        // PAGE_COUNT_UNKNOWN, so the number of pages is left for the framework to determine.
        builder.setContentType(0).setPageCount(-1).build();
        if (layoutResultCallback != null) {
            // The layout counts as changed unless the old attributes are non-null and equal to the
            // new ones, so a first layout with no old attributes always reports a change.
            layoutResultCallback.onLayoutFinished(builder.build(), !(printAttributes != null && printAttributes.equals(printAttributes2)));
        }
    }

    @Override // android.print.PrintDocumentAdapter
    public final void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
        // Copies the file at filePath into the print output until done or cancelled.
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(new File(this.filePath));
            // With a null descriptor, the FileOutputStream constructor throws
            // NullPointerException, which the catch below reports through onWriteFailed.
            outputStream = new FileOutputStream(parcelFileDescriptor != null ? parcelFileDescriptor.getFileDescriptor() : null);
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                // Cancellation is checked before every write, so no chunk is written once it is
                // seen; a 40000-byte file takes reads of 16384, 16384 and 7232 bytes before read
                // returns -1.
                if (read < 0 || (cancellationSignal != null && cancellationSignal.isCanceled())) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                if (writeResultCallback != null) {
                    writeResultCallback.onWriteCancelled();
                }
            } else if (writeResultCallback != null) {
                writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            // Any exception, a missing file included, is reported as a failure carrying its
            // message, which may be null.
            if (writeResultCallback != null) {
                writeResultCallback.onWriteFailed(e.getMessage());
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
