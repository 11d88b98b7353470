/*
 * Static helpers for AndEngine code: a density-based scale factor, a one-pixel texture trim, an
 * inclusive random integer and child sorting that ignores any failure.
 */
package base.libs.andengine;

import android.content.Context;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;

public class GameUtil {
    /**
     * Density 2.625 fails the 3.0 test and returns 1; any density below 1.5 gets 27/64, i.e.
     * 0.421875, from either of the last two branches.
     */
    public static float getRatio(Context context) {
        float ratio;
        double scale = context.getResources().getDisplayMetrics().density;
        if (scale >= 3.0) {
            ratio = 1.6875f;
        } else if (scale >= 2.0) {
            ratio = 1;
        } else if (scale >= 1.5) {
            ratio = 0.75f;
        } else if (scale >= 1.0) {
            ratio = 27f / 64f;
        } else {
            ratio = 27f / 64f;
        }
        return ratio;
    }

    public static void clearITextureRegion(ITextureRegion region) {
        region.setTextureWidth(region.getWidth() - 1);
        region.setTextureHeight(region.getHeight() - 1);
    }

    /**
     * Both ends are included: min 2 and max 5 give (int) of a value in [0, 4), plus 2, so 2
     * through 5.
     */
    public static int getRandomIndex(int min, int max) {
        return (int) (Math.random() * (max - min + 1)) + min;
    }

    public static void sortChildren(Scene scene) {
        try {
            scene.sortChildren();
        } catch (Exception ex) {

        }
    }
}
