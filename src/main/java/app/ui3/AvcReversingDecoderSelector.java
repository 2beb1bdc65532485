/*
 * Supplies ExoPlayer's decoder list through MediaCodecSelector. It asks the library's default
 * selector for decoders that match the MIME type and the secure and tunneling needs. It then
 * inverts that list's order only for "video/avc", and other types pass through unchanged.
 */
package app.ui3;

import app.services.FirebaseBridge;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AvcReversingDecoderSelector implements MediaCodecSelector {

    /**
     * Chooses a switch branch, but both branches do the same work, so any value behaves alike.
     */
    public final int kind;

    public AvcReversingDecoderSelector(int kind){
        this.kind = kind;
    }

    @Override
    public final List<MediaCodecInfo> getDecoderInfos(
            String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
            throws MediaCodecUtil.DecoderQueryException {

        switch (kind){
            case 0 -> {
                // Throws if mimeType is null, with "mimeType" in the message, before the default
                // selector is queried.
                Intrinsics.checkNotNullParameter(mimeType, "mimeType");
                return AvcReversingDecoderSelector(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
            }
            default -> {
                Intrinsics.checkNotNullParameter(mimeType, "mimeType");
                return AvcReversingDecoderSelector(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
            }
        }

    }

    /**
     * Returns the default decoders, in reverse order for AVC video.
     */
    private List<MediaCodecInfo> AvcReversingDecoderSelector(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
            throws MediaCodecUtil.DecoderQueryException {

        List<MediaCodecInfo> decoders =
                MediaCodecSelector.DEFAULT.getDecoderInfos(
                        mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        Intrinsics.checkNotNullExpressionValue(decoders, "getDecoderInfos(...)");
        if (Intrinsics.areEqual("video/avc", mimeType)) {
            // Reverses a copy, which leaves the list from the default selector unmodified. For
            // example, decoders [A, B, C] come back as [C, B, A].
            List<MediaCodecInfo> reordered = new ArrayList<>(decoders);
            Collections.reverse(reordered);
            return reordered;
        }
        // Returns the same list object the default selector gave.
        return decoders;
    }
}
