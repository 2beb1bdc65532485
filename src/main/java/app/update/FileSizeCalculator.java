/*
 * Sums file sizes recursively: a plain file contributes its length and a directory contributes the
 * total of its children.
 */
package app.update;

import android.content.Context;

import java.io.File;

public final class FileSizeCalculator {
    public final Context context;

    public FileSizeCalculator(Context context) {
        this.context = context;
    }

    public static long getDirectorySize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        File[] files = file.listFiles();
        long totalSize = 0;
        // listFiles returns null for an unreadable directory or on I/O error, which counts as 0. A
        // folder holding files of 10 and 20 bytes gives 30.
        if (files != null) {
            for (File child : files) {
                totalSize += getDirectorySize(child);
            }
        }
        return totalSize;
    }
}
