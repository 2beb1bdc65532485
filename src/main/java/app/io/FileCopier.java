/*
 * Copies one file to a target path, or creates the target directory when the source is a
 * directory. It first checks that the source exists and that the target is absent or may be
 * deleted, then creates missing parent directories. It opens both streams and hands them, with
 * bufferSize, to c.m. Both streams are closed in every case, output before input. Any throwable,
 * checked or not, leaves the method undeclared through rethrow.
 */
package app.io;

import a4.c;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.io.FileAlreadyExistsException;
import kotlin.io.FileSystemException;
import kotlin.io.NoSuchFileException;

public abstract class FileCopier extends k_2 {

    public static final void copyFile(File file, File target, boolean overwrite, int bufferSize) {
        try {
            // A missing source fails before the target is touched, so an existing target survives.
            if (!file.exists()) {
                throw new NoSuchFileException(file);
            }
            if (target.exists()) {
                if (!overwrite) {
                    throw new FileAlreadyExistsException(file, target, "The destination file already exists.");
                }
                // With overwrite set, the old target is deleted first; File.delete returns false
                // for a non-empty directory, which is reported as an existing destination.
                if (!target.delete()) {
                    throw new FileAlreadyExistsException(file, target, "Tried to overwrite the destination, but failed to delete it.");
                }
            }
            // A directory source is not copied recursively: only an empty target directory is
            // made, and nothing inside the source is read.
            if (file.isDirectory()) {
                if (!target.mkdirs()) {
                    throw new FileSystemException(file, target, "Failed to create target directory.");
                }
                return;
            }
            File parentFile = target.getParentFile();
            if (parentFile != null) {
                // The mkdirs result is ignored; if the parent still cannot be made, the
                // FileOutputStream constructor below throws.
                parentFile.mkdirs();
            }
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(target);
                try {
                    c.m(fileInputStream, fileOutputStream, bufferSize);
                } catch (Throwable e) {
                    // closeFinally closes the stream and attaches any close failure to e as
                    // suppressed, so the copy error is the one that propagates.
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, e);
                    throw e;
                }
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(fileInputStream, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(fileInputStream, null);
        } catch (Throwable e) {
            // Lets IOException and other checked exceptions pass through a method that declares
            // none.
            throw rethrow(e);
        }
    }

    protected FileCopier() {
        super(0);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
