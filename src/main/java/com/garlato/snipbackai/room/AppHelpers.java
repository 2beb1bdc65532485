/*
 * Static helpers with no fields, so no state is shared between calls. Several take an object plus
 * a name string and pass both to Kotlin's Intrinsics checks, which throw an exception naming that
 * parameter before any work is done. The rest build strings through StringBuilder, unwrap Retrofit
 * responses, write Parcel fields, and register or send LocalBroadcastManager broadcasts. A
 * receiver added by registerReceiver fires only for a sendBroadcast that uses the same action
 * string.
 */
package com.garlato.snipbackai.room;

import app.ui.FullScreenDialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import app.stats.LogCategory;

import com.amazonaws.regions.Region;
import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.views.CustomSeekBarView;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import app.download2.AppUtilKt;

import app.listeners.ActivityRequest;

import retrofit2.Call;
import retrofit2.Response;


import kotlin.Lazy;
import kotlin.LazyKt;

import app.analytics.NoopHelper;

import app.stats.ScoutingTrait;

public abstract class AppHelpers {
    /**
     * Appends in argument order, so ("w=", 3, ",h=", 4) leaves "w=3,h=4" on the builder.
     */
    public static void appendFields(StringBuilder sb, String f1, int v1, String f2, int v2) {
        sb.append(f1); sb.append(v1); sb.append(f2); sb.append(v2);
    }
    public static boolean readBooleanExtra(Context ctx, String ctxName, Intent intent, String intentName, String key, boolean def) {
        Intrinsics.checkNotNullParameter(ctx, ctxName);
        Intrinsics.checkNotNullParameter(intent, intentName);
        return intent.getBooleanExtra(key, def);
    }
    public static boolean isCallSuccessful(Call call, String callName, Response resp, String respName) {
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(resp, respName);
        return resp.isSuccessful();
    }
    public static int combineHash(int a, int b, int mult) {
        // Integer.hashCode(a) is a itself, so (3, 5, 31) gives (3 + 5) * 31 = 248; large inputs
        // overflow and wrap silently.
        return (Integer.hashCode(a) + b) * mult;
    }
    public static int combineLongHash(long a, int b, int mult) {
        // Long.hashCode folds the high and low 32 bits with XOR, so a = 1L << 32 hashes to 1, and
        // (that, 0, 31) gives 31.
        return (Long.hashCode(a) + b) * mult;
    }
    public static int getTextLength(android.widget.TextView editText) {
        // Counts UTF-16 chars, so a character outside the Basic Multilingual Plane, such as many
        // emoji, counts as two.
        return editText.getText().toString().length();
    }
    public static Intent buildErrorIntent(Call call, String callName, Throwable t, String tName, String action, Throwable t2) {
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(t, tName);
        Intent intent = new Intent(action);
        // The failure stored in the intent is t2; t is only null-checked.
        AppUtilKt.putRequestFailure(intent, t2);
        return intent;
    }
    public static Uri buildUri(String base, String suffix) {
        // Uri.parse neither encodes nor validates, so base and suffix must already be URI-escaped.
        return Uri.parse(new StringBuilder(base).append(suffix).toString());
    }
    public static View inflateView(ViewGroup parent, String parentName, int layoutRes, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, parentName);
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }
    public static Region createRegion(String s1, String s2, ArrayList list) {
        Region region = Region.getRegion(s1);
        list.add(region);
        return region;
    }
    @SuppressWarnings("unchecked")
    public static <T> T getResponseBody(Call call, String callName, Response resp, String respName) {
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(resp, respName);
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller
        // uses the value. Retrofit gives a null body for non-2xx responses.
        return (T) resp.body();
    }
    public static String toLowerCaseLocale(String val, String varName, String resultName) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, val);
        // Lowercases with the device default locale, so results differ by locale; for example, "I"
        // becomes dotless "ı" under Turkish.
        String result = varName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(result, resultName);
        return result;
    }
    public static String appendAndBuild(StringBuilder sb, Integer v1, String suffix) {
        sb.append(v1);
        sb.append(suffix);
        return sb.toString();
    }
    /**
     * A null Integer appends as the text "null".
     */
    public static StringBuilder buildStringWithIntegers(String prefix, Integer v1, String mid, Integer v2, String suffix) {
        return new StringBuilder(prefix).append(v1).append(mid).append(v2).append(suffix);
    }
    public static StringBuilder buildStringWithInteger(String a, Integer v1, String b, String c, String d) {
        return new StringBuilder(a).append(v1).append(b).append(c).append(d);
    }
    public static Lazy createObservable(AppMainActivity activity, int requestCode) {
        // Kotlin's default lazy is synchronized: the ActivityRequest runs once, on the first value
        // access, and its result is cached.
        return LazyKt.lazy(new ActivityRequest(activity, requestCode));
    }
    public static void noOp() {}
    public static void showMessage(FullScreenDialog dialog, String contextName, String str, boolean flag) {
        Context ctx = dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, contextName);
        AppUtilKt.showToastAsync(ctx, str, flag);
    }
    public static void setBackgroundDrawable(Context ctx, int drawable, Context themeCtx, View view) {
        Intrinsics.checkNotNull(ctx);
        // The drawable is resolved against themeCtx; ctx is only null-checked.
        view.setBackground(AppUtilKt.getThemeDrawable(drawable, themeCtx));
    }
    public static void writeDoubleField(Parcel parcel, int code, Double val) {
        // Writes the code first and the value second, so a reader must consume them in that order.
        // A null val throws NullPointerException on unboxing.
        parcel.writeInt(code);
        parcel.writeDouble(val);
    }
    public static void writeIntegerField(Parcel parcel, int code, Integer val) {
        parcel.writeInt(code);
        parcel.writeInt(val);
    }
    public static void setSeekBarType(ScoutingTrait item, CustomSeekBarView view, int index) {
        view.updateProgress(index, item.getType());
    }
    public static void requireNoValue(Void v) {
        // The argument is always expected to be null here.
        if (v != null) {
            throw new ClassCastException();
        }
    }
    public static void registerCallback(String prefix, int val, Context ctx, String tag, LogCategory category) {
        // The message is prefix followed by val; for example, "retry=" and 3 give "retry=3".
        NoopHelper.logToDatabase(ctx, tag, category, new StringBuilder(prefix).append(val).toString());
    }
    public static void registerReceiver(String action, LocalBroadcastManager bm, BroadcastReceiver receiver) {
        // Only intents sent through this same LocalBroadcastManager with exactly this action reach
        // the receiver.
        bm.registerReceiver(receiver, new IntentFilter(action));
    }
    /** Sends a local broadcast of action with each pair as a String extra (a null value stays null). */
    @SafeVarargs
    public static void sendBroadcast(String action, LocalBroadcastManager bm, kotlin.Pair<String, String>... extras) {
        Intent intent = new Intent(action);
        for (kotlin.Pair<String, String> extra : extras) {
            // A repeated key overwrites the earlier extra, so the last pair with that key wins.
            intent.putExtra(extra.getFirst(), extra.getSecond());
        }
        bm.sendBroadcast(intent);
    }
    public static void appendIntegers(StringBuilder sb, Integer v1, String s1, Integer v2, String s2) {
        sb.append(v1); sb.append(s1); sb.append(v2); sb.append(s2);
    }
}
