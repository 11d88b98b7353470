/*
 * Holds the app-wide constants: storage paths under the public DCIM folder, temp file names, the
 * video size, photo selection limits, intent and bundle keys, shared-preference keys, asset URIs
 * and server paths. Most are compile-time constants, so an initializer that refers to one declared
 * further down still sees its value. ROOT_FOLDER and the paths built from it are instead computed
 * from Environment when the class loads. WIDTH_IMAGE and HEIGHT_IMAGE are the only fields that can
 * be changed.
 */
package com.telletra.WeddingVideoSlide;

import android.Manifest;
import android.os.Environment;

import java.util.Arrays;
import java.util.List;

public class AppConst {
    /**
     * Copied from the build-type field in BuildConfig, so it follows the build; FOLDER_FILTER here
     * and the network setup in GlobalApplication both start from it.
     */
    public static final String SERVER_ENDPOINT = BuildConfig.SERVER_ENDPOINT;
    /**
     * Resolves to the DCIM path, then FOLDER_SAVED_VIDEO, then a trailing slash, so the folders
     * below append names without a separator; FOLDER_SAVED_VIDEO is read before its declaration,
     * which works only because it is a constant literal.
     */
    private static final String ROOT_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + AppConst.FOLDER_SAVED_VIDEO + "/";
    public static final String TEMP_FOLDER = ROOT_FOLDER + "Temp/";
    public static final String MP3_ZING_FOLDER = "ZingMp3";
    public static final String MP3_ZING_FOLDER1 = "Zing MP3";
    /**
     * These temp subfolders have no trailing slash, unlike TEMP_FOLDER, so a file name must be
     * joined to them with its own separator.
     */
    public static final String OUT_VIDEO_TEMP_FOLDER = TEMP_FOLDER + "Video";
    public static final String OUT_IMAGE_TEMP_FOLDER = TEMP_FOLDER + "Image";
    public static final String OUT_AUDIO_TEMP_FOLDER = TEMP_FOLDER + "Audio";
    public static final String OUT_BORDER_TEMP_FOLDER = TEMP_FOLDER + "Border";
    public static final String OUT_FILTER_TEMP_FOLDER = TEMP_FOLDER + "Filter";
    public static final String OUT_EFFECT_TEMP_FOLDER = TEMP_FOLDER + "Effect";
    public static final String OUT_LOOP_MEDIA_TEMP_FOLDER = TEMP_FOLDER + "Loop";
    public static final String OUT_VIDEO_FOLDER = ROOT_FOLDER + "OutVideo";
    /**
     * The .nomedia marker inside TEMP_FOLDER keeps media scanners out of the temp files;
     * NO_MEDIA_NAME is declared later but is a constant literal, so it is already set here.
     */
    public static final String OUR_NO_MEDIA = TEMP_FOLDER + AppConst.NO_MEDIA_NAME;
    /**
     * Fixed-size list from Arrays.asList: elements can be replaced, but adding or removing throws.
     */
    public static final List<String> LIST_PERMISSION_REQUEST = Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    public static final String NO_MEDIA_NAME = ".nomedia";
    //==============================================================================================
    public static final int HEIGHT_VIDEO = 720;
    /**
     * Together with HEIGHT_VIDEO this gives a square 720 by 720 output frame.
     */
    public static final int WIDTH_VIDEO = 720;
    public static final int TOOLBOX_COLUMNS_EFFECT_COUNT = 6;
    public static final int TOOLBOX_COLUMNS_BORDER_COUNT = 6;
    public static final int TOOLBOX_COLUMNS_FILTER_COUNT = 6;
    public static final float DEFAULT_OPACITY = .6f;
    public static final String EFFECT_NONE_NAME = "NONE";
    public static final String EFFECT_LOOP_TEMP = ".EffectLoop";
    public static final String AUDIO_LOOP_TEMP = ".AudioLoop";
    public static final String AUDIO_COPY_TEMP = ".TempAudioCopy";
    public static final String VIDEO_TEMP_NAME = ".VideoTemp";
    public static final String VIDEO_WITH_FILTER_TEMP = ".VideoFilterTemp";
    public static final String VIDEO_WITH_EFFECT_TEMP = ".VideoEffectTemp";
    public static final String VIDEO_WITH_AUDIO_TEMP_NAME = ".VideoTempAudio";
    public static final int DEFAULT_DURATION_SELECT_INDEX = 3;
    public static final int MIN_SIZE_SELECT_PHOTO = 3;
    public static final int MAX_SIZE_SELECT_PHOTO = 60;
    public static final int CURRENT_CROP_VERSION = 2;
    public static final String PACKAGE_NAME_CROP = "com.telletra.photocropeditor";
    public static final String ACTION_INTENT_FILTER_PHOTO_CROP = PACKAGE_NAME_CROP + ".COMPLETED";
    public static final String BUNDLE_KEY_VIDEO_OPEN_FROM_MY_VIDEO = "VIDEO_OPEN_FROM_MY_VIDEO";
    public static final String BUNDLE_KEY_VIDEO_URL = "VIDEO_URL";
    public static final String BUNDLE_KEY_LIST_IMG_PICK = "LIST_IMG_PICK";
    public static final String BUNDLE_KEY_HOME = "BACK_HOME";
    public static final String MESSAGE_SHARE = "Photo create by: ";
    /**
     * Vietnamese counterpart of MESSAGE_SHARE; FORMAT_DATE_VN below is likewise the day-first form
     * of FORMAT_DATE_DEFAULT.
     */
    public static final String MESSAGE_SHARE_VI = "Ảnh được tạo bởi: ";
    /**
     * Like every FULL_ASSET_ value, an asset URI built from ASSETS, which is declared later but
     * inlined as a constant.
     */
    public static final String FULL_ASSET_EFFECT0_THUMB = AppConst.ASSETS + "/effect/thumb/thumb0.png";
    public static final String EFFECT_DEFAULT_NAME = "effect0.mp4";
    public static final String FULL_ASSET_EFFECT0_VIDEO = AppConst.ASSETS + "/effect/video/" + EFFECT_DEFAULT_NAME;
    /**
     * Relative path without the ASSETS prefix, unlike FULL_ASSET_EFFECT0_VIDEO.
     */
    public static final String ASSET_FOLDER_EFFECT_VIDEO_NAME = AppConst.ASSET_FOLDER_EFFECT_NAME + "/video";
    /**
     * Kept as a String, so callers must parse it to use it as a number.
     */
    public static final String DEFAULT_INTERVAL_IMAGE = "2";
    public static final int NUMBER_START_IMAGE = 1;
    public static final String FORMAT_DATE_DEFAULT = "yyyy/MM/dd";
    public static final String FORMAT_DATE_VN = "dd/MM/yyyy";
    public static final String FOLDER_SAVED_VIDEO = "WeddingVideoSlide";
    public static final String OUT_VIDEO_PREFIX = "Video_";
    /**
     * In SimpleDateFormat patterns hh is the 12-hour field and a the AM/PM marker, so the marker
     * is what tells morning and evening names apart.
     */
    public static final String OUT_VIDEO_NAME_FORMAT = "yyyy_MM_dd_hh_mm_ss_a";
    // SHARE PREPS ================================================================================
    public static final String SHARE_PREFS_LAST_OPEN_APP = "LAST_OPEN_APP";
    public static final String SHARE_PREFS_MORE_APP = "MORE_APP";
    public static final String SHARE_PREFS_JSON_EFFECT = "JSON_EFFECT";
    public static final String SHARE_PREFS_LOCK_EDITOR = "CACHE_LOCK_EDITOR";
    public static final String SHARE_PREFS_CACHE_NAVIGATE_APP = "CACHE_NAVIGATE_APP";
    public static final String SHARF_RELOAD_NAVIGATE_AD = "RELOAD_NAVIGATE_AD";
    public static final String NAME_STORE = "SAMPLE+DEV+STUDIO";
    public static final String BASE_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";
    public static final String BEAUTY_MAKEUP = "com.BestPhotoEditor.CatFace.PhotoEditor";
    public static final String FORMAT_FILTER = ".png";
    public static final String DOT = ".";
    private static final String ASSETS = "file:///android_asset";
    private static final String ASSET_FOLDER_EFFECT_NAME = "effect";
    public static final String FILTER_TEMP_NAME = "Filter.png";
    public static final String ASSET_PREFIX_FILTER_NAME = "filter";
    public static final String ASSET_FOLDER_BORDER_NAME = "overlay_border";
    public static final String FULL_ASSET_FOLDER_BORDER_NAME = ASSETS + "/" + ASSET_FOLDER_BORDER_NAME;
    public static final String ASSET_FILTER_NAME = "filter_video";
    public static final String FULL_ASSET_FOLDER_FILTER_NAME = ASSETS + "/" + ASSET_FILTER_NAME;
    private static final String FULL_ASSET_FOLDER_EFFECT_FOLDER = ASSETS + "/" + ASSET_FOLDER_EFFECT_NAME;
    public static final String MEDIA_TEXT_TEMP = "MY_LIST.txt";
    public static final String FOLDER_THEME = "overlay_border";
    /**
     * SERVER_ENDPOINT already ends with a slash, so no separator is added here.
     */
    public static final String FOLDER_FILTER = SERVER_ENDPOINT + "App/VideoEditor/Filter/";
    public static final String FORMAT_OUT_IMAGE = ".jpg";
    public static final String PREFIX_OUT_IMAGE = ".Image";
    /**
     * Relative to the server root, unlike FOLDER_FILTER, which already includes SERVER_ENDPOINT.
     */
    public static final String URL_STICKER = "App/PhotoEditor/Stickers/WeddingVideoSlide_BESTFREE_Stickers.php";
    public static final int HOUR_EVERY_CHECK_OPEN_APP_INTERVAL = 24;
    public static final int PUSH_NO_LONGER_USER_DAY = 3;
    public static final String ANALYTICS_TRACKING_ID = "UA-XXXXXXXX-X";
    public static final int IGNORE_PERCENT_LOOP = 5;
    public static final int NUM_REQUEST_FB_AD_FIRST = 3;

    /**
     * Writable, so any code can change the image size that later readers see; it starts equal to
     * the video size.
     */
    public static int WIDTH_IMAGE = 720;
    public static int HEIGHT_IMAGE = 720;
}
