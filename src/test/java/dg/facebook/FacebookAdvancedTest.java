/*
 * Exercises the FacebookAdvanced singleton, which loads native ads and inflates them into a
 * caller's container. Each test clears the singleton and builds a fresh activity and container. It
 * then calls reloadAds or loadFacebookStack and idles the main looper, so the load results arrive
 * before the listener and the views are checked. Ads are kept per caller key in two private maps,
 * one for 300dp ads and one for 100dp ads, which the tests read by reflection.
 */
package dg.facebook;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.telletra.WeddingVideoSlide.CustomLayoutAdvanced;

import mylibsutil.AdSizeAdvanced;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdvancedTest {
    private Activity activity;
    private LinearLayout container;
    private FacebookAdvanced ads;
    /**
     * Holds the listener's last outcome, either "loaded" or "failed: " followed by the message; it
     * stays null until a callback runs.
     */
    private String loaded;

    private final OnFacebookAdvancedListener listener = new OnFacebookAdvancedListener() {
        @Override
        public void OnAdLoaded() {
            loaded = "loaded";
        }

        @Override
        public void OnAdLoadFail(String message) {
            loaded = "failed: " + message;
        }
    };

    @Before
    public void setUp() {
        // Drops the shared instance, so ads and stacks kept by an earlier test cannot leak into
        // this one.
        FacebookAdvanced.clear();
        ads = FacebookAdvanced.getInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new LinearLayout(activity);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Reads one of the current instance's private per-key ad maps by its field name; renaming that
     * field makes the test throw.
     */
    private Map<?, ?> map(String name) throws Exception {
        Field field = FacebookAdvanced.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Map<?, ?>) field.get(ads);
    }

    @Test
    public void a300dpAdFillsItsLayoutWithAMediaView() {
        ads.reloadAds(activity, "placement", container, AdSizeAdvanced.HEIGHT_300DP, listener, "key");
        idle();
        assertEquals("loaded", loaded);
        // The inflated ad becomes the container's first child, and the 300dp layout places a
        // MediaView inside its media row.
        View ad = container.getChildAt(0);
        assertEquals(R.id.mainView, ad.getId());
        LinearLayout media = (LinearLayout) ad.findViewById(R.id.linear_root_media);
        assertTrue(media.getChildAt(0) instanceof MediaView);
        assertEquals(R.id.native_ad_media, media.getChildAt(0).getId());
    }

    @Test
    public void aCallersOwnLayoutIsFilledWithTheOptionsColours() {
        RelativeLayout own = CustomLayoutAdvanced.getFacebookView300dp(activity);
        FacebookAdvancedOptions options = new FacebookAdvancedOptions();
        options.setBackgroundView(Color.BLACK);
        options.setTitleTextColor(Color.RED);
        options.setSocialTextColor(Color.GREEN);
        options.setButtonTextColor(Color.BLUE);
        ColorDrawable button = new ColorDrawable(Color.YELLOW);
        options.setSelectorButton(button);
        // Passing its own layout makes reloadAds fill that exact view instead of inflating one. It
        // then applies each colour and the button drawable from the options.
        ads.reloadAds(activity, "placement", container, own, AdSizeAdvanced.HEIGHT_300DP, listener, options, "key");
        idle();
        assertSame(own, container.getChildAt(0));
        assertEquals(Color.BLACK, ((ColorDrawable) own.findViewById(R.id.mainView).getBackground()).getColor());
        assertEquals(Color.RED, ((TextView) own.findViewById(R.id.native_ad_title)).getCurrentTextColor());
        assertEquals(Color.GREEN, ((TextView) own.findViewById(R.id.native_ad_social_context)).getCurrentTextColor());
        TextView callToAction = (TextView) own.findViewById(R.id.native_ad_call_to_action);
        assertEquals(Color.BLUE, callToAction.getCurrentTextColor());
        assertSame(button, callToAction.getBackground());
    }

    @Test
    public void a100dpAdFillsTheBannerLayout() {
        ads.reloadAds(activity, "placement", container, AdSizeAdvanced.HEIGHT_100DP, listener, "key");
        idle();
        assertEquals("loaded", loaded);
        View ad = container.getChildAt(0);
        assertNotNull(ad.findViewById(R.id.native_ad_call_to_action));
        // The 100dp layout is a banner with a call-to-action, but it has neither the media row nor
        // a media view.
        assertNull(ad.findViewById(R.id.linear_root_media));
        assertNull(ad.findViewById(R.id.native_ad_media));
    }

    @Test
    public void aLoadedStackServesThe300dpAd() {
        ads.loadFacebookStack(activity, "stack", 2);
        idle();
        // An empty placement fails on its own, as the last test shows. Here it loads only because
        // the stack filled just before serves the 300dp ad.
        ads.reloadAds(activity, "", container, AdSizeAdvanced.HEIGHT_300DP, listener, "key");
        idle();
        assertEquals("loaded", loaded);
        assertNotNull(container.getChildAt(0).findViewById(R.id.native_ad_media));
    }

    @Test
    public void destroyFreesBothAdsOfItsKeyOnly() throws Exception {
        ads.reloadAds(activity, "placement", container, AdSizeAdvanced.HEIGHT_300DP, listener, "key");
        // These three loads put a 300dp and a 100dp ad under "key" and a 100dp ad under "other".
        // The 300dp map therefore ends with one entry and the 100dp map with two.
        ads.reloadAds(activity, "placement", new LinearLayout(activity), AdSizeAdvanced.HEIGHT_100DP, listener, "key");
        ads.reloadAds(activity, "placement", new LinearLayout(activity), AdSizeAdvanced.HEIGHT_100DP, listener, "other");
        idle();
        // An unknown key must leave both maps untouched.
        ads.destroy("unknown");
        assertEquals(1, map("nativeAdHashMap").size());
        ads.destroy("key");
        assertTrue(map("nativeAdHashMap").isEmpty());
        assertFalse(map("nativeBannerAdHashMap").containsKey("key"));
        assertTrue(map("nativeBannerAdHashMap").containsKey("other"));
    }

    @Test
    public void reloadingAKeyFreesItsEarlierAds() {
        LinearLayout first = new LinearLayout(activity);
        LinearLayout firstBanner = new LinearLayout(activity);
        LinearLayout banner = new LinearLayout(activity);
        // A second load under the same key and size empties the container the first load filled. A
        // different size keeps its own slot, so of each pair only the later container ends up
        // holding the ad.
        ads.reloadAds(activity, "placement", first, AdSizeAdvanced.HEIGHT_300DP, listener, "key");
        ads.reloadAds(activity, "placement", container, AdSizeAdvanced.HEIGHT_300DP, listener, "key");
        ads.reloadAds(activity, "placement", firstBanner, AdSizeAdvanced.HEIGHT_100DP, listener, "key");
        ads.reloadAds(activity, "placement", banner, AdSizeAdvanced.HEIGHT_100DP, listener, "key");
        idle();
        assertEquals(0, first.getChildCount());
        assertEquals(0, firstBanner.getChildCount());
        assertEquals(1, container.getChildCount());
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void anEmptyPlacementFailsAndLeavesTheContainerEmpty() {
        ads.reloadAds(activity, "", container, AdSizeAdvanced.HEIGHT_300DP, listener, "key");
        idle();
        assertTrue(loaded.startsWith("failed: "));
        assertEquals(0, container.getChildCount());
    }
}
