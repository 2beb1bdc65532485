/*
 * Adapts one object to many callback interfaces, and the integer kind picks which behaviour a call
 * runs. Each constructor sets kind together with a target object, and each method casts target to
 * the type that kind expects. The main paths are: building and forwarding analytics event bundles,
 * writing breadcrumb lines, raising child added, changed and removed events when snapshot nodes
 * are compared, applying window insets to padding or overlays, and chaining recaptcha token tasks.
 * Calling register replaces target, so it must run before onEvent can record anything.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.internal.zzbr;
import com.google.firebase.components.ComponentDiscoveryService;

import app.viewutil.CommentDialog;
import app.log.LogLevel;
import app.viewutil.ActionClickListener2;
import app.viewutil.ScoreFragment;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.sync.TeamsFragment;
import app.sync.SyncCoordinator;
import app.sync.CacheKey;
import app.sync.RunnableTask;
import app.ui4.DeviceItemClickListener;

import app.util.KeyVisitor;
import app.util.MediaSourceHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.events.ChildEvent;
import app.events.ChildEventType;
import app.events.RequestHolder;
import app.events.RequestOptions;

import app.snapshot.DefaultOrdering;
import app.snapshot.NodeKey;
import app.snapshot.SessionSaveListener;
import app.snapshot.SessionsAdapter;
import app.snapshot.RemoteFetcher;

import app.pool.LazyInitLambda;

import app.breadcrumbs.AppendTask;
import app.breadcrumbs.BreadcrumbEvent;
import app.breadcrumbs.LogSession;
import app.breadcrumbs.LogWriter;

import app.analytics2.EventRules;
import app.connector.AnalyticsEventListener;
import app.connector.EventBundleHandler;
import app.diagnostics.TagLogger;
import app.json.JsonEncoderConfig;
import app.json.JsonValueWriter;
import app.logging.BreadcrumbHandler;
import app.measurement.EventSinkImpl;
import app.query.TrackedQuery;
import app.render.DrawableLoader;
import app.render.TransformCallback;
import app.scheduling.Scheduler;
import app.storage.QueryStore;
import app.support.CallbackTarget;
import app.token.RefreshScheduler;
import app.token.TokenRefresher;
import app.ui5.ToastHandler;
import com.garlato.snipbackai.room.AppHelpers;
import app.snapshot.ItemClickListener;

public final class CallbackAdapter implements ActionClickListener2, CallbackTarget, CommentDialog, OnApplyWindowInsetsListener, OnFailureListener, Continuation, AnalyticsEventListener, BreadcrumbHandler, EventBundleHandler, KeyVisitor, DrawableLoader
{
    // Selects which of the merged callback behaviours this instance performs.
    public int kind;
    /**
     * Holds the untyped collaborator for the current kind. A method called on an adapter built for
     * another kind fails with a ClassCastException at its cast.
     */
    public Object target;

    /**
     * Kind 22 gets a main-looper Handler, kind 23 the shared DefaultOrdering, and kind 28 a pool
     * keyed by minutes. Any other kind gets an empty Bundle, which putString2 later fills.
     */
    public CallbackAdapter(int paramInt) {
        this.kind = paramInt;
        switch (paramInt) {
            default:
                this.target = new Bundle();
                break;
            case 28:
                this.target = new LazyInitLambda(Scheduler.DEFAULT, TimeUnit.MINUTES);
                break;
            case 23:
                this.target = DefaultOrdering.INSTANCE;
                break;
            case 22:
                this.target = new Handler(Looper.getMainLooper());
                break;
        }
    }

    /**
     * The second argument is not stored, and target stays null until register or another setter
     * assigns it.
     */
    public CallbackAdapter(int paramInt1, int paramInt2) {
        this.kind = paramInt1;
    }

    public CallbackAdapter(RecaptchaAction recaptchaAction) {
        kind = 16; this.target = recaptchaAction;
    }

    /**
     * Stores the group's overlay instead of the group, so the default branch of removeDrawable
     * works on that overlay.
     */
    public CallbackAdapter(ViewGroup viewgroup) {
        kind = 8; this.target = viewgroup.getOverlay();
    }

    public CallbackAdapter(LazyInitLambda pool) {
        kind = 28; this.target = pool;
    }

    public CallbackAdapter(Object obj, int k) {
        this.kind = k; this.target = obj;
    }

    /**
     * Wraps the given unit in a new pool and delegates to the pool constructor, which sets kind
     * 28.
     */
    public CallbackAdapter(TimeUnit timeunit) {
        this(new LazyInitLambda(Scheduler.DEFAULT, checkTimeUnit(timeunit)));
    }

    public CallbackAdapter(MaterialButtonToggleGroup toggleGroup) {
        this(toggleGroup, 1);
    }

    /**
     * The argument is ignored, and target becomes the ComponentDiscoveryService class with kind
     * 17.
     */
    public CallbackAdapter(Object obj) {
        this(ComponentDiscoveryService.class, 17);
    }

    public CallbackAdapter(AppHelpers appHelpers) {
        kind = 11;
    }

    // Validates the time unit before it is handed to the pool.
    private static TimeUnit checkTimeUnit(TimeUnit timeunit) {
        Intrinsics.checkNotNullParameter(timeunit, "timeUnit");
        return timeunit;
    }

    /**
     * Copies every bundle key and its value into a nested parameters object, so an event "open"
     * with key a = 1 becomes an object whose name is "open" and whose parameters are {"a":1}.
     * JSONObject.put drops a key whose value is null, and it throws JSONException on a value it
     * cannot accept, such as NaN.
     */
    public static String toJsonEvent(String name, Bundle params) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        for (String key : params.keySet()) {
            jsonParams.put(key, params.get(key));
        }
        jsonObject.put("name", name);
        jsonObject.put("parameters", jsonParams);
        String jsonString = jsonObject.toString();
        return jsonString;
    }

    /**
     * Replaces target with the breadcrumb receiver and logs the registration only when debug
     * logging (level 3) is enabled for that tag.
     */
    @Override
    public final void register(BreadcrumbEvent event) {
        this.target = event;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final Object process(CacheKey key, Object value, Object arg2) {
        switch(this.kind) {
            case 24:
            {
                DeviceItemClickListener deviceitemclicklistener = (DeviceItemClickListener) value;
                Void unusedArg = (Void) arg2;
                // When the key is non-empty and the listener is complete, only the primary request
                // is released. In every other case, each request it holds is released in turn.
                if (!key.isEmpty() && deviceitemclicklistener.isComplete()) {
                    RequestOptions requestoptions = deviceitemclicklistener.getPrimary().options;
                    TeamsFragment listener = ((SyncCoordinator) this.target).listener;
                    // The normalized options are computed before release runs, and stop receives
                    // that normalized value rather than the raw options.
                    RequestOptions normalized = SyncCoordinator.normalize(requestoptions);
                    ((SyncCoordinator) this.target).release(requestoptions);
                    ((RunnableTask) listener).stop(normalized);
                } else {
                    Iterator iterator = deviceitemclicklistener.getAll().iterator();
                    while (iterator.hasNext()) {
                        RequestOptions requestoptions = ((RequestHolder) iterator.next()).options;
                        TeamsFragment listener = ((SyncCoordinator) this.target).listener;
                        RequestOptions normalized = SyncCoordinator.normalize(requestoptions);
                        ((SyncCoordinator) this.target).release(requestoptions);
                        ((RunnableTask) listener).stop(normalized);
                    }
                }
                return null;
            }
            default:
            {
                // Default kind: every tracked query not yet marked complete is saved again as a
                // new record with the same id, spec, last-use time and active flag, but with
                // complete set to true. Queries that are already complete are left untouched.
                Map map = (Map)value;
                Void unusedArg = (Void)arg2;
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    TrackedQuery trackedquery = (TrackedQuery)((Map.Entry)iterator.next()).getValue();
                    if (! trackedquery.complete) {
                        (((QueryStore)this.target)).save(new TrackedQuery(trackedquery.id, trackedquery.querySpec, trackedquery.lastUse, true, trackedquery.active));
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final CallbackAdapter getKey() {
        return this;
    }

    /**
     * Always reports false, whatever the kind.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * An empty node is returned as is. Otherwise the node is rebuilt with the given priority,
     * while the child cache and index carry over unchanged.
     */
    @Override
    public final SessionSaveListener applyTransform(SessionSaveListener snapshot, RemoteFetcher node) {
        if (snapshot.node.isEmpty()) {
            return snapshot;
        }
        RemoteFetcher reader = snapshot.node.withPriority(node);
        return new SessionSaveListener(reader, snapshot.childCache, snapshot.index);
    }

    /**
     * Mutates initialPadding by adding the insets to it, so a second call with the same object
     * adds them again. Top padding is never changed.
     */
    @Override
    public final WindowInsetsCompat applyInsetsPadding(View view, WindowInsetsCompat insets, ScoreFragment initialPadding) {
        int insetBottom = insets.getSystemWindowInsetBottom();
        initialPadding.bottom += insetBottom;
        // Layout direction 1 is RTL, where start is on the right. With left 10 and right 20 in
        // RTL, start grows by 20 and end by 10.
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        int insetLeft = insets.getSystemWindowInsetLeft();
        int insetRight = insets.getSystemWindowInsetRight();

        int effectiveLeft = isRtl ? insetRight : insetLeft;
        int effectiveRight = isRtl ? insetLeft : insetRight;
        initialPadding.start += effectiveLeft;
        initialPadding.end += effectiveRight;

        ViewCompat.setPaddingRelative(view, initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        return insets;
    }

    /**
     * Writes the supplied leaf at path. Before that, it compares the leaf with the value already
     * stored there and raises one child event describing the difference.
     */
    @Override
    public final SessionSaveListener transformAndDecode(SessionSaveListener snapshot, NodeKey path, RemoteFetcher oldLeaf, CacheKey childKey, TransformCallback context, com.bumptech.glide.g_2 eventRaiser) {
        snapshot.getClass();
        char[] hex = MediaSourceHelper.CHARS;
        RemoteFetcher tree = snapshot.node;
        RemoteFetcher existingLeaf = tree.child(path);
        // No-op shortcut: if both values agree on the child at childKey and on emptiness, the
        // snapshot is returned unchanged and no event is raised.
        if (existingLeaf.childAt(childKey).equals(oldLeaf.childAt(childKey)) && existingLeaf.isEmpty() == oldLeaf.isEmpty()) {
            return snapshot;
        }
        if (eventRaiser != null) {
            // An empty supplied leaf counts as a removal, and an event is raised only when the
            // tree actually holds that path.
            if (oldLeaf.isEmpty()) {
                if (tree.hasChild(path)) {
                    SessionSaveListener removed = SessionSaveListener.of(existingLeaf);
                    ChildEvent event = new ChildEvent(ChildEventType.CHILD_REMOVED, removed, path, null, null);
                    eventRaiser.a(event);
                } else {
                    tree.isLeaf();
                }
            } else if (existingLeaf.isEmpty()) {
                // The stored value was empty, so the supplied leaf counts as an added child.
                SessionSaveListener added = SessionSaveListener.of(oldLeaf);
                ChildEvent event = new ChildEvent(ChildEventType.CHILD_ADDED, added, path, null, null);
                eventRaiser.a(event);
            } else {
                // Both values are non-empty, so the event carries the supplied leaf first and the
                // stored value as its last argument.
                SessionSaveListener changed = SessionSaveListener.of(oldLeaf);
                SessionSaveListener wrapped = SessionSaveListener.of(existingLeaf);
                ChildEvent event = new ChildEvent(ChildEventType.CHILD_CHANGED, changed, path, null, wrapped);
                eventRaiser.a(event);
            }
        }
        // A leaf tree receiving an empty value keeps the snapshot as is rather than writing an
        // empty child.
        if (tree.isLeaf() && oldLeaf.isEmpty()) {
            return snapshot;
        }
        return snapshot.withChild(path, oldLeaf);
    }

    @Override
    public final ItemClickListener getTarget() {
        return (ItemClickListener)this.target;
    }

    /**
     * Always returns after unchanged. Events are produced only when eventRaiser is non-null, so a
     * null raiser turns the call into a pass-through.
     */
    @Override
    public final SessionSaveListener mergeResults(SessionSaveListener before, SessionSaveListener after, com.bumptech.glide.g_2 eventRaiser) {
        after.getClass();
        char[] chars = MediaSourceHelper.CHARS;
        if (eventRaiser != null) {
            // Removals come first: each child of before whose key is missing from after is
            // reported as removed.
            Iterator iterator = before.node.iterator();
            while (iterator.hasNext()) {
                SessionsAdapter beforeLoop = (SessionsAdapter)iterator.next();
                if (!after.node.hasChild(beforeLoop.key)) {
                    NodeKey beforePath = beforeLoop.key;
                    SessionSaveListener beforeChild = SessionSaveListener.of(beforeLoop.node);
                    ChildEvent event = new ChildEvent(ChildEventType.CHILD_REMOVED, beforeChild, beforePath, null, null);
                    eventRaiser.a(event);
                }
            }
            // Added and changed children are checked only when after is not a leaf, because a leaf
            // has no children to iterate.
            if (!after.node.isLeaf()) {
                iterator = after.node.iterator();
                while (iterator.hasNext()) {
                    SessionsAdapter afterLoop = (SessionsAdapter)iterator.next();
                    NodeKey afterPath = afterLoop.key;
                    RemoteFetcher sameChild = before.node;
                    if (sameChild.hasChild(afterPath)) {
                        RemoteFetcher oldChild = sameChild.child(afterPath);
                        RemoteFetcher newChild = afterLoop.node;
                        // Children that are equal raise nothing. A differing child reports after's
                        // node first and before's node last.
                        if (!oldChild.equals(newChild)) {
                            SessionSaveListener oldEvent = SessionSaveListener.of(newChild);
                            SessionSaveListener newEvent = SessionSaveListener.of(oldChild);
                            ChildEvent event = new ChildEvent(ChildEventType.CHILD_CHANGED, oldEvent, afterPath, null, newEvent);
                            eventRaiser.a(event);
                        }
                    } else {
                        SessionSaveListener newEvent = SessionSaveListener.of(afterLoop.node);
                        ChildEvent event = new ChildEvent(ChildEventType.CHILD_ADDED, newEvent, afterPath, null, null);
                        eventRaiser.a(event);
                    }
                }
                return after;
            }
        }
        return after;
    }

    /**
     * Encodes obj with the encoders and null-handling flag from the stored config, then finishes
     * the document and flushes the underlying writer so the text reaches writer before the call
     * returns.
     */
    public final void writeJson(Writer writer, Object obj) throws IOException
    {
        JsonEncoderConfig config = (JsonEncoderConfig) target;
        JsonValueWriter valueWriter = new JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        valueWriter.add(obj);
        valueWriter.finish();
        valueWriter.jsonWriter.flush();
    }

    @Override
    public final void handleBundle(Bundle bundle)
    {
        EventSinkImpl logger = (EventSinkImpl) target;
        logger.getClass();

        // Forwards the bundle as an "_ae" event from the "clx" origin unless a filter rule matches.
        if (!EventRules.blockedOrigins.contains("clx") && !EventRules.blockedEvents.contains("_ae")) {
            boolean hasAEKeys = false;
            // A single parameter key found in the blocked list is enough to suppress the whole
            // event.
            for (String key : EventRules.blockedParams) {
                if (bundle.containsKey(key)) {
                    hasAEKeys = true;
                    break;
                }
            }
            if (!hasAEKeys) {
                // Adds "_r" = 1 to the caller's bundle in place before forwarding it, so the
                // caller sees this change.
                bundle.putLong("_r", 1L);
                logger.proxy.client.zzz("clx", "_ae", bundle);
            }
        }
    }

    /**
     * Rejects a null value before it is stored in the target Bundle, which the default int
     * constructor creates.
     */
    public final void putString2(String key, String value)
    {
        Intrinsics.checkNotNullParameter(value, "value");
        ((Bundle)target).putString(key, value);
    }

    /**
     * Kind 7: the drawable leaves the group's list and its bounds are invalidated. Clearing its
     * callback stops it from invalidating the group again. When the list is null, nothing is done.
     * A group left with no child views and no drawables is disposed: it leaves its host view.
     */
    public final void removeDrawable(Drawable drawable)
    {
        switch (kind) {
            // Covers the ViewGroup constructor (kind 8) and any other non-7 kind: the drawable is
            // removed from the stored ViewOverlay.
            default:
                ((ViewOverlay) target).remove(drawable);
                return;
            case 7: {
                LogLevel group = (LogLevel) target;
                ArrayList disappearingItems = group.drawables;
                if (disappearingItems != null) {
                    disappearingItems.remove(drawable);
                    group.invalidate(drawable.getBounds());
                    drawable.setCallback(null);
                    // The group is disposed only after both its child views and its drawable list
                    // are empty.
                    if (group.getChildCount() == 0
                            && (group.drawables == null || group.drawables.size() == 0)) {
                        group.cleared = true;
                        ((ViewGroup) group.getParent()).removeView(group);
                    }
                }
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets)
    {
        // The default branch records the bottom, left and right insets and lets the handler
        // reapply its layout. It returns the insets unconsumed, so other listeners still see them.
        switch (kind) {
            default:
                ToastHandler toastHandler = (ToastHandler)target;
                toastHandler.bottomInset = insets.getSystemWindowInsetBottom();
                toastHandler.leftInset = insets.getSystemWindowInsetLeft();
                toastHandler.rightInset = insets.getSystemWindowInsetRight();
                toastHandler.applyInsets();
                return insets;
            case 6: {
                ScrimInsetsFrameLayout scrimFrameLayout = (ScrimInsetsFrameLayout) target;
                // Kind 6: the Rect is created on first use and then reused, and it is overwritten
                // with all four system window insets on each call.
                if (scrimFrameLayout.b_2 == null) {
                    scrimFrameLayout.b_2 = new Rect();
                }
                scrimFrameLayout.b_2.set(
                        insets.getSystemWindowInsetLeft(),
                        insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(),
                        insets.getSystemWindowInsetBottom()
                );
                scrimFrameLayout.e(insets);
                // Drawing stays off unless insets are present and the field checked here is set,
                // and a redraw is posted on the next animation frame.
                scrimFrameLayout.setWillNotDraw(!insets.hasSystemWindowInsets() || scrimFrameLayout.a == null);
                ViewCompat.postInvalidateOnAnimation(scrimFrameLayout);
                // Consumes the system window insets, so they are not passed on to the layout's
                // children.
                return insets.consumeSystemWindowInsets();
            }
        }
    }

    @Override
    public final void onEvent(String eventName, Bundle params)
    {
        BreadcrumbEvent breadcrumbs = (BreadcrumbEvent)target;
        // Events that arrive before register has stored a receiver are ignored.
        if (breadcrumbs != null) {
            try {
                // Prefixes the JSON with "$A$:" and stamps it with milliseconds since the session
                // started. A session that started 5000 ms ago gives an offset of 5000.
                String serialized = "$A$:" + toJsonEvent(eventName, params);
                LogSession logger = breadcrumbs.session;
                logger.getClass();
                long sillyTime = System.currentTimeMillis() - logger.startTime;
                LogWriter writer = logger.writer;
                writer.getClass();
                AppendTask timedAppend = new AppendTask(writer, sillyTime, serialized);
                // The append is queued on the writer's worker, so the file write happens off the
                // caller's thread.
                writer.worker.submit(timedAppend);
            } catch (JSONException e) {
                // The event is dropped when it cannot be serialized.
            }
        }
    }

    /**
     * Only network failures schedule a retry. Every other exception is ignored here.
     */
    @Override
    public final void onFailure(Exception e)
    {
        if (e instanceof FirebaseNetworkException) {
            TagLogger log = TokenRefresher.LOGGER;
            log.log("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher scheduler = ((RefreshScheduler) target).refresher;
            // Delays of 30, 60, 120, 240 or 480 seconds are doubled, so 480 becomes 960, and 960
            // stays 960. Any other value, such as 45, resets to 30.
            int nextDelayProportion = (int) scheduler.delaySeconds;
            boolean standardStep =
                    (nextDelayProportion == 30)
                            || (nextDelayProportion == 60)
                            || (nextDelayProportion == 120)
                            || (nextDelayProportion == 240)
                            || (nextDelayProportion == 480);
            // Doubles the retry delay up to 960 seconds; any other value restarts at 30.
            if (!standardStep) {
                if (nextDelayProportion != 960) {
                    scheduler.delaySeconds = 30;
                } else {
                    scheduler.delaySeconds = 960;
                }
            } else {
                scheduler.delaySeconds = 2L * scheduler.delaySeconds;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The next refresh time is now plus the delay in milliseconds, so a 60-second delay
            // lands 60000 ms ahead. The same millisecond delay is used when the refresh task is
            // posted.
            scheduler.nextRefreshMillis = scheduler.delaySeconds * 1000 + currentTimeMillis;
            log.log(androidx.media3.common.s_2.h("Scheduling refresh for ", scheduler.nextRefreshMillis));
            scheduler.handler.postDelayed(scheduler.refreshTask, scheduler.delaySeconds * 1000);
        }
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            // Kind 16: on success, the obtained client runs the stored action.
            case 16: {
                Task next;
                if (task.isSuccessful()) {
                    RecaptchaTasksClient recaptchaClient = (RecaptchaTasksClient) task.getResult();
                    next = recaptchaClient.executeTask((RecaptchaAction) target);
                } else {
                    Exception e = task.getException();
                    com.bumptech.glide.d.m(e);
                    // A zzbr failure is turned into a successful task holding an empty string. Any
                    // other failure is passed on as a failed task.
                    if (e instanceof zzbr) {
                        if (Log.isLoggable("RecaptchaHandler", 4)) {
                            e.getMessage();
                        }
                        next = Tasks.forResult("");
                    } else {
                        next = Tasks.forException(e);
                    }
                }
                return next;
            }
            case 15: {
                Task next;
                if (task.isSuccessful()) {
                    next = ((k_2) target).G((String) task.getResult());
                } else {
                    // Kind 15: a failed token fetch is logged and the chain continues with the
                    // literal "NO_RECAPTCHA" in place of a token, so the caller still gets a task.
                    Throwable error = task.getException();
                    com.bumptech.glide.d.m(error);
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + error.getMessage() + "\n\n Failing open with a fake token.");
                    next = ((k_2) target).G("NO_RECAPTCHA");
                }
                return next;
            }
        }
        // Any kind other than 15 or 16 returns null instead of a continuation task.
        return null;
    }
}
