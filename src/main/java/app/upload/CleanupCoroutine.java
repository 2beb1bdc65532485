/*
 * Runs as a coroutine body that frees space in the capture folder. It gathers the full paths of
 * the high- and low-quality files whose upload flag is still 0, lists the plain files in the
 * folder, deletes each one not in that set, and then asks the repository to remove old logs. The
 * service supplies both the repository and the folder lazily.
 */
package app.upload;

import app.download2.CaptureFolder;

import kotlin.text.StringsKt;

import kotlin.Lazy;

import kotlin.Unit;

import com.garlato.snipbackai.data.SnipsItem;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.services.CleanupService;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class CleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CleanupService service;

    public CleanupCoroutine(CleanupService cleanupService, Continuation continuation) {
        super(2, continuation);
        this.service = cleanupService;
    }

    /**
     * Builds a fresh instance bound to the same service, since the coroutine machinery needs a new
     * lambda for each continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CleanupCoroutine(this.service, continuation);
    }

    /**
     * Starts the body directly, with Unit as the initial result.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CleanupCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value the coroutine resumed with is a failure.
        ResultKt.throwOnFailure(result);
        CleanupService cleanupService = this.service;
        Iterable<SnipsItem> allSnips = ((DBRepository) cleanupService.repository.getValue()).getAllSnips();
        // Paths of local files that are still waiting to be uploaded
        Set<String> linkedHashSet = new LinkedHashSet<>();
        Lazy captureFolder = cleanupService.captureFolder;
        // With no snips the keep set stays empty, so every plain file in the folder is deleted.
        if (allSnips != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (SnipsItem snipsItem : allSnips) {
                String str = null;
                String filename = snipsItem.getFilename();
                if (filename != null && !StringsKt.isBlank(filename)) {
                    Integer highQualityUploaded = snipsItem.getHighQualityUploaded();
                    // A null flag or any value other than 0 leaves the file out, e.g. a snip a.mp4
                    // with flag 1 is not kept and its file may be deleted.
                    if (highQualityUploaded != null && highQualityUploaded.intValue() == 0) {
                        str = ((CaptureFolder) captureFolder.getValue()).path + File.separator + snipsItem.getFilename();
                    }
                }
                if (str != null) {
                    arrayList.add(str);
                }
            }
            linkedHashSet.addAll(arrayList);
            ArrayList<String> lowQualityList = new ArrayList<>();
            for (SnipsItem snipsItem2 : allSnips) {
                String str2 = null;
                String lqFileName = snipsItem2.getLqFileName();
                if (lqFileName != null && !StringsKt.isBlank(lqFileName)) {
                    Integer lowQualityUploaded = snipsItem2.getLowQualityUploaded();
                    if (lowQualityUploaded != null && lowQualityUploaded.intValue() == 0) {
                        str2 = ((CaptureFolder) captureFolder.getValue()).path + File.separator + snipsItem2.getLqFileName();
                    }
                }
                if (str2 != null) {
                    lowQualityList.add(str2);
                }
            }
            linkedHashSet.addAll(lowQualityList);
        }
        // listFiles returns null when the folder is missing or cannot be read, which skips
        // deletion.
        File[] listFiles = new File(((CaptureFolder) captureFolder.getValue()).path).listFiles(new NonDirectoryFilter());
        if (listFiles != null) {
            for (File file : listFiles) {
                // Matching is by exact string: each kept path is the folder path, the separator
                // and the file name joined, compared with the file's absolute path.
                if (!linkedHashSet.contains(file.getAbsolutePath())) {
                    file.delete();
                }
            }
        }
        ((DBRepository) cleanupService.repository.getValue()).removeOldLogs();
        return Unit.INSTANCE;
    }
}
