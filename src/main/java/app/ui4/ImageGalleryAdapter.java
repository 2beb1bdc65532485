/*
 * Shows snapshot thumbnails in a grid that can be filtered by game. allItems holds the full set
 * and visibleItems the subset on screen. Callers fill allItems through the public field or its
 * getter, then call filterByGame to rebuild visibleItems; the count and binding read only
 * visibleItems. Binding reads EXIF size and orientation, then decodes, scales and rotates the
 * image and hands it to Glide. If any of that fails, it loads the file path directly instead. Tap
 * and delete listeners are attached only when the file exists.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ImageTileBinding;
import app.binding.ImageGalleryTileBinding;
import app.listeners.DialogResultListener;
import app.ui5.ClickHandler;
import app.viewholder.GridViewHolder;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.SnapshotCaptureData;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public final class ImageGalleryAdapter extends RecyclerView.Adapter {
    /**
     * Master list that filterByGame reads from but never changes.
     */
    public final ArrayList allItems = new ArrayList();
    public DialogResultListener listener;
    /**
     * The filtered subset; adapter positions index into this list, not allItems.
     */
    public final ArrayList visibleItems = new ArrayList();

    // The gallery screen's observer names the two lists allSnapshots / visibleSnapshots.
    public final ArrayList getAllSnapshots() { return allItems; }
    /**
     * Both getters return the live lists, so edits made through them change the adapter's data
     * without any notify call.
     */
    public final ArrayList getVisibleSnapshots() { return visibleItems; }

    // A game id of 0 shows all items
    public final void filterByGame(int i) {
        Object next;
        ArrayList arrayList = this.visibleItems;
        // Cleared first so repeated calls replace the visible set instead of appending to it.
        arrayList.clear();
        ArrayList arrayList2 = this.allItems;
        if (i == 0) {
            arrayList.addAll(arrayList2);
        } else {
            ArrayList arrayList3 = new ArrayList();
            // Example: with game ids [3, null, 5, 3], filterByGame(3) keeps the first and fourth
            // items. Items with a null id appear only when filtering with 0.
            for (Object obj : arrayList2) {
                Integer gameId = ((SnapshotCaptureData) obj).getGameId();
                if (gameId == null || gameId.intValue() != i) {
                    next = null;
                } else {
                    next = obj;
                }
                if (next != null) {
                    arrayList3.add(obj);
                }
            }
            arrayList.addAll(arrayList3);
        }
        // The whole visible list may change, so a full refresh is signalled instead of per-item
        // updates.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Until filterByGame has run at least once, visibleItems is empty and nothing is shown.
        return this.visibleItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Bitmap createScaledBitmap;
        GridViewHolder gridViewHolder = (GridViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(gridViewHolder, "holder");
        ImageGalleryTileBinding imageTileBinding = gridViewHolder.binding;
        Object obj = this.visibleItems.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        SnapshotCaptureData snapshotCaptureData = (SnapshotCaptureData) obj;
        String imagePath = snapshotCaptureData.getImagePath();
        // Holders are recycled, so the earlier Glide request and both listeners are cleared first.
        // Without this, a tile whose new item has no file would keep the old image and click
        // targets.
        Glide.with(gridViewHolder.itemView.getContext()).clear((ShapeableImageView) imageTileBinding.thumbnail);
        ((ShapeableImageView) imageTileBinding.thumbnail).setOnClickListener(null);
        ((ImageView) imageTileBinding.deleteButton).setOnClickListener(null);
        // A null or empty path, or a file that does not exist, leaves the tile blank with no
        // listeners.
        if (imagePath != null && imagePath.length() > 0) {
            String imagePath2 = snapshotCaptureData.getImagePath();
            if (new File(imagePath2).exists()) {
                try {
                    String imagePath6 = snapshotCaptureData.getImagePath();
                    Intrinsics.checkNotNull(imagePath6);
                    ExifInterface exifInterface = new ExifInterface(imagePath6);
                    // Missing EXIF tags read as 0: orientation 0, and width or length 0.
                    int attributeInt = exifInterface.getAttributeInt("Orientation", 0);
                    int attributeInt2 = exifInterface.getAttributeInt("ImageWidth", 0);
                    int attributeInt3 = exifInterface.getAttributeInt("ImageLength", 0);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    String imagePath3 = snapshotCaptureData.getImagePath();
                    Intrinsics.checkNotNull(imagePath3);
                    // Decoded with default options, so at full size.
                    Bitmap bitmap = BitmapFactory.decodeFile(new File(imagePath3).getAbsolutePath(), options);
                    if (bitmap == null) {
                        // Turned into IllegalArgumentException so an undecodable file takes the
                        // same fallback path as other bad input.
                        throw new IllegalArgumentException("Unable to decode image");
                    }
                    // Resizes the decoded bitmap to the EXIF dimensions, for example 4000 by 3000.
                    // If either tag was missing (0), Bitmap.createScaledBitmap throws
                    // IllegalArgumentException and the catch below loads the raw path instead.
                    Bitmap createScaledBitmap2 = Bitmap.createScaledBitmap(bitmap, attributeInt2, attributeInt3, true);
                    Utils utils = Utils.INSTANCE;
                    Context context = imageTileBinding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // Apply the EXIF orientation before showing the image
                    createScaledBitmap = Utils.rotateBitmap(context, createScaledBitmap2, attributeInt);
                    Glide.with(gridViewHolder.itemView.getContext()).load(createScaledBitmap).into((ShapeableImageView) imageTileBinding.thumbnail);
                } catch (IllegalArgumentException e10) {
                    e10.printStackTrace();
                    String imagePath4 = snapshotCaptureData.getImagePath();
                    Intrinsics.checkNotNull(imagePath4);
                    Glide.with(gridViewHolder.itemView.getContext()).load(imagePath4).into((ShapeableImageView) imageTileBinding.thumbnail);
                } catch (FileNotFoundException e11) {
                    e11.printStackTrace();
                    String imagePath5 = snapshotCaptureData.getImagePath();
                    Intrinsics.checkNotNull(imagePath5);
                    Glide.with(gridViewHolder.itemView.getContext()).load(imagePath5).into((ShapeableImageView) imageTileBinding.thumbnail);
                } catch (IOException e12) {
                    e12.printStackTrace();
                    String imagePath7 = snapshotCaptureData.getImagePath();
                    Intrinsics.checkNotNull(imagePath7);
                    Glide.with(gridViewHolder.itemView.getContext()).load(imagePath7).into((ShapeableImageView) imageTileBinding.thumbnail);
                }
                ((ShapeableImageView) imageTileBinding.thumbnail).setOnClickListener(new ClickHandler(7, this, snapshotCaptureData));
                ((ImageView) imageTileBinding.deleteButton).setOnClickListener(new ActionClickListener(snapshotCaptureData, this, i, gridViewHolder, 0));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent; RecyclerView adds the view itself.
        View inflateView = AppHelpers.inflateView(viewGroup, "parent", R.layout.image_gallery_tile, viewGroup, false);
        // i2 tracks the id currently being looked up, so the exception below names the first view
        // that is missing.
        int i2 = R.id.delete_btn;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateView, R.id.delete_btn);
        if (imageView != null) {
            i2 = R.id.thumbnail;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflateView, R.id.thumbnail);
            if (shapeableImageView != null) {
                ImageGalleryTileBinding imageTileBinding = new ImageGalleryTileBinding((ConstraintLayout) inflateView, imageView, shapeableImageView);
                return new GridViewHolder(imageTileBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(i2)));
    }
}
