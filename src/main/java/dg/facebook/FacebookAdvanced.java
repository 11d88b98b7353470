/*
 * Loads and shows native ads from the Facebook ads SDK inside a caller's LinearLayout, through one
 * shared, lazily created instance. reloadAds either takes a prefetched ad from a NativeAdsManager
 * pool, which loadFacebookStack fills and which is used only for the 300dp size, or requests a
 * single NativeAd or NativeBannerAd. It then inflates or reuses a RelativeLayout and passes it to
 * fillData or fillDataBanner, which bind the ad's texts, apply styling and register clicks. Ads
 * requested with a non-empty keyManager are kept in two maps under that key, so destroy can later
 * unregister and release them. Whenever no pool exists, a reload also starts one with the same
 * unit id.
 */
package dg.facebook;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bazooka.firebasetrackerlib.FirebaseUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.myinterface.IHandler;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

/**
 * Cannot be constructed from outside; getInstance returns the shared object, and clear discards it
 * so the next call starts with empty maps and no pool.
 */
public class FacebookAdvanced {
	private static final String TAG = "FacebookAdvanced";
	/**
	 * Shared instance; null until the first getInstance call, and null again after clear.
	 */
	private static FacebookAdvanced facebookAdvanced;
	/**
	 * Pool of prefetched native ads. loadFacebookStack creates it, and a pool load error sets it
	 * back to null, which makes the next direct-request reloadAds start a new pool.
	 */
	private NativeAdsManager nativeAdsManager;
    /**
     * Native ads by keyManager, from both the pool path and the direct path; destroy releases
     * them.
     */
    private HashMap<String, NativeAd> nativeAdHashMap = new HashMap<>();
    /**
     * Banner ads by keyManager, filled only by the HEIGHT_100DP path of reloadAds.
     */
    private HashMap<String, NativeBannerAd> nativeBannerAdHashMap = new HashMap<>();
	private boolean isTimeOut = false;
	private final int TIMEOUT = 5000; // 5s

	/**
	 * True only after the current pool has reported onAdsLoaded; reloadAds needs this, plus a
	 * non-null and non-empty pool, to take the fast path.
	 */
	private boolean isLoadFirst = false;
	/**
	 * Pool size handed to NativeAdsManager. It keeps the last value passed to loadFacebookStack,
	 * so a pool restarted from reloadAds asks for the same count, which is 2 until then.
	 */
	private int mNumRequests = 2;
	private OnFacebookTimeOutListener onFacebookTimeOutListener = null;
	/**
	 * Resets the fields to the same start values their initialisers already give.
	 */
	private FacebookAdvanced() {
		this.nativeAdHashMap = new HashMap<>();
        this.nativeBannerAdHashMap = new HashMap<>();
		this.isTimeOut = false;
		this.onFacebookTimeOutListener = null;
	}

	/**
	 * Creates the instance on the first call and logs it; later calls return the same object until
	 * clear is called.
	 */
	public static FacebookAdvanced getInstance() {
		if (facebookAdvanced == null) {
			facebookAdvanced = new FacebookAdvanced();
			L.i(TAG, "Create new FacebookAdvanced");
		}
		return facebookAdvanced;
	}

	/**
	 * Drops only the shared reference; ads already stored in the maps are not destroyed here, so
	 * they are released only if destroy was called for their keys first.
	 */
	public static void clear() {
		facebookAdvanced = null;
	}

	/**
	 * Starts a pool of numRequests ads for placement MANAGER_ID, but only when an activity is
	 * given and UtilLib reports a network connection; otherwise nothing changes, including
	 * mNumRequests. MediaCacheFlag.ALL asks the SDK to cache all media of the pooled ads.
	 */
	public void loadFacebookStack(final Activity activity,
			final String MANAGER_ID, int numRequests) {
		if (activity != null) {
			boolean checkInternet = UtilLib.getInstance()
					.haveNetworkConnection(activity);
			if (checkInternet) {
				this.mNumRequests = numRequests;
				L.d(TAG, ">>> STARTING > loadFacebookStack :" + MANAGER_ID
						+ " > Index: " + numRequests);
				nativeAdsManager = new NativeAdsManager(activity, MANAGER_ID,
						numRequests);
				nativeAdsManager
						.loadAds(NativeAdBase.MediaCacheFlag.ALL);

				nativeAdsManager
						.setListener(new NativeAdsManager.Listener() {
							@Override
							public void onAdsLoaded() {
								// Turns on the pool fast path in reloadAds.
								isLoadFirst = true;
								L.d(TAG,
										">>> loadFacebookStack : onAdsLoaded ");
							}

							@Override
							public void onAdError(AdError adError) {
								// Dropping the manager makes the next direct reloadAds call
								// loadFacebookStack again, so a failed pool is started afresh
								// rather than reused.
								isLoadFirst = false;
								nativeAdsManager = null;
								L.d(TAG,
										">>> loadFacebookStack : onAdError ");
							}
						});
			}
		}
	}

	/**
	 * Overload without styling options; the caller's adViewFacebook is filled instead of an
	 * inflated layout when it is non-null.
	 */
	public void reloadAds(final Activity activity,
			final String unId, final LinearLayout layoutContainer,
			RelativeLayout adViewFacebook,
			final AdSizeAdvanced adSizeAdvanced,
			final OnFacebookAdvancedListener onFacebookAdvancedListener,
			final String keyManager) {
		reloadAds(activity, unId, layoutContainer, adViewFacebook,
				adSizeAdvanced, onFacebookAdvancedListener,
				null, keyManager);
	}

	/**
	 * Overload that always inflates the layout for the requested size and applies no styling
	 * options.
	 */
	public void reloadAds(final Activity activity,
			final String unId, final LinearLayout layoutContainer,
			final AdSizeAdvanced adSizeAdvanced,
			final OnFacebookAdvancedListener onFacebookAdvancedListener,
			final String keyManager) {
		reloadAds(activity, unId, layoutContainer, null, // adViewFacebook
				adSizeAdvanced, onFacebookAdvancedListener,
				null, keyManager);
	}

	/**
	 * Chooses one of three paths by size and pool state, reports the outcome through
	 * onFacebookAdvancedListener, and fills layoutContainer. When adViewFacebook is null a layout
	 * matching the size is inflated; otherwise the caller's view is filled as given. A null or
	 * empty keyManager means the ad is not stored, so destroy cannot reach it.
	 */
	public void reloadAds(final Activity activity,
			final String unId, final LinearLayout layoutContainer,
			final RelativeLayout adViewFacebook,
			final AdSizeAdvanced adSizeAdvanced,
			final OnFacebookAdvancedListener onFacebookAdvancedListener,
			final FacebookAdvancedOptions facebookAdvancedOptions,
			final String keyManager) {
		L.d(TAG, "call reloadAds() METHOD: > "
				+ System.currentTimeMillis());
		// Fast path only for HEIGHT_300DP, and only when the pool has loaded and still reports at
		// least one unique ad. For example, a HEIGHT_100DP request never uses the pool, even when
		// the pool is full.
		if (adSizeAdvanced == AdSizeAdvanced.HEIGHT_300DP && isLoadFirst
				&& nativeAdsManager != null&& nativeAdsManager.getUniqueNativeAdCount() != 0) {
			L.i(TAG, ">>> FACEBOOK LOAD FIRST <<< ");
			// The pool ad is already loaded, so OnAdLoaded is reported at once, ahead of the fill
			// work.
			final NativeAd ad = nativeAdsManager.nextNativeAd();

			if (onFacebookAdvancedListener != null) {
				onFacebookAdvancedListener.OnAdLoaded();
			}

			// Inflating and binding are passed to UtilLib's handlerDoWork as an IHandler. Any
			// exception from fillData is caught there, printed, and logged to Firebase with the
			// activity's simple class name.
			UtilLib.getInstance().handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
					L.i(TAG, "FB LOAD FIRST > fill & show Ads "
							+ System.currentTimeMillis());

					LayoutInflater inflater = LayoutInflater
							.from(activity);
					final RelativeLayout adLayout = (adViewFacebook == null) ? (RelativeLayout) inflater
							.inflate(
									R.layout.facebook_advanced_layout_300dp,
									layoutContainer, false)
							: adViewFacebook;

					try {
						fillData(activity, ad, adSizeAdvanced, adLayout,
								layoutContainer, facebookAdvancedOptions);
					} catch (Exception e) {
						e.printStackTrace();
						FirebaseUtils.logCrash((activity != null? activity.getClass().getSimpleName(): "Activity: ") ,e.getMessage());
					}
				}
			});
			// Stores the pool ad so that destroy(keyManager) can release it later.
			if (keyManager != null && keyManager.length() > 0) {
				nativeAdHashMap.put(keyManager, ad);
			}

		} else {

			// HEIGHT_100DP requests a NativeBannerAd bound to the 100dp layout. Every other size,
			// including HEIGHT_300DP while the pool is not ready, requests a NativeAd bound to the
			// 300dp layout.
			if (adSizeAdvanced == AdSizeAdvanced.HEIGHT_100DP) {
				final NativeBannerAd nativeAd = new NativeBannerAd(activity,
						unId);
				nativeAd.setAdListener(new NativeAdListener() {
					@Override
					public void onMediaDownloaded(Ad ad) {
						L.i(TAG, ">> onMediaDownloaded NativeBannerAd");

					}

					@Override
					public void onError(Ad ad, AdError adError) {
						// The failure is only reported: nothing is retried and no view changes, so
						// layoutContainer keeps whatever it showed before.
						String err = adError.getErrorMessage();
						L.e(TAG, "reloadAds onError = " + err
								+ ";errorCode = " + adError.getErrorCode());
						if (onFacebookAdvancedListener != null) {
							onFacebookAdvancedListener.OnAdLoadFail(err);
						}
					}

					@Override
					public void onAdLoaded(Ad ad) {
						L.i(TAG, "onAdLoaded");
						if (onFacebookAdvancedListener != null) {
							onFacebookAdvancedListener.OnAdLoaded();
						}
						// Binding happens only after the ad has loaded, through the same handler
						// utility the pool path uses.
						UtilLib.getInstance().handlerDoWork(new IHandler() {
							@Override
							public void doWork() {
								L.d(TAG, "onAdLoaded > fill & show Ads "
										+ System.currentTimeMillis());
								LayoutInflater inflater = LayoutInflater
										.from(activity);
								final RelativeLayout adLayout = (adViewFacebook == null) ? (RelativeLayout) inflater
										.inflate(
												R.layout.facebook_advanced_layout_100dp,
												layoutContainer, false)
										: adViewFacebook;

								try {
									fillDataBanner(activity, nativeAd,
											adLayout, layoutContainer,
											facebookAdvancedOptions);
								} catch (Exception e) {
									e.printStackTrace();
									FirebaseUtils.logCrash((activity != null? activity.getClass().getSimpleName(): "Activity: ") ,e.getMessage());
								}
							}
						});
					}

					@Override
					public void onAdClicked(Ad ad) {

					}

					@Override
					public void onLoggingImpression(Ad ad) {

					}
				});
				// The ad is stored under its key right after loadAd, before the load result
				// arrives, so destroy can release it even while it is still loading.
				nativeAd.loadAd();
				if (keyManager != null && keyManager.length() > 0) {
					// An earlier ad under the same key is freed.
					NativeBannerAd oldAd = nativeBannerAdHashMap.put(keyManager, nativeAd);
					// put returns the value it displaced, so one call both stores the new ad and
					// finds the older one; unregisterView runs before destroy to detach the old ad
					// from its bound views.
					if (oldAd != null) {
						oldAd.unregisterView();
						oldAd.destroy();
					}
					L.d(TAG, "Add keyManager = " + keyManager
							+ " nativeBannerAdHashMap.size = "
							+ nativeBannerAdHashMap.size());
				}

			} else {

				// Same flow as the banner branch, but with NativeAd and fillData, which also bind
				// a MediaView.
				final NativeAd nativeAd = new NativeAd(activity, unId);
				nativeAd.setAdListener(new NativeAdListener() {
					@Override
					public void onMediaDownloaded(Ad ad) {
						L.i(TAG, ">> onMediaDownloaded");

					}

					@Override
					public void onError(Ad ad, AdError adError) {
						String err = adError.getErrorMessage();
						L.e(TAG, "reloadAds onError = " + err
								+ ";errorCode = " + adError.getErrorCode());
						if (onFacebookAdvancedListener != null) {
							onFacebookAdvancedListener.OnAdLoadFail(err);
						}
					}

					@Override
					public void onAdLoaded(Ad ad) {
						L.i(TAG, "onAdLoaded");
						if (onFacebookAdvancedListener != null) {
							onFacebookAdvancedListener.OnAdLoaded();
						}
						UtilLib.getInstance().handlerDoWork(new IHandler() {
							@Override
							public void doWork() {
								L.d(TAG, "onAdLoaded > fill & show Ads "
										+ System.currentTimeMillis());
								LayoutInflater inflater = LayoutInflater
										.from(activity);
								final RelativeLayout adLayout = (adViewFacebook == null) ? (RelativeLayout) inflater
										.inflate(
												R.layout.facebook_advanced_layout_300dp,
												layoutContainer, false)
										: adViewFacebook;

								try {
									fillData(activity, nativeAd,
											adSizeAdvanced, adLayout,
											layoutContainer,
											facebookAdvancedOptions);
								} catch (Exception e) {
									e.printStackTrace();
									FirebaseUtils.logCrash((activity != null? activity.getClass().getSimpleName(): "Activity: ") ,e.getMessage());
								}
							}
						});
					}

					@Override
					public void onAdClicked(Ad ad) {

					}

					@Override
					public void onLoggingImpression(Ad ad) {

					}
				});
				nativeAd.loadAd();
				if (keyManager != null && keyManager.length() > 0) {
					// An earlier ad under the same key is freed.
					NativeAd oldAd = nativeAdHashMap.put(keyManager, nativeAd);
					if (oldAd != null) {
						oldAd.unregisterView();
						oldAd.destroy();
					}
					L.d(TAG, "Add keyManager = " + keyManager
							+ " nativeAdHashMap.size = "
							+ nativeAdHashMap.size());
				}
			}

			// Only the direct paths reach this point. A missing pool, either never started or
			// dropped after an error, is started with unId as its placement and the last pool
			// size, which readies the fast path for later HEIGHT_300DP calls.
			if (nativeAdsManager == null) {
				loadFacebookStack(activity, unId, mNumRequests);
			}
		}
		
	}

	/**
	 * Makes adView the only child of container, adds an AdChoices view, makes sure a MediaView
	 * exists, copies the ad's texts, applies the options and registers clicks. If the layout lacks
	 * any view other than the media view, a NullPointerException follows, which the callers in
	 * reloadAds catch and log.
	 */
	private void fillData(Activity activity, NativeAd nativeAd,
			AdSizeAdvanced adSizeAdvanced, RelativeLayout adView,
			LinearLayout container, FacebookAdvancedOptions facebookAdvancedOptions) throws NullPointerException {
		// Create native UI using the ad metadata.
		if (adView == null) {
			return;
		}
		// Clears any earlier registration of this ad before it is registered again at the end of
		// the method.
		nativeAd.unregisterView();
		// Removing all children leaves the ad as the container's single view, so repeated reloads
		// replace earlier ads rather than stacking them.
		container.removeAllViews();
		try {
			container.addView(adView);
		} catch (IllegalStateException e) {
			// The ad view already has a parent.
			ViewParent parent = adView.getParent();
			// A caller-supplied adViewFacebook may still sit in another parent, so it is detached
			// and added again. If it has no parent, the exception is swallowed and the view stays
			// out of the container.
			if (parent != null) {
				L.d(TAG, "FACEBOOK: Fill Data: has Parent ");
				((ViewGroup) parent).removeView(adView);
				container.addView(adView);
			}
		}
		LinearLayout adChoicesContainer = adView
				.findViewById(R.id.ad_choices_container);
		// AdChoices is added only if the layout defines ad_choices_container; old children are
		// removed first so that repeated fills show a single AdChoices view.
		if (adChoicesContainer != null) {
			AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd,
					true);
			adChoicesContainer.removeAllViews();
			adChoicesContainer.addView(adChoicesView);
		}

		// Banner Ad Container
		RelativeLayout mainView = adView
				.findViewById(R.id.mainView);
		AdIconView nativeAdIcon = adView
				.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = adView
				.findViewById(R.id.native_ad_title);

		MediaView nativeAdMedia = null;
		if (adView.findViewById(R.id.native_ad_media) != null) {
			nativeAdMedia = adView
					.findViewById(R.id.native_ad_media);
		}
		// Layouts without native_ad_media get a MediaView built in code, 140dp tall with
		// wrap-content width, carrying the same id. A later fill of the same adView therefore
		// finds and reuses it instead of adding another.
		if (nativeAdMedia == null) {
			L.d(TAG, ">>>>>> nativeAdMedia is NULL");
			nativeAdMedia = new MediaView(activity);
			int height = (int) ExtraUtils.convertDpToPixel(140, activity);
			LinearLayout.LayoutParams layoutParamsNaMedia = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					height);
			nativeAdMedia.setLayoutParams(layoutParamsNaMedia);
			nativeAdMedia.setId(R.id.native_ad_media);
			nativeAdMedia.setGravity(Gravity.CENTER);
			// For HEIGHT_300DP the media goes into linear_root_media, replacing its children, when
			// that holder exists; otherwise it is appended to adView itself.
			if (adView.findViewById(R.id.linear_root_media) != null && adSizeAdvanced == AdSizeAdvanced.HEIGHT_300DP) {
				LinearLayout linearRootMedia = adView
						.findViewById(R.id.linear_root_media);
				linearRootMedia.removeAllViews();
				linearRootMedia.addView(nativeAdMedia);
			} else {
				adView.addView(nativeAdMedia);
			}
		}
		nativeAdMedia.setVisibility(View.VISIBLE);

		TextView nativeAdSocialContext = adView
				.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = adView
				.findViewById(R.id.native_ad_body);
		TextView nativeAdCallToAction = adView
				.findViewById(R.id.native_ad_call_to_action);
		TextView sponsoredLabel = adView
				.findViewById(R.id.sponsored_label);

		nativeAdTitle.setText(nativeAd.getAdvertiserName());
		nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
		nativeAdBody.setText(nativeAd.getAdBodyText());
		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

		// A zero from any color getter means "not set" and keeps the layout's own color. For
		// example, getTitleTextColor returning 0xFF000000 paints the title opaque black, while 0
		// leaves it unchanged, so fully transparent (0) cannot be requested.
		if (facebookAdvancedOptions != null) {
			int bgView = facebookAdvancedOptions.getBackgroundView();
			if (bgView != 0) {
				mainView.setBackgroundColor(bgView);
			}
			int titleTextColor = facebookAdvancedOptions.getTitleTextColor();
			if (titleTextColor != 0) {
				nativeAdTitle.setTextColor(titleTextColor);
			}
			int socialTextColor = facebookAdvancedOptions.getSocialTextColor();
			if (socialTextColor != 0) {
				nativeAdSocialContext.setTextColor(socialTextColor);
			}
			// A null selector keeps the button's background from the layout.
			Drawable selectorButton = facebookAdvancedOptions
					.getSelectorButton();
			if (selectorButton != null) {

				ExtraUtils.setBackgroundDrawable(nativeAdCallToAction,
						selectorButton);
			}
			int buttonTextColor = facebookAdvancedOptions.getButtonTextColor();
			if (buttonTextColor != 0) {
				nativeAdCallToAction.setTextColor(buttonTextColor);
			}
		}

		// Register the title, CTA button, icon and media to listen for clicks.
		List<View> clickableViews = new ArrayList<View>();
		// Title, button, icon and media are the views passed as clickable; body and social text
		// are bound as text only and left out of this list.
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		clickableViews.add(nativeAdIcon);
		clickableViews.add(nativeAdMedia);
		nativeAd.registerViewForInteraction(adView, nativeAdMedia,
				nativeAdIcon, clickableViews);
		L.d(TAG, "Fill Data: DONE");
	}

	/**
	 * Banner variant of fillData, with the same container, AdChoices and option handling but no
	 * MediaView; the icon is the only image view registered with the ad.
	 */
	private void fillDataBanner(Activity activity, NativeBannerAd nativeAd,
			RelativeLayout adView, LinearLayout container, FacebookAdvancedOptions facebookAdvancedOptions) throws NullPointerException {
		// Create native UI using the ad metadata.
		if (adView == null) {
			return;
		}
		// Clears any earlier registration so that registerViewForInteraction below binds this ad
		// fresh.
		nativeAd.unregisterView();
		container.removeAllViews();
		try {
			container.addView(adView);
		} catch (IllegalStateException e) {
			// The ad view already has a parent.
			ViewParent parent = adView.getParent();
			if (parent != null) {
				L.d(TAG, "FACEBOOK: Fill Data: has Parent ");
				((ViewGroup) parent).removeView(adView);
				container.addView(adView);
			}
		}
		LinearLayout adChoicesContainer = adView
				.findViewById(R.id.ad_choices_container);
		if (adChoicesContainer != null) {
			AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd,
					true);
			adChoicesContainer.removeAllViews();
			adChoicesContainer.addView(adChoicesView);
		}

		// Banner Ad Container
		RelativeLayout mainView = adView
				.findViewById(R.id.mainView);
		AdIconView nativeAdIcon = adView
				.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = adView
				.findViewById(R.id.native_ad_title);

		TextView nativeAdSocialContext = adView
				.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = adView
				.findViewById(R.id.native_ad_body);
		TextView nativeAdCallToAction = adView
				.findViewById(R.id.native_ad_call_to_action);
		TextView sponsoredLabel = adView
				.findViewById(R.id.sponsored_label);

		nativeAdTitle.setText(nativeAd.getAdvertiserName());
		nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
		nativeAdBody.setText(nativeAd.getAdBodyText());
		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

		// Options follow the same rule as in fillData: zero colors and a null selector leave the
		// layout unchanged.
		if (facebookAdvancedOptions != null) {
			int bgView = facebookAdvancedOptions.getBackgroundView();
			if (bgView != 0) {
				mainView.setBackgroundColor(bgView);
			}
			int titleTextColor = facebookAdvancedOptions.getTitleTextColor();
			if (titleTextColor != 0) {
				nativeAdTitle.setTextColor(titleTextColor);
			}
			int socialTextColor = facebookAdvancedOptions.getSocialTextColor();
			if (socialTextColor != 0) {
				nativeAdSocialContext.setTextColor(socialTextColor);
			}
			Drawable selectorButton = facebookAdvancedOptions
					.getSelectorButton();
			if (selectorButton != null) {

				ExtraUtils.setBackgroundDrawable(nativeAdCallToAction,
						selectorButton);
			}
			int buttonTextColor = facebookAdvancedOptions.getButtonTextColor();
			if (buttonTextColor != 0) {
				nativeAdCallToAction.setTextColor(buttonTextColor);
			}
		}

		// Register the title, CTA button and icon to listen for clicks.
		List<View> clickableViews = new ArrayList<View>();
		// Title, button and icon are the clickable views; this registerViewForInteraction overload
		// takes no media view.
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		clickableViews.add(nativeAdIcon);
		nativeAd.registerViewForInteraction(adView,nativeAdIcon,
				clickableViews);
		L.d(TAG, "Fill Data: DONE");
	}

	// Destroy the ads stored under keyManager
	public void destroy(String keyManager) {
		// Releases both a NativeAd and a NativeBannerAd stored under the key, since the maps are
		// separate. An unknown or null key does nothing, and the key can be reused by a later
		// reloadAds.
		NativeAd nativeAd = nativeAdHashMap.get(keyManager);

		if (nativeAd != null) {
			nativeAdHashMap.remove(keyManager);
			// Removed from the map before release, so a later reloadAds under this key does not
			// destroy this ad a second time.
			nativeAd.unregisterView();
			nativeAd.destroy();

			L.i(TAG, "destroy keyManager = " + keyManager + " \t nativeAdHashMap.size = " + nativeAdHashMap.size());
		}

		NativeBannerAd nativeBannerAd = nativeBannerAdHashMap.get(keyManager);
		if (nativeBannerAd != null) {
			nativeBannerAdHashMap.remove(keyManager);
			nativeBannerAd.unregisterView();
			nativeBannerAd.destroy();
			L.i(TAG, "destroy keyManager = " + keyManager + " \t nativeBannerAdHashMap.size = " + nativeBannerAdHashMap.size());
		}
	}

	public OnFacebookTimeOutListener getOnFacebookTimeOutListener() {
		return onFacebookTimeOutListener;
	}

	/**
	 * Replaces any earlier listener; passing null clears it.
	 */
	public void setOnFacebookTimeOutListener(OnFacebookTimeOutListener onFacebookTimeOutListener) {
		this.onFacebookTimeOutListener = onFacebookTimeOutListener;
	}
}
