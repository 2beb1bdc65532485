/*
 * Runs one of three background jobs picked by the type given at construction, so one Callable
 * class can be handed to an executor for each. Type 0 drains a HeartbeatController's heartbeat
 * storage into gzipped, Base64-encoded JSON, and type 1 records one heartbeat for the current time
 * and user agent. Any other type writes a marked key/value map to a session file. Both heartbeat
 * jobs lock the controller, so a drain and a store never interleave.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import com.bumptech.glide.k_2;

import common.IoUtils;

import crashlog.KeyValueMap;
import crashlog.MetadataStore;

import app.binding.BookmarkHolder;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import useragent.LibraryVersionRegistrar;
import useragent.UserAgentPublisher;

public final class BackgroundTask implements Callable
{

    /**
     * Selects the job in call(). The target must be a HeartbeatController for types 0 and 1 and a
     * k_2 for any other type, or the cast in call() throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public BackgroundTask(Object obj, int i)
    {
        type = i;
        target = obj;
    }

    @Override
    public final Object call()
        throws IOException, JSONException
    {
        switch (type)
        {
        case 0:
        {
            HeartbeatController controller = (HeartbeatController)target;
            synchronized (controller)
            {
                HeartbeatStorage storage = (HeartbeatStorage)controller.storage.get();
                // Storage is emptied before encoding starts, so from here on the entries exist
                // only in this list. If a later step throws, they are not put back.
                ArrayList heartbeats = storage.getAllHeartbeats();
                storage.clearHeartbeats();
                JSONArray array = new JSONArray();
                for (int i = 0; i < heartbeats.size(); i++)
                {
                    HeartbeatResult result = (HeartbeatResult)heartbeats.get(i);
                    JSONObject entry = new JSONObject();
                    entry.put("agent", result.userAgent);
                    // Each entry becomes {"agent": ..., "dates": [...]}, and the entries are
                    // wrapped as {"heartbeats": [...], "version": "2"}.
                    entry.put("dates", new JSONArray(result.dates));
                    array.put(entry);
                }
                JSONObject object = new JSONObject();
                object.put("heartbeats", array);
                object.put("version", "2");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Gzipped JSON as Base64; flags 11 = URL_SAFE | NO_WRAP | NO_PADDING
                try (Base64OutputStream base64 = new Base64OutputStream(out, 11);
                     OutputStream gzip = new GZIPOutputStream(base64))
                {
                    gzip.write(object.toString().getBytes("UTF-8"));
                }
                // Closing the resources, gzip first and then Base64, writes the gzip trailer and
                // the last Base64 characters. That is why the buffer is read only after the try
                // block ends.
                return out.toString("UTF-8");
            }
        }

        case 1:
        {
            HeartbeatController controller = (HeartbeatController)target;
            synchronized (controller)
            {
                HeartbeatStorage storage = (HeartbeatStorage)controller.storage.get();
                long now = System.currentTimeMillis();
                UserAgentPublisher publisher = (UserAgentPublisher)controller.platformInfo.get();
                LibraryVersionRegistrar registrar = publisher.registrar;
                Set versions;
                synchronized ((Set)registrar.versions)
                {
                    versions = Collections.unmodifiableSet((Set)registrar.versions);
                }
                // When no library versions are registered, the stored agent is the publisher's
                // string alone. Otherwise it is that string, a space and the formatted versions.
                boolean empty = versions.isEmpty();
                String userAgent = publisher.userAgent;
                if (!empty)
                {
                    StringBuilder builder = new StringBuilder().append(userAgent).append(' ');
                    Set currentVersions;
                    synchronized ((Set)registrar.versions)
                    {
                        currentVersions = Collections.unmodifiableSet((Set)registrar.versions);
                    }
                    userAgent = builder.append(UserAgentPublisher.formatVersions(currentVersions)).toString();
                }
                storage.storeHeartbeat(now, userAgent);
            }
            return null;
        }

        default:
        {
            k_2 keysMap = (k_2)target;
            ((AtomicReference)keysMap.c).set(null);
            Map map;
            synchronized (keysMap)
            {
                // The mark is read and cleared in one block under the target's lock, keeping the
                // same reference. A later run with no new mark therefore writes nothing.
                if (((AtomicMarkableReference)keysMap.b).isMarked())
                {
                    KeyValueMap current = (KeyValueMap)((AtomicMarkableReference)keysMap.b).getReference();
                    synchronized (current)
                    {
                        // The values are copied into a new HashMap while the KeyValueMap is
                        // locked. The JSON below is then built from a snapshot even if the values
                        // change during the write.
                        map = Collections.unmodifiableMap(new HashMap<>(current.values));
                    }
                    ((AtomicMarkableReference)keysMap.b).set((KeyValueMap)((AtomicMarkableReference)keysMap.b).getReference(), false);
                } else
                {
                    map = null;
                }
            }
            if (map != null)
            {
                BookmarkHolder holder = (BookmarkHolder)keysMap.d_2;
                MetadataStore store = (MetadataStore)holder.target;
                String sessionId = (String)holder.secondary;
                File file;
                if (keysMap.a)
                    file = store.fileStore.getSessionFile(sessionId, "internal-keys");
                else
                    file = store.fileStore.getSessionFile(sessionId, "keys");
                // The writer stays null when building the JSON or opening the file throws, and
                // that null is what reaches closeOrLog in the finally block.
                Writer writer = null;
                // A failed write removes the partly written metadata file
                try
                {
                    String json = new JSONObject(map).toString();
                    writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataStore.CHARSET));
                    writer.write(json);
                    writer.flush();
                }
                catch (Exception e)
                {
                    // The exception is swallowed, so call() still returns null after a failed
                    // write, and the mark cleared above stays cleared.
                    MetadataStore.deleteFile(file);
                }
                finally
                {
                    IoUtils.closeOrLog(writer, "Failed to close key/value metadata file.");
                }
            }
            return null;
        }
        }
    }
}
