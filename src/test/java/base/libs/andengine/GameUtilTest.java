/*
 * Robolectric tests that pin GameUtil's behaviour: the ratio returned for each screen density, the
 * inclusive range of getRandomIndex, the one-unit shrink of clearITextureRegion and the swallowed
 * error in sortChildren.
 */
package base.libs.andengine;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GameUtilTest {

    private static float ratioAt(String density) {
        RuntimeEnvironment.setQualifiers(density);
        return GameUtil.getRatio(RuntimeEnvironment.getApplication());
    }

    @Test
    public void ratioFollowsTheDensityBands() {
        // A delta of 0 requires exact values; ldpi and mdpi are expected to share one value, and
        // 420dpi to share xhdpi's.
        assertEquals(27f / 64f, ratioAt("ldpi"), 0f);
        assertEquals(27f / 64f, ratioAt("mdpi"), 0f);
        assertEquals(0.75f, ratioAt("hdpi"), 0f);
        assertEquals(1f, ratioAt("xhdpi"), 0f);
        assertEquals(1f, ratioAt("420dpi"), 0f);
        assertEquals(1.6875f, ratioAt("xxhdpi"), 0f);
    }

    @Test
    public void randomIndexCoversBothBoundsAndNothingElse() {
        Set<Integer> seen = new HashSet<>();
        // A thousand draws make it very likely that each of 2 to 5 appears; the set must equal
        // exactly those four, so a missing bound or a value outside fails.
        for (int i = 0; i < 1000; i++) {
            seen.add(GameUtil.getRandomIndex(2, 5));
        }
        assertEquals(new HashSet<>(Arrays.asList(2, 3, 4, 5)), seen);
    }

    @Test
    public void clearingATextureRegionShrinksItByOneEachCall() {
        final float[] size = {100, 50};
        // The stub keeps its size in an array the test can read; two calls on 100 by 50 are
        // expected to leave 98 by 48.
        ITextureRegion region = new ITextureRegion() {
            public float getWidth() {
                return size[0];
            }

            public float getHeight() {
                return size[1];
            }

            public void setTextureWidth(float width) {
                size[0] = width;
            }

            public void setTextureHeight(float height) {
                size[1] = height;
            }
        };
        GameUtil.clearITextureRegion(region);
        GameUtil.clearITextureRegion(region);
        assertEquals(98f, size[0], 0f);
        assertEquals(48f, size[1], 0f);
    }

    @Test
    public void sortingSwallowsTheEnginesError() {
        // The test has no assertion: it passes only if sortChildren returns instead of throwing.
        GameUtil.sortChildren(new Scene() {
            @Override
            public void sortChildren() {
                throw new IllegalStateException("engine");
            }
        });
    }
}
