/*
 * Lists live camera sessions as tiles with a preview image, a device name and a marker on the
 * session whose stream URL matches currentUrl. Each bind looks for a cached bitmap under the app
 * data directory. If the bitmap is absent, the row shows a spinner while a coroutine on the main
 * dispatcher captures one from the stream; otherwise the file is shown at once. The layout follows
 * the viewType field, set to 0 by the constructor, rather than the view type RecyclerView passes
 * in.
 */
package app.ui4;


import android.view.View;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BookmarkHolder;
import app.listeners.BookmarkListener;
import app.ui2.LiveVideoPlayerFragment;
import app.viewholder.MatchViewHolder;
import app.viewholder.SettingsViewHolder;
import app.binding.TeamSearchBinding;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.room.DBRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class LiveSessionAdapter extends RecyclerView.Adapter {
    public final BookmarkListener listener;
    public final Context context;
    public final int viewType;
    public final String tag;
    public final ArrayList<SessionItem> sessions;
    /**
     * Stream URL of the selected session, compared at every bind with each session's URL to place
     * the marker.
     */
    public String currentUrl;
    /**
     * Resolved through AdapterLazyInitializer kind 7 on first use, and used as a DBRepository to
     * look up device names.
     */
    public final Lazy dbRepository;

    public LiveSessionAdapter(LiveVideoPlayerFragment cameraChangeListener, FragmentActivity context) {
        super();
        Intrinsics.checkNotNullParameter(cameraChangeListener, "cameraChangeListener");
        this.listener = cameraChangeListener;
        this.context = context;
        this.viewType = 0;
        this.tag = LiveSessionAdapter.class.getCanonicalName();
        this.sessions = new ArrayList();
        this.currentUrl = "";
        this.dbRepository = LazyKt.lazy(new AdapterLazyInitializer(this, 7));
    }

    public final void setCurrentUrl(String currentUrl) {
        Intrinsics.checkNotNullParameter(currentUrl, "currentUrl");
        this.currentUrl = currentUrl;
        Iterable sessionList = this.sessions;
        boolean isCollection = sessionList instanceof Collection;
        // Looks for the session streaming the current URL; the result is not used.
        if (!isCollection || !((Collection) sessionList).isEmpty()) {
            Iterator iterator = sessionList.iterator();
            while (iterator.hasNext()) {
                SessionItem session = (SessionItem) iterator.next();
                if (Intrinsics.areEqual(session.getRtmp_stream_url(), this.currentUrl)) {
                    break;
                }
            }
        }
        // Rebinding every row moves the selection marker, and in the card layout the name colour,
        // to the new URL.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.sessions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, so RecyclerView keeps a single pool of holders.
        return this.viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String tilesDir = (String.valueOf(context.getDataDir().getAbsolutePath()) + File.separator + "PreviewTiles");
        File externalMoviesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (externalMoviesDir != null) {
            externalMoviesDir.getAbsolutePath();
        }
        File externalStorageMoviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (externalStorageMoviesDir != null) {
            externalStorageMoviesDir.getAbsolutePath();
        }
        File externalPicturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (externalPicturesDir != null) {
            externalPicturesDir.getAbsolutePath();
        }
        File externalDocumentsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (externalDocumentsDir != null) {
            externalDocumentsDir.getAbsolutePath();
        }
        File externalDownloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (externalDownloadsDir != null) {
            externalDownloadsDir.getAbsolutePath();
        }
        // Tiles are stored as PreviewTiles/<gameId>/<uniqueId>_<position>.bmp under the data
        // directory. For example, game 12 with unique id 3 at position 0 gives
        // .../PreviewTiles/12/3_0.bmp. Because the position is part of the name, the same session
        // at another position gets its own tile.
        String thumbnailPath = tilesDir + File.separator + this.sessions.get(position).getGameId() + File.separator + this.sessions.get(position).getUniqueId() + "_" + position + ".bmp";
        File previewFile = new File(thumbnailPath);
        File parentDir = previewFile.getParentFile();
        // The path always has directory parts, so the parent is never null and this check passes.
        Intrinsics.checkNotNull(parentDir);
        boolean exists = parentDir.exists();
        int i = this.viewType;
        // A missing folder or file means there is no tile yet. The folder is created first so the
        // capture has somewhere to write, and the spinner shows while the job runs.
        if (!exists || !previewFile.exists()) {
            File parentDir2 = previewFile.getParentFile();
            Intrinsics.checkNotNull(parentDir2);
            parentDir2.mkdirs();
            // String.valueOf turns a null stream URL into the text "null" rather than failing.
            String streamUrl = String.valueOf(this.sessions.get(position).getRtmp_stream_url());
            if (i == 0) {
                TeamSearchBinding teamSearchBinding = ((SettingsViewHolder) holder).binding;
                teamSearchBinding.progressBar.setVisibility(View.VISIBLE);
                // Each bind that finds no tile launches a new job in a fresh scope on the main
                // dispatcher, handing it the holder, the target file and the binding to update.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviewTileLoader(holder, streamUrl, new File(thumbnailPath), teamSearchBinding, null));
            } else {
                BookmarkHolder bookmarkHolder = ((MatchViewHolder) holder).binding;
                bookmarkHolder.progressBar.setVisibility(View.VISIBLE);
                // The card layout uses ShareFileJob with the same arguments.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareFileJob(holder, streamUrl, new File(thumbnailPath), bookmarkHolder, null));
            }
        } else if (i == 0) {
            TeamSearchBinding teamSearchBinding2 = ((SettingsViewHolder) holder).binding;
            teamSearchBinding2.progressBar.setVisibility(View.GONE);
            teamSearchBinding2.previewImage.setImageURI(Uri.fromFile(new File(thumbnailPath)));
        } else {
            BookmarkHolder bookmarkHolder2 = ((MatchViewHolder) holder).binding;
            bookmarkHolder2.progressBar.setVisibility(View.GONE);
            bookmarkHolder2.previewImage.setImageURI(Uri.fromFile(new File(thumbnailPath)));
        }
        Number uniqueId = this.sessions.get(position).getUniqueId();
        // A session without a unique id skips the lookup and takes the fallback label.
        String name = uniqueId != null ? ((DBRepository) this.dbRepository.getValue()).getDeviceName(uniqueId.intValue()) : null;
        // i2 stays 1 when the name is null or empty, which selects the label "View- <uniqueId>",
        // for example "View- 3".
        int i2 = 1;
        if (i == 0) {
            TeamSearchBinding teamSearchBinding3 = ((SettingsViewHolder) holder).binding;
            if (name != null && name.length() != 0) {
                i2 = 0;
            }
            TextView textView = teamSearchBinding3.nameText;
            if (i2 != 0) {
                name = "View- " + this.sessions.get(position).getUniqueId();
            }
            textView.setText(name);
            // 0 and 8 are View.VISIBLE and View.GONE, so only the session streaming currentUrl
            // shows the indicator.
            teamSearchBinding3.selectedIndicator.setVisibility(Intrinsics.areEqual(this.currentUrl, this.sessions.get(position).getRtmp_stream_url()) ? 0 : 8);
            teamSearchBinding3.overlayIcon.setVisibility(View.GONE);
            // The AI label likewise shows only for sessions marked as an AI view.
            teamSearchBinding3.aiViewLabel.setVisibility(this.sessions.get(position).isAiView() ? 0 : 8);
        } else {
            BookmarkHolder bookmarkHolder3 = ((MatchViewHolder) holder).binding;
            if (name != null && name.length() != 0) {
                i2 = 0;
            }
            TextView textView2 = bookmarkHolder3.nameText;
            if (i2 != 0) {
                name = "View- " + this.sessions.get(position).getUniqueId();
            }
            textView2.setText(name);
            bookmarkHolder3.selectedIndicator.setVisibility(Intrinsics.areEqual(this.currentUrl, this.sessions.get(position).getRtmp_stream_url()) ? 0 : 8);
            // The card layout colours the selected session's name dim red and every other name
            // white, so a recycled holder never keeps a stale colour.
            if (Intrinsics.areEqual(this.currentUrl, this.sessions.get(position).getRtmp_stream_url())) {
                bookmarkHolder3.nameText.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimaryDimRed, context.getTheme()));
            } else {
                bookmarkHolder3.nameText.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorWhite, context.getTheme()));
            }
            bookmarkHolder3.aiViewLabel.setVisibility(this.sessions.get(position).isAiView() ? 0 : 8);
        }
        // The listener keeps this bind's position, so rows must be rebound after the list changes
        // for it to point at the right session.
        holder.itemView.setOnClickListener(new DeviceItemClickListener(this, position, 5));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The viewType argument is ignored in favour of the field, so the holder built here always
        // matches getItemViewType and the casts in onBindViewHolder.
        if (this.viewType == 0) {
            TeamSearchBinding teamSettingsBinding = TeamSearchBinding.inflate(LayoutInflater.from(this.context), parent);
            return new SettingsViewHolder(teamSettingsBinding);
        } else {
            BookmarkHolder bookmarkCardBinding = BookmarkHolder.inflate(LayoutInflater.from(this.context), parent);
            return new MatchViewHolder(bookmarkCardBinding);
        }
    }
}
