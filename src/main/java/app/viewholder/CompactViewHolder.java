/*
 * BaseViewHolder subclass for a CameraPreviewItemBinding; getRootLayout() must yield a ViewGroup
 * because BaseViewHolder's constructor accepts only that type.
 */
package app.viewholder;

import app.binding.CameraPreviewItemBinding;

public final class CompactViewHolder extends BaseViewHolder {
    public final CameraPreviewItemBinding binding;

    public CompactViewHolder(CameraPreviewItemBinding cameraPreviewItemBinding) {
        super(cameraPreviewItemBinding.getRootLayout());
        this.binding = cameraPreviewItemBinding;
    }
}
