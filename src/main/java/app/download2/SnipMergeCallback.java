/*
 * Finishes a snip merge run by FFmpeg. On failure or cancel it only clears
 * VideoProcessor.downloadInProgress. On success it deletes the per-snip part files and the concat
 * list, picks an output name, computes the clip's end and hands off to exportWatermarkedClip
 * before clearing the flag.
 */
package app.download2;

import android.content.Context;

import com.garlato.snipbackai.data.DownloadSnipInfo;

import com.arthenica.mobileffmpeg.ExecuteCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SnipMergeCallback implements ExecuteCallback {
    public final List snipInfos;
    public final File videoListFile;
    public final String path;
    public final VideoProcessor processor;
    public final Context context;
    public final String outputPath;

    public SnipMergeCallback(List snipInfos, File videoListFile, String path, VideoProcessor processor, Context context, String outputPath) {
        this.snipInfos = snipInfos;
        this.videoListFile = videoListFile;
        this.path = path;
        this.processor = processor;
        this.context = context;
        this.outputPath = outputPath;
    }

    @Override // com.arthenica.mobileffmpeg.ExecuteCallback
    public final void apply(long executionId, int returnCode) {
        List snipInfos = this.snipInfos;
        // Each captured value is checked for null up front, and a null throws before any file is
        // touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snipInfos, "$snipInfo");
        File videoListFile = this.videoListFile;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoListFile, "$videoListFile");
        String path = this.path;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "$path");
        VideoProcessor videoProcessor = this.processor;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoProcessor, "this$0");
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        String outputPath = this.outputPath;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outputPath, "$outputPath");
        // Non-zero codes end here with no cleanup of the part files: 255 for a cancelled run and
        // anything else for a failure.
        if (returnCode != 0) {
            if (returnCode != 255) {
                VideoProcessor.downloadInProgress = false;
                return;
            } else {
                VideoProcessor.downloadInProgress = false;
                return;
            }
        }
        // Remove the per-snip parts and the concat list once merging succeeded
        Iterator it = snipInfos.iterator();
        while (it.hasNext()) {
            // Part files are named by each snip's order; for example, order 2 under path /x gives
            // /x/2.mp4.
            new File(path + File.separator + ((DownloadSnipInfo) it.next()).getOrder() + ".mp4").delete();
        }
        videoListFile.delete();
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        DownloadSnipInfo downloadSnipInfo = (DownloadSnipInfo) CollectionsKt.firstOrNull(snipInfos);
        Object outputFileName;
        // The first snip's outputFileName is used when present; otherwise the name falls back to
        // the current time in whole seconds.
        if (downloadSnipInfo == null || (outputFileName = downloadSnipInfo.getOutputFileName()) == null) {
            outputFileName = Long.valueOf(currentTimeMillis);
        }
        String outputFile = path + File.separator + outputFileName + ".mp4";
        // first and last throw on an empty list, so reaching here needs at least one snip.
        float startTime = ((DownloadSnipInfo) CollectionsKt.first(snipInfos)).getStartTime();
        float endTime = ((DownloadSnipInfo) CollectionsKt.last(snipInfos)).getEndTime();
        ArrayList durations = new ArrayList(CollectionsKt.collectionSizeOrDefault(snipInfos, 10));
        Iterator durationIterator = snipInfos.iterator();
        while (durationIterator.hasNext()) {
            durations.add(Float.valueOf(((DownloadSnipInfo) durationIterator.next()).getDuration()));
        }
        // The fourth argument is the sum of all durations plus the last snip's end time minus its
        // duration. For example, durations 3, 4 and 5 with a last end of 20 give 12 + 20 - 5 = 27.
        videoProcessor.exportWatermarkedClip(context, outputPath, startTime, CollectionsKt.sumOfFloat(durations) + endTime - ((DownloadSnipInfo) CollectionsKt.last(snipInfos)).getDuration(), outputFile);
        VideoProcessor.downloadInProgress = false;
    }
}
