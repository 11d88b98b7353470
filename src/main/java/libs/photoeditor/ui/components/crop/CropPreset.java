package libs.photoeditor.ui.components.crop;

/**
 * The shape of the crop: a rectangle, or an oval inside it.
 */
public enum CropPreset {
    /**
     * Only CIRCULAR changes the crop. Every check treats anything else as a rectangle.
     */
    RECT, CIRCULAR
}
