/*
 * Converts Android camera frames with three YUV 4:2:0 planes into ARGB or I420 buffers through
 * libyuv, and declares native methods that take plane buffers into queues and copy frames out of
 * them. detectFormat sorts a frame's layout from its pixel strides, row strides and buffer
 * positions, and leaves the NV12 versus NV21 choice to the native checkNv12orNv21. The string it
 * returns selects the branch in convertToArgb and toI420Buffer, where devices matched by
 * isAffectedDevice get the NV12 and NV21 converters swapped. The process methods convert straight
 * to ARGB and pass the result to dispatchFrame, which saves it in a background coroutine.
 */
package com.garlato.snipbackai.utils;

import kotlinx.coroutines.CoroutineScopeKt;

import android.media.Image;

import io.github.crow_misia.libyuv.Yuv;

import java.nio.ByteBuffer;
import java.util.List;

import app.download2.SaveBitmapAction;

import org.webrtc.JavaI420Buffer;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;

import io.github.crow_misia.libyuv.ArgbBuffer;
import io.github.crow_misia.libyuv.Plane;

import kotlin.text.StringsKt;

public final class YuvUtils {
    /**
     * Shared instance for calling the instance methods, native ones and detectFormat included; the
     * static helpers below don't need it, and the static block has loaded the native library by
     * the time this field is set.
     */
    public static final YuvUtils instance = new YuvUtils();

    static {
        // Load the precompiled native library
        System.loadLibrary("yuv_copy");  // Loads "libyuv_copy.so"
    }

    public final native void initializeQueues(int hqCapacity, int lqCapacity, int size);

    public final native void cleanUpQueue();

    /**
     * Hands the raw plane buffers to native code together with every row and pixel stride, so the
     * native side can read padded or interleaved layouts without any copy on the Java side; the
     * flag at the end is passed through unchanged.
     */
    public final native void addToNativeQueue(
            ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer,
            int yRowStride, int uRowStride, int vRowStride,
            int uvPixelStride, int vPixelStride, int imageFormat,
            long timestamp, int width, int height, boolean isHQ
    );

    /**
     * Both copy methods return a long computed natively; nothing on the Java side reads or checks
     * it.
     */
    public final native long copyToImageV3(Image image);
    public final native long copyToLqImageV3(Image image);

    public final native boolean isHqQueueEmpty();
    public final native boolean isLqQueueEmpty();

    // Determine frame format (NV12/NV21/YV12/I420)
    public final String detectFormat(Image image) {
        // Reads planes 0, 1 and 2 without checking the array length, so an Image with fewer than
        // three planes throws ArrayIndexOutOfBoundsException here.
        Image.Plane[] planes = image.getPlanes();
        Image.Plane yPlane = planes[0];
        Image.Plane uPlane = planes[1];
        Image.Plane vPlane = planes[2];

        // Strides
        int yRowStride = yPlane.getRowStride();
        int uRowStride = uPlane.getRowStride();
        int vRowStride = vPlane.getRowStride();
        int uvPixelStride = uPlane.getPixelStride();    // For U
        int vvPixelStride = vPlane.getPixelStride();    // For V

        // Check planar vs semi-planar
        boolean isSemiPlanar = (uvPixelStride == 2) && (vvPixelStride == 2);
        // A mixed pair of pixel strides, such as 2 for U and 1 for V, leaves both flags false and
        // falls through to the final Unknown Format.
        boolean isPlanar = (uvPixelStride == 1) && (vvPixelStride == 1);

        int width = image.getWidth();
        int height = image.getHeight();

        // Check U/V plane order for planar formats (YUV420)
        if (isPlanar) {
            // Validate U/V strides
            if (uRowStride != width / 2 || vRowStride != width / 2) {
                // Planar chroma rows must be exactly half the width with no padding: width 1920
                // needs row stride 960, so a padded 1024 is rejected; integer division makes width
                // 641 expect 320.
                return "Unknown Format";
            }
            // Each plane has its own buffer, so this compares the two buffers' current positions;
            // when they are equal, both zero included, the result is I420.
            int uOffset = uPlane.getBuffer().position();
            int vOffset = vPlane.getBuffer().position();
            return (vOffset < uOffset) ? "YV12" : "I420";  // V before U = YV12
        }

        // Check semi-planar UV order (NV12/NV21)
        if (isSemiPlanar) {
            // Validate strides
            if (uRowStride < width || vRowStride < width || uRowStride != vRowStride) {
                // Semi-planar chroma rows hold interleaved U and V, so the row stride must cover
                // at least the full width and match across U and V: 1920 with both strides at 1920
                // passes, while 1920 and 1984 fails.
                return "Unknown Format";
            }
            // The native check is expected to return 0 or 1; -1 and any other value both map to
            // Unknown Format through the default label.
            int nvID = checkNv12orNv21(image);
            switch (nvID){
                case 0:
                    return "NV12";
                case 1:
                    return "NV21";
                case -1:
                default:
                    return "Unknown Format";
            }
        }

        // Reached only when the pixel strides are neither both 1 nor both 2.
        return "Unknown Format";
    }

    public final native int checkNv12orNv21(Image image);

    /**
     * Returns true only when the manufacturer is samsung or lenovo, compared case-insensitively,
     * and either the model exactly matches a listed one or the hardware is exactly exynos990 or
     * qcom; for example, manufacturer Samsung with hardware qcom and an unlisted model gives true,
     * while a listed model from another manufacturer gives false. The lists are rebuilt on each
     * call, and the conversions below call this once per NV12 or NV21 frame.
     */
    public static boolean isAffectedDevice(){
        List<String> samsungModels = CollectionsKt.listOf(new String[]{
                "SM-G985F", "SM-G986B", "SM-G986U", "SM-G986U1", "SM-G986W",
                "TB128FU", "TB328FU", "TB328XU"
        });

        List<String> affectedHardware = CollectionsKt.listOf(new String[]{"exynos990", "qcom"});

        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        String hardware = android.os.Build.HARDWARE;

        boolean isSamsungOrLenovo = StringsKt.equals(manufacturer, "samsung", true) ||
                StringsKt.equals(manufacturer, "lenovo", true);
        boolean isAffectedModel = samsungModels.contains(model) ||
                affectedHardware.contains(hardware);

        return isSamsungOrLenovo && isAffectedModel;
    }

    public static ArgbBuffer convertToArgb(Image cameraImage, String pixelFormat) {
        // The buffer matches the camera image size; for an unrecognised format string it is
        // returned without anything written into it.
        ArgbBuffer frameSet = ArgbBuffer.Factory.allocate(cameraImage.getWidth(), cameraImage.getHeight());

        Plane frameBuffer = frameSet.getPlane();

        // A String switch throws NullPointerException on a null format, so callers must pass one
        // of the detectFormat strings.
        switch (pixelFormat) {
            case "NV12":
                // On matched devices a frame labelled NV12 is read with the NV21 converter, which
                // swaps the U and V order; only plane 1 is passed as chroma, read as interleaved
                // data starting at that buffer's position.
                if (isAffectedDevice()) {
                    Yuv.INSTANCE.convertNV21ToARGB(
                            cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                            cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                            frameBuffer.getBuffer(), frameBuffer.getRowStride(), 0, cameraImage.getWidth(), cameraImage.getHeight());
                } else {
                    Yuv.INSTANCE.convertNV12ToARGB(
                            cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                            cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                            frameBuffer.getBuffer(), frameBuffer.getRowStride(), 0, cameraImage.getWidth(), cameraImage.getHeight());
                }
                break;
            case "I420":
                Yuv.INSTANCE.convertI420ToARGB(
                        cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                        cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                        cameraImage.getPlanes()[2].getBuffer(), cameraImage.getPlanes()[2].getRowStride(), 0,
                        frameBuffer.getBuffer(), frameBuffer.getRowStride(), 0, cameraImage.getWidth(), cameraImage.getHeight());
                break;
            case "NV21":
                // Mirrors the NV12 case: matched devices read NV21 frames with the NV12 converter.
                if (isAffectedDevice()) {
                    Yuv.INSTANCE.convertNV12ToARGB(
                            cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                            cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                            frameBuffer.getBuffer(), frameBuffer.getRowStride(), 0, cameraImage.getWidth(), cameraImage.getHeight());
                } else {
                    Yuv.INSTANCE.convertNV21ToARGB(
                            cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                            cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                            frameBuffer.getBuffer(), frameBuffer.getRowStride(), 0, cameraImage.getWidth(), cameraImage.getHeight());
                }
                break;
            case "YV12":
                // YV12 goes through the I420 converter with plane 2 in the U slot and plane 1 in
                // the V slot, the reverse of the I420 branch above.
                Yuv.INSTANCE.convertI420ToARGB(
                        cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                        cameraImage.getPlanes()[2].getBuffer(), cameraImage.getPlanes()[2].getRowStride(), 0,
                        cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                        frameBuffer.getBuffer(), frameBuffer.getRowStride(), 0, cameraImage.getWidth(), cameraImage.getHeight());
                break;
            // Unknown Format and any other string leave the ARGB buffer unconverted.
            default:
                break;
        }

        return frameSet;
    }

    public  static JavaI420Buffer toI420Buffer(Image cameraImage, String pixelFormat) {
        // The I420 buffer has its own Y, U and V planes and strides at the image size; there is no
        // default label below, so an unmatched format returns it unfilled.
        JavaI420Buffer i420Buffer = JavaI420Buffer.allocate(cameraImage.getWidth(), cameraImage.getHeight());
        switch (pixelFormat) {
            case "NV12":
                if (isAffectedDevice()) {
                    // In both semi-planar cases the destination planes go in as V then U, so with
                    // the converter choice the chroma order is set by both this swap and
                    // isAffectedDevice.
                    Yuv.INSTANCE.convertNV21ToI420(
                            cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                            cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                            i420Buffer.getDataY(), i420Buffer.getStrideY(), 0,
                            i420Buffer.getDataV(), i420Buffer.getStrideV(), 0,
                            i420Buffer.getDataU(), i420Buffer.getStrideU(), 0,
                            cameraImage.getWidth(), cameraImage.getHeight()
                    );
                } else {
                    Yuv.INSTANCE.convertNV12ToI420(
                            cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                            cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                            i420Buffer.getDataY(), i420Buffer.getStrideY(), 0,
                            i420Buffer.getDataV(), i420Buffer.getStrideV(), 0,
                            i420Buffer.getDataU(), i420Buffer.getStrideU(), 0,
                            cameraImage.getWidth(), cameraImage.getHeight()
                    );
                }
                break;
            case "I420":
                // I420 source planes are copied in order into the Y, U and V destinations, with
                // only the strides changed.
                Yuv.INSTANCE.convertI420Copy(
                        cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                        cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                        cameraImage.getPlanes()[2].getBuffer(), cameraImage.getPlanes()[2].getRowStride(), 0,
                        i420Buffer.getDataY(), i420Buffer.getStrideY(), 0,
                        i420Buffer.getDataU(), i420Buffer.getStrideU(), 0,
                        i420Buffer.getDataV(), i420Buffer.getStrideV(), 0,
                        cameraImage.getWidth(), cameraImage.getHeight()
                );
                break;
            case "NV21":
                if (isAffectedDevice()) {
                    Yuv.INSTANCE.convertNV12ToI420(
                            cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                            cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                            i420Buffer.getDataY(), i420Buffer.getStrideY(), 0,
                            i420Buffer.getDataV(), i420Buffer.getStrideV(), 0,
                            i420Buffer.getDataU(), i420Buffer.getStrideU(), 0,
                            cameraImage.getWidth(), cameraImage.getHeight()
                    );
                } else {
                    Yuv.INSTANCE.convertNV21ToI420(
                            cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                            cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                            i420Buffer.getDataY(), i420Buffer.getStrideY(), 0,
                            i420Buffer.getDataV(), i420Buffer.getStrideV(), 0,
                            i420Buffer.getDataU(), i420Buffer.getStrideU(), 0,
                            cameraImage.getWidth(), cameraImage.getHeight()
                    );
                }
                break;
            case "YV12":
                // YV12 copies with source planes 2 and 1 swapped into the U and V destinations,
                // matching the plane order used for YV12 in convertToArgb.
                Yuv.INSTANCE.convertI420Copy(
                        cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                        cameraImage.getPlanes()[2].getBuffer(), cameraImage.getPlanes()[2].getRowStride(), 0,
                        cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                        i420Buffer.getDataY(), i420Buffer.getStrideY(), 0,
                        i420Buffer.getDataU(), i420Buffer.getStrideU(), 0,
                        i420Buffer.getDataV(), i420Buffer.getStrideV(), 0,
                        cameraImage.getWidth(), cameraImage.getHeight()
                );
                break;
        }

        return i420Buffer;
    }

    /**
     * Converts with no format check, so the caller must already know the frame is I420; a new ARGB
     * buffer is allocated for each frame and then given to dispatchFrame.
     */
    public static void processI420Image(Image cameraImage, String camera) {
        ArgbBuffer frameSet = ArgbBuffer.Factory.allocate(cameraImage.getWidth(), cameraImage.getHeight());
        Yuv.INSTANCE.convertI420ToARGB(
                cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                cameraImage.getPlanes()[2].getBuffer(), cameraImage.getPlanes()[2].getRowStride(), 0,
                frameSet.getPlanes()[0].getBuffer(), frameSet.getPlanes()[0].getRowStride(), 0, cameraImage.getWidth(), cameraImage.getHeight()
        );
        dispatchFrame(frameSet, camera, cameraImage.getWidth(), cameraImage.getHeight());
    }

    public static void processNv12Image(Image cameraImage, String camera) {
        ArgbBuffer frameSet = ArgbBuffer.Factory.allocate(cameraImage.getWidth(), cameraImage.getHeight());
        // Uses only planes 0 and 1 and, unlike convertToArgb, ignores isAffectedDevice, so matched
        // devices get no chroma swap here.
        Yuv.INSTANCE.convertNV12ToARGB(
                cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                frameSet.getPlanes()[0].getBuffer(), frameSet.getPlanes()[0].getRowStride(), 0, cameraImage.getWidth(), cameraImage.getHeight()
        );
        dispatchFrame(frameSet, camera, cameraImage.getWidth(), cameraImage.getHeight());
    }

    public static void processNv21Image(Image cameraImage, String camera) {
        ArgbBuffer frameSet = ArgbBuffer.Factory.allocate(cameraImage.getWidth(), cameraImage.getHeight());
        Yuv.INSTANCE.convertNV21ToARGB(
                cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                frameSet.getPlanes()[0].getBuffer(), frameSet.getPlanes()[0].getRowStride(), 0, cameraImage.getWidth(), cameraImage.getHeight()
        );
        dispatchFrame(frameSet, camera, cameraImage.getWidth(), cameraImage.getHeight());
    }

    public static void processYv12Image(Image cameraImage, String camera) {
        ArgbBuffer frameSet = ArgbBuffer.Factory.allocate(cameraImage.getWidth(), cameraImage.getHeight());
        // Passes planes 1 and 2 in the same order as processI420Image, not the swapped order that
        // the YV12 branches above use.
        Yuv.INSTANCE.convertI420ToARGB(
                cameraImage.getPlanes()[0].getBuffer(), cameraImage.getPlanes()[0].getRowStride(), 0,
                cameraImage.getPlanes()[1].getBuffer(), cameraImage.getPlanes()[1].getRowStride(), 0,
                cameraImage.getPlanes()[2].getBuffer(), cameraImage.getPlanes()[2].getRowStride(), 0,
                frameSet.getPlanes()[0].getBuffer(), frameSet.getPlanes()[0].getRowStride(), 0, cameraImage.getWidth(), cameraImage.getHeight()
        );

        dispatchFrame(frameSet, camera, cameraImage.getWidth(), cameraImage.getHeight());
    }


    /**
     * Creates a new CoroutineScope on the IO dispatcher for each call and starts SaveBitmapAction
     * at once; the method returns before the save runs and drops the returned Job, so the caller
     * must not reuse frameSet afterwards and has no handle to cancel or await the save.
     */
    public static void dispatchFrame(ArgbBuffer frameSet, String camera, int width, int height) {
        kotlinx.coroutines.BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new SaveBitmapAction(camera, width, height, frameSet, null));
    }

}
