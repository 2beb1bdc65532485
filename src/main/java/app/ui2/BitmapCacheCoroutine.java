/*
 * Decodes the bytes of a received Payload into a Bitmap and appends it to the per-key list in the
 * fragment's cameraMap. Each list keeps at most 15 entries, and the oldest is dropped first.
 * create copies the fragment, key and payload into a fresh instance and stores the scope. invoke
 * then runs invokeSuspend once, with no suspension point, so the whole update happens in one step.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

import com.google.android.gms.nearby.connection.Payload;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the receiver passed to create, which invokeSuspend casts back to CoroutineScope.
     */
    public Object scope;
    public final Payload cache;
    public final FacilityGamesFragment imageData;
    public final String key;

    public BitmapCacheCoroutine(FacilityGamesFragment createGameDialogFragment, String str, Payload endpointPayload, Continuation continuation) {
        super(2, continuation);
        this.imageData = createGameDialogFragment;
        this.cache = endpointPayload;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BitmapCacheCoroutine bitmapCacheScoreOverlay = new BitmapCacheCoroutine(imageData, key, cache, continuation);
        bitmapCacheScoreOverlay.scope = obj;
        return bitmapCacheScoreOverlay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapCacheCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        FacilityGamesFragment createGameDialogFragment = imageData;
        ArrayList arrayList = (ArrayList) createGameDialogFragment.cameraMap.get(key);
        String str = key;
        // Trimming happens before the add: with 15 frames stored, index 0, the oldest, is removed,
        // so the add below leaves 15. A missing list counts as size 0 and skips the trim.
        if ((arrayList != null ? arrayList.size() : 0) >= 15) {
            ArrayList arrayList2 = (ArrayList) createGameDialogFragment.cameraMap.get(str);
            if (arrayList2 != null) {
                arrayList2.remove(0);
            }
        }
        byte[] bArr = cache.asBytes();
        // decodeByteArray returns null when the bytes cannot be decoded, and that null is handled
        // by the branch below.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr != null ? bArr.length : 0);
        ArrayList arrayList3 = (ArrayList) createGameDialogFragment.cameraMap.get(str);
        // An existing list takes the bitmap as it is, even null. A new entry is made only for a
        // non-null bitmap.
        if (arrayList3 != null) {
            arrayList3.add(bitmap);
        } else if (bitmap != null) {
            Intrinsics.checkNotNull(bitmap);
            createGameDialogFragment.cameraMap.put(str, kotlin.collections.CollectionsKt.arrayListOf(new Bitmap[]{bitmap}));
        }
        return Unit.INSTANCE;
    }
}
