/*
 * Handles NSD resolve results for peers found by discovery. A peer whose name carries the selected
 * game's unique id and whose host is a plain IPv4 address is saved as the LAN server, and the app
 * is told a master is available. When the saved server matches, it starts ResendPendingLanService
 * once per registration. Each shown outcome ends by releasing the owner's single-permit
 * resolveLock so that another resolve can proceed.
 */
package app.lan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.NoopHelper;

import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.services.ResendPendingLanService;
import com.garlato.snipbackai.utils.Utils;

import java.util.List;
import java.util.regex.Pattern;

import app.log.LogLevel;

import kotlin.text.StringsKt;

public final class LanResolveListener implements NsdManager.ResolveListener {
    public final LanManager owner;

    public LanResolveListener(LanManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
        LanManager owner = this.owner;
        Log.e(owner.tag, "Resolve failed with code " + errorCode + " for " + serviceInfo);
        // A failed resolve must still free the permit, or any later attempt that needs it would
        // wait forever.
        owner.resolveLock.release();
    }

    @Override
    public void onServiceResolved(NsdServiceInfo serviceInfo) {
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
        LanManager owner = this.owner;
        Log.d(owner.tag, "Resolve Succeeded. " + serviceInfo);
        LogLevel severity = LogLevel.INFO;
        String description = "Service Info = " + serviceInfo;
        Context context = owner.context;
        NoopHelper.logToDatabase(context, "LanControl: onServiceResolved", severity, description);
        String resolvedName = serviceInfo.getServiceName();
        Intrinsics.checkNotNullExpressionValue(resolvedName, "getServiceName(...)");
        List groupDelimiters = StringsKt.split(resolvedName, new String[]{"#"}, false, 0);
        // With no selected game, no peer can match, so the permit is released and handling stops.
        if (owner.gameUniqueId == 0) {
            owner.resolveLock.release();
            return;
        }
        // Names without a part after '#' are ignored apart from releasing the permit.
        if (groupDelimiters.size() >= 2) {
            // The second part must parse as an integer equal to gameUniqueId. For example, "x#12"
            // matches when gameUniqueId is 12, while "x#abc" gives null and never matches.
            Integer gameId = kotlin.text.StringsKt.toIntOrNull((String)groupDelimiters.get(1));
            int uniqueId = owner.gameUniqueId;
            kotlin.Lazy preferences = owner.preferences;
            if (gameId != null && gameId == uniqueId) {
                // This part only runs when the host differs from the saved server, so a repeat
                // resolve of the same host does not rewrite preferences or broadcast again.
                if (!Intrinsics.areEqual((( SharedPreferences)preferences.getValue()).getString("lan_server", ""), serviceInfo.getHost().toString())) {
                    Utils utils = Utils.INSTANCE;
                    String hostText = serviceInfo.getHost().toString();
                    Intrinsics.checkNotNullExpressionValue(hostText, "toString(...)");
                    Pattern compile = Pattern.compile("^((25[0-5]|(2[0-4]|1\\d|[1-9]|)\\d)\\.?\\b){4}$");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                    if (compile.matcher(StringsKt.removePrefix(hostText, "/")).matches()) {
                        SharedPreferences.Editor editor = ((SharedPreferences)preferences.getValue()).edit();
                        editor.putBoolean("pref_lan_mode", true);
                        // The host is stored with its leading slash; LanDiscoveryListener strips
                        // the slash when comparing.
                        editor.putString("lan_server", serviceInfo.getHost().toString());
                        editor.putInt("lan_server_port", 8080);
                        editor.apply();
                        Intent intent = new Intent("lan_master_available_receiver");
                        intent.putExtra("lan_master_available_extra", true);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        Log.d(owner.tag, "saving detected IP for uniqueId " + owner.gameUniqueId + ": " + serviceInfo.getHost());
                        NoopHelper.logToDatabase(context, "LanControl: onServiceResolved", severity, "Saving detected IP for uniqueId " + owner.gameUniqueId + ": " + serviceInfo.getHost());
                    }
                }
            }
            // This check is independent of the save above, so it also runs for a server that was
            // already stored. The service starts only when all four conditions hold.
            if (Intrinsics.areEqual((( SharedPreferences)preferences.getValue()).getString("lan_server", ""), serviceInfo.getHost().toString()) && owner.previousGameId != owner.gameUniqueId && !ResendPendingLanService.isRunning && !owner.registered) {
                // The flag is set before starting so that later resolves of the same server do not
                // start the service again until the flag is cleared.
                owner.registered = true;
                Intent intent = new Intent(context, ResendPendingLanService.class);
                intent.putExtra("game_unique_id_extra", owner.gameUniqueId);
                context.startService(intent);
                NoopHelper.logToDatabase(context, "LanControl: onServiceResolved", severity, "ResendPendingLanService started for uniqueId " + owner.gameUniqueId);
            }
        }
        owner.resolveLock.release();
    }
}
