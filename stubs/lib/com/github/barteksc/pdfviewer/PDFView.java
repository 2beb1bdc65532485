// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer, not served): shows one
// page of a PDF file, rendered with the platform's android.graphics.pdf.PdfRenderer. Only the
// members the app calls (fromFile(...).enableSwipe(..).defaultPage(..).load()).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

public class PDFView extends ImageView {

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Renders the given page; a file that can't be opened leaves the view empty. */
    void show(File file, int page) {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            if (renderer.getPageCount() == 0) {
                return;
            }
            PdfRenderer.Page pdfPage = renderer.openPage(Math.max(0, Math.min(page, renderer.getPageCount() - 1)));
            Bitmap bitmap = Bitmap.createBitmap(pdfPage.getWidth() * 2, pdfPage.getHeight() * 2, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pdfPage.close();
            setImageBitmap(bitmap);
        } catch (IOException | RuntimeException e) {
            setImageBitmap(null);
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        public void load() {
            show(file, defaultPage);
        }
    }
}
