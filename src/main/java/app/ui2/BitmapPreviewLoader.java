package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

import com.google.android.gms.nearby.connection.Payload;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Decodes an endpoint's image payload and adds it to that endpoint's rolling preview buffer in
 * endpointStates.
 */
public final class BitmapPreviewLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final Payload $image;
    public final FacilityManagementFragment this$0;
    public final String $endpointId;

    public BitmapPreviewLoader(Payload endpointPayload, FacilityManagementFragment facilityManagementFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.$image = endpointPayload;
        this.this$0 = facilityManagementFragment;
        this.$endpointId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BitmapPreviewLoader bitmapPreviewLoader = new BitmapPreviewLoader(this.$image, this.this$0, this.$endpointId, continuation);
        bitmapPreviewLoader.L$0 = obj;
        return bitmapPreviewLoader;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        BitmapPreviewLoader bitmapPreviewLoader = (BitmapPreviewLoader) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        bitmapPreviewLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        byte[] bArr = this.$image.asBytes();
        // decodeByteArray returns null when the bytes are not a decodable image.
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr != null ? bArr.length : 0);
        FacilityManagementFragment fragment = this.this$0;
        SimpleArrayMap endpointStates = fragment.getEndpointStates();
        String endpointId = this.$endpointId;
        ArrayList arrayList = (ArrayList) endpointStates.get(endpointId);
        // An existing buffer takes the bitmap even when it is null.
        if (arrayList != null) {
            arrayList.add(decodeByteArray);
        } else {
            Bitmap[] bitmaps = new Bitmap[1];
            // For a new endpoint, checkNotNull throws NullPointerException if the first frame
            // fails to decode, and no buffer is created.
            Intrinsics.checkNotNull(decodeByteArray);
            bitmaps[0] = decodeByteArray;
            fragment.getEndpointStates().put(endpointId, kotlin.collections.CollectionsKt.arrayListOf(bitmaps));
        }
        // Keep at most 15 preview frames per endpoint, dropping the oldest.
        ArrayList arrayList1 = (ArrayList) fragment.getEndpointStates().get(endpointId);
        // The size is checked after adding. At 16 frames the oldest, at index 0, is removed,
        // leaving 15. Only one frame is removed per call, so the cap holds only because each call
        // adds one frame.
        if ((arrayList1 != null ? arrayList1.size() : 0) > 15) {
            ArrayList arrayList2 = (ArrayList) fragment.getEndpointStates().get(endpointId);
            if (arrayList2 != null) {
                arrayList2.remove(0);
            }
            String logTag = fragment.getLogTag();
            ArrayList arrayList3 = (ArrayList) fragment.getEndpointStates().get(endpointId);
            Integer size = arrayList3 != null ? Integer.valueOf(arrayList3.size()) : null;
            Log.d(logTag, "showBytesPreview: limiting buffer for " + endpointId + ", current size: " + size);
        }
        return Unit.INSTANCE;
    }
}
