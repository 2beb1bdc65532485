/*
 * Receives the Uri returned by an activity-result picker in GamesDashboardFragment and decides
 * whether to offer it for upload. Mode 0 treats the pick as a video and accepts it only when the
 * MIME types, the file extension, the leading header bytes and the dot count of the display name
 * all pass. An accepted video gets a confirmation dialog, while a null, empty-path or rejected
 * pick releases the fragment's upload slot. Any other mode treats the pick as a PDF and shows a
 * confirmation dialog for every non-null Uri. Any throwable, checked ones included, is rethrown
 * unchanged through sneakyThrow.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import app.download2.AppUtilKt;
import app.stats.LibrarySection;
import app.ui.DialogHelper;
import app.ui3.DismissDialogClickListener;
import app.ui4.IdTransform;
import com.garlato.snipbackai.utils.Utils;

import java.io.BufferedInputStream;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UploadResultCallback implements ActivityResultCallback<Uri> {
    /**
     * 0 selects the video checks; any other value selects the PDF flow.
     */
    public final int mode;
    public final GamesDashboardFragment fragment;

    public UploadResultCallback(GamesDashboardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Uri result) {
        try {
            switch (mode) {
                case 0: {
                    Uri it = (Uri) result;
                    LibrarySection librarySection = GamesDashboardFragment.currentFilterState;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Object handled;
                    // A null Uri means nothing was picked; handled stays null, so the slot is
                    // released after the checks.
                    if (it != null) {
                        String path = it.getPath();
                        boolean emptyPath = true;
                        if (path != null && path.length() != 0) {
                            emptyPath = false;
                        }

                        // An empty or null path releases the slot here and returns early, so the
                        // release at the end is skipped; the toast appears only while the fragment
                        // still has a context.
                        if (emptyPath) {
                            try {
                                fragment.getUploadSlots().release();
                            } catch (IllegalStateException exception) {
                                exception.printStackTrace();
                            }

                            Context toastContext = fragment.getContext();
                            if (toastContext != null) {
                                AppUtilKt.showToastAsync(toastContext, "Invalid Video file", false);
                                return;
                            }

                            return;
                        }

                        Utils utils = Utils.INSTANCE;
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        // The type comes from two sources: the content resolver's type for the Uri
                        // and the type MimeTypeMap derives from the file extension.
                        String mimeType = context.getContentResolver().getType(it);
                        String extensionMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(AppUtilKt.getFileExtension(context, it));
                        // Both must agree on video/mp4; for example, a .mp4 name that the resolver
                        // reports as video/quicktime fails this check.
                        boolean mimeTypeMatches = Intrinsics.areEqual(extensionMimeType, "video/mp4") && Intrinsics.areEqual(mimeType, extensionMimeType);
                        // equals is case-sensitive, so an extension of MP4 fails here even though
                        // it maps to the same MIME type.
                        boolean validExtension = Intrinsics.areEqual(AppUtilKt.getFileExtension(context, it), "mp4");
                        InputStream inputStream = context.getContentResolver().openInputStream(it);
                        boolean validMagicBytes;
                        // openInputStream can return null; the header check then counts as failed
                        // instead of throwing.
                        if (inputStream != null) {
                            Throwable closeError = null;

                            try {
                                BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);
                                byte[] header = new byte[8];
                                // The mark lets the stream rewind for the second signature check;
                                // if mark is unsupported, only the first check runs.
                                if (bufferedStream.markSupported()) {
                                    bufferedStream.mark(8);
                                }

                                // compare the leading header bytes against the known signatures
                                bufferedStream.read(header, 0, 8);
                                // The eight header bytes are each mapped by IdTransform(15) and
                                // joined with no separator, prefix, postfix or limit into one
                                // string, which is then searched for fixed signatures.
                                String headerHex = kotlin.collections.ArraysKt.joinToString(header, (CharSequence) "", "", "", -1, "...", (kotlin.jvm.functions.Function1) new IdTransform(15));
                                // contains is used rather than startsWith, so a signature counts
                                // wherever it appears in the joined header.
                                validMagicBytes = kotlin.text.StringsKt.contains(headerHex, "0000001866747970", false) || kotlin.text.StringsKt.contains(headerHex, "33677035", false);
                                if (!validMagicBytes && bufferedStream.markSupported()) {
                                    // retry on the bytes following the 4-byte box size
                                    bufferedStream.reset();
                                    // After reset the stream is back at the mark, so skipping 4
                                    // and reading 8 more inspects bytes 4 through 11.
                                    bufferedStream.skip(4L);
                                    bufferedStream.read(header, 0, 8);
                                    String boxHex = kotlin.collections.ArraysKt.joinToString(header, (CharSequence) "", "", "", -1, "...", (kotlin.jvm.functions.Function1) new IdTransform(15));
                                    validMagicBytes = kotlin.text.StringsKt.contains(boxHex, "6674797069736f6d", false) || kotlin.text.StringsKt.contains(boxHex, "667479704d534e56", false) || kotlin.text.StringsKt.contains(boxHex, "6674797033677035", false) || kotlin.text.StringsKt.contains(boxHex, "667479706d703432", false);
                                }

                                // Closing the buffered wrapper also closes inputStream;
                                // closeFinally closes it again and, when an error is being thrown,
                                // attaches any close failure to it as suppressed.
                                bufferedStream.close();
                            } catch (Throwable error) {
                                closeError = error;
                                throw error;
                            } finally {
                                kotlin.io.CloseableKt.closeFinally(inputStream, closeError);
                            }
                        } else {
                            validMagicBytes = false;
                        }

                        String fileName = AppUtilKt.getDisplayName(context, it);
                        // Counts every dot in the display name; clip.mp4 gives 1, while
                        // clip.exe.mp4 gives 2 and is treated as a double extension.
                        int dotCount = 0;
                        int index = 0;
                        int length = fileName.length();

                        while (index < length) {
                            char ch = fileName.charAt(index);
                            dotCount = ch == '.' ? dotCount + 1 : dotCount;
                            ++index;
                        }

                        boolean hasDoubleExtension = dotCount > 1;
                        String logMessage = "verifyMp4: Mime type = " + extensionMimeType + ", file extension = " + validExtension + ", magic bytes = " + validMagicBytes + ", has double extension = " + hasDoubleExtension;
                        Log.d(Utils.TAG, logMessage);
                        // All four checks must pass; the dialog returned by show() is non-null, so
                        // handled is set and the slot is not released here.
                        if (mimeTypeMatches && validExtension && validMagicBytes && !hasDoubleExtension) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext()).setTitle("Upload selected video?");
                            Context dialogContext = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(dialogContext, "requireContext(...)");
                            // The video Uri goes to UploadConfirmClickListener with mode 1; the
                            // PDF branch passes 0.
                            handled = builder.setMessage("Do you want to upload " + AppUtilKt.getDisplayName(dialogContext, it) + " to this game?").setPositiveButton("Yes", new UploadConfirmClickListener(fragment, it, 1)).setNegativeButton("No", new GamesDashboardDialogClickListener(fragment, 0)).show();
                        } else {
                            DialogHelper dialogHelper = fragment.viewModelValue();
                            Context dialogContext = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(dialogContext, "requireContext(...)");
                            dialogHelper.getClass();
                            DialogHelper.showIncompatibleFileDialog(dialogContext, "mp4");
                            // A rejected file shows the incompatible-file dialog and leaves
                            // handled null, so the slot is released below.
                            handled = null;
                        }
                    } else {
                        handled = null;
                    }

                    // nothing was picked, or the picked file was rejected
                    if (handled == null) {
                        try {
                            fragment.getUploadSlots().release();
                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                        }
                    }

                    return;
                }
                default: {
                    Uri pdfUri = (Uri) result;
                    LibrarySection librarySection = GamesDashboardFragment.currentFilterState;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A null Uri is ignored here without touching the upload slot, unlike the
                    // video branch.
                    if (pdfUri != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext()).setTitle("Upload selected pdf?");
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        // Yes passes mode 0 to UploadConfirmClickListener, and No closes the
                        // dialog through DismissDialogClickListener(27).
                        builder.setMessage("Do you want to upload " + AppUtilKt.getDisplayName(context, pdfUri) + " to this game?").setPositiveButton("Yes", new UploadConfirmClickListener(fragment, pdfUri, 0)).setNegativeButton("No", new DismissDialogClickListener(27)).show();
                    }

                    return;
                }
            }
        } catch (Throwable thrown) {
            // onActivityResult cannot declare checked exceptions, so IOExceptions from the stream
            // calls, and anything else thrown, propagate as-is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown;
        // the RuntimeException return type only lets the caller write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
