/*
 * Runs a background loop that, while running, pushes buffered preview frames into image views
 * keyed by endpoint id. ivMapping pairs ids with views, and payloadBuffers holds each id's frame
 * list. Each pass launches a PreviewFrameUpdater on the main dispatcher for every mapped id that
 * has a buffer, then sleeps. The static previewActive map and tickCount are shared with those
 * updaters. stop ends the loop after the current pass, and removeEndpoint drops an id from all
 * three maps.
 */
package app.download2;

import android.util.Log;
import android.widget.ImageView;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PayloadCheckerRunnable implements Runnable {
    /**
     * It is static, so every checker shares it. The constructor clears it, so a new checker resets
     * all endpoint flags.
     */
    public static final HashMap previewActive = new HashMap<String, Boolean>();
    public final long sleepMillis;
    public long lastClearSeconds;
    public final String logTag;
    public final HashMap ivMapping;
    public final SimpleArrayMap payloadBuffers;
    public int tickCount;
    /**
     * Volatile, so a stop call from another thread is seen by the loop in run.
     */
    public volatile boolean running;

    public PayloadCheckerRunnable(SimpleArrayMap payloadBuffers, HashMap ivMapping) {
        this.payloadBuffers = payloadBuffers;
        this.ivMapping = ivMapping;
        String canonicalName = PayloadCheckerRunnable.class.getCanonicalName();
        this.logTag = canonicalName;
        this.sleepMillis = 66L;
        this.running = true;
        Log.d(this.logTag, "PayloadCheckerRunnable: Starting payload checker " + hashCode());
        previewActive.clear();
        this.lastClearSeconds = System.currentTimeMillis() / ((long) 1000);
    }

    public final void removeEndpoint(String endpointId) {
        this.ivMapping.remove(endpointId);
        this.payloadBuffers.remove(endpointId);
        previewActive.remove(endpointId);
        String str = this.logTag;
        Log.d(str, "removePayloadEndpoint: removed endpoint ".concat(endpointId));
    }

    public final void stop() {
        this.running = false;
        String message = "stop: Stopping payload checker " + hashCode();
        Log.d(this.logTag, message);
    }

    @Override
    public final void run() {
        while (this.running) {
            Iterator iterator = this.ivMapping.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String endpointId = (String) entry.getKey();
                ImageView imageView = (ImageView) entry.getValue();
                ArrayList arrayList = (ArrayList) this.payloadBuffers.get(endpointId);
                if (!(arrayList == null)) {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // Each updater takes at most one frame, so a view advances by at most one
                    // frame per pass.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PreviewFrameUpdater(arrayList, imageView, this, endpointId, null));
                }
            }
            try {
                Thread.sleep(this.sleepMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Buffers are cleared once more than 300 seconds have passed. With lastClearSeconds at
            // 1000, a pass at 1300 does nothing and a pass at 1301 clears.
            if ((System.currentTimeMillis() / ((long) 1000)) - this.lastClearSeconds > 5 * 60) {
                Log.d(this.logTag, "run: clearing the payload buffer");
                int size = this.payloadBuffers.size();
                for (int i = 0; i < size; i++) {
                    ((ArrayList) this.payloadBuffers.valueAt(i)).clear();
                }
                this.lastClearSeconds = System.currentTimeMillis() / ((long) 1000);
            }
        }
    }
}
