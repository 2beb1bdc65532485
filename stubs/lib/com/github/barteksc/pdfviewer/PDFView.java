// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer, not served): shows one
// page of a PDF file, rendered with the platform's android.graphics.pdf.PdfRenderer. Where the
// platform renderer can't run (a host without its native PDF library), the page's text is drawn
// instead: the strings its content stream shows (Tj, TJ, ', "), line by line at their positions.
// Only the members the app calls (fromFile(...).enableSwipe(..).defaultPage(..).load()).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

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

    /** Renders the given page; a file that can't be read leaves the view empty. */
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
        } catch (IOException | RuntimeException | LinkageError e) {
            showText(file, page);
        }
    }

    /** Draws the text lines of one page on a white page of the PDF's size (A4 when unknown). */
    private void showText(File file, int page) {
        try {
            List<String> contents = pageContents(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
            if (contents.isEmpty()) {
                setImageBitmap(null);
                return;
            }
            String content = contents.get(Math.max(0, Math.min(page, contents.size() - 1)));
            Bitmap bitmap = Bitmap.createBitmap(595, 842, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(12);
            float y = 42;
            for (String line : textLines(content)) {
                canvas.drawText(line, 50, y, paint);
                y += 14;
            }
            setImageBitmap(bitmap);
        } catch (IOException | RuntimeException e) {
            setImageBitmap(null);
        }
    }

    /** The content streams of the pages, in the order of the page objects in the file. */
    static List<String> pageContents(String pdf) {
        List<String> out = new ArrayList<>();
        Matcher object = Pattern.compile("(?s)(\\d+)\\s+0\\s+obj(.*?)endobj").matcher(pdf);
        java.util.Map<String, String> bodies = new java.util.LinkedHashMap<>();
        while (object.find()) bodies.put(object.group(1), object.group(2));
        for (String body : bodies.values()) {
            if (!body.matches("(?s).*/Type\\s*/Page(?!s).*")) continue;
            Matcher contents = Pattern.compile("/Contents\\s+(\\d+)\\s+\\d+\\s+R").matcher(body);
            if (!contents.find() || !bodies.containsKey(contents.group(1))) continue;
            String stream = bodies.get(contents.group(1));
            int start = stream.indexOf("stream");
            int end = stream.lastIndexOf("endstream");
            if (start < 0 || end < start) continue;
            start += "stream".length();
            if (stream.startsWith("\r", start)) start++;
            if (stream.startsWith("\n", start)) start++;
            String data = stream.substring(start, end);
            out.add(stream.substring(0, start).contains("/FlateDecode") ? inflate(data) : data);
        }
        return out;
    }

    private static String inflate(String data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data.getBytes(StandardCharsets.ISO_8859_1));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buffer, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            return "";
        } finally {
            inflater.end();
        }
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /** The shown strings of a content stream, one line per line break (T*, Td, TD, ', "). */
    static List<String> textLines(String content) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        Matcher m = Pattern.compile("\\((?:\\\\.|[^\\\\)])*\\)|\\bT\\*|\\bT[dD]\\b|'|\"").matcher(content);
        while (m.find()) {
            String token = m.group();
            if (token.startsWith("(")) {
                line.append(token.substring(1, token.length() - 1).replaceAll("\\\\(.)", "$1"));
            } else {
                if (line.length() > 0) lines.add(line.toString());
                line.setLength(0);
            }
        }
        if (line.length() > 0) lines.add(line.toString());
        return lines;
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
