/*
 * Accepts only entries that are not directories, for File.listFiles in the cleanup pass.
 */
package app.upload;

import java.io.File;
import java.io.FileFilter;

public final class NonDirectoryFilter implements FileFilter {
    @Override
    public final boolean accept(File pathname) {
        return !pathname.isDirectory();
    }
}
