/*
 * Extends BaseViewHolder around a CameraPreviewItemBinding, so the view from getRootLayout()
 * serves as itemView and has to be a ViewGroup.
 */
package app.viewholder;

import app.binding.CameraPreviewItemBinding;

public final class ConstraintViewHolder extends BaseViewHolder {
    public final CameraPreviewItemBinding binding;

    public ConstraintViewHolder(CameraPreviewItemBinding cameraPreviewItemBinding) {
        super(cameraPreviewItemBinding.getRootLayout());
        this.binding = cameraPreviewItemBinding;
    }
}
