/*
 * Row holder for a CameraPreviewItemBinding that extends RecyclerView.ViewHolder directly, unlike
 * CompactViewHolder, so getRootLayout() is accepted as a plain View.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CameraPreviewItemBinding;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public final CameraPreviewItemBinding binding;

    public PreviewViewHolder(CameraPreviewItemBinding cameraPreviewItemBinding) {
        super(cameraPreviewItemBinding.getRootLayout());
        this.binding = cameraPreviewItemBinding;
    }
}
