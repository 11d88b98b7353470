package libs.photoeditor.ui.components.crop;

import android.graphics.Bitmap;

/**
 * The bitmap is null when the view had no image to crop.
 */
public interface OnCropListener {
    /**
     * Called on the main thread with the cropped image.
     */
    void OnCropComplete(Bitmap bitmap);
}
