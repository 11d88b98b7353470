package libs.photoeditor.ui.components.crop;

import android.util.Pair;

/**
 * What the crop view crops: with fixAspectRatio off the whole image, else the largest centred
 * rectangle of aspectRatio (width, height); CIRCULAR keeps only the oval inside it.
 */
public class CropImageViewOptions {
    public boolean fixAspectRatio = false;
    /**
     * The ratio is read only when fixAspectRatio is true. Both parts must be above zero, because
     * the crop divides by them.
     */
    public Pair<Integer, Integer> aspectRatio = new Pair<>(1, 1);
    public CropPreset cropShape = CropPreset.RECT;
}
