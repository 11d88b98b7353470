/*
 * Loads the image whose file path arrives in the launching intent, shows it in a crop fragment,
 * and lets the user choose a rectangle or oval shape, a fixed or free aspect ratio and 90-degree
 * rotations. It then saves the cropped bitmap to a temporary file and returns that path as the
 * activity result. Control runs from onCreate, which installs a rectangular fragment and builds
 * the ratio strip in the background, to the apply button, which asks the crop view for an async
 * crop. The crop comes back through OnCropComplete, which checks storage permission before
 * startSavePhoto saves and returnActivity finishes. mCurrentFragment and mCropImageViewOptions are
 * shared by all these paths and must survive fragment swaps.
 */
package libs.photoeditor.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import lib.bazookastudio.admanager.AdManager;

import libs.photoeditor.AppConst;
import libs.photoeditor.AppUtils;
import libs.photoeditor.R;
import libs.photoeditor.ui.components.crop.CropFragment;
import libs.photoeditor.ui.components.crop.CropImageViewOptions;
import libs.photoeditor.ui.components.crop.CropPreset;
import libs.photoeditor.ui.components.crop.OnCropListener;

import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IGetAsyncTaskLoader;
import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnAdsListener;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.myinterface.OnCustomTouchListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

import org.andengine.ui.activity.BaseActivity;

public class CropActivity extends BaseActivity implements View.OnClickListener, OnCustomClickListener, OnCropListener {
    /**
     * The value under this key is read as a plain file path, not a URI string, and is wrapped with
     * Uri.fromFile in onCreate.
     */
    public final static String BUNDLE_KEY_URI_CROP = "BUNDLE_KEY_URI_CROP";
    /**
     * Callers read the returned path from the result intent with this constant's value, not with
     * its field name.
     */
    public final static String BUNDLE_KEY_PATH_FILE_CROPPED = "BUNDLE_KEY_PATH_FILE_CROP";
    private static final String TAG = "CropActivity";

    /**
     * Request code used in OnCropComplete and showDenyDialog, and matched in
     * onRequestPermissionsResult so a grant resumes the save.
     */
    private static final int SAVE_PHOTO = 1212;

    /**
     * Replaced by each setMainFragmentByPreset run and also settable through setCurrentFragment;
     * it is null until the first posted fragment work runs, which is why every use is
     * null-checked.
     */
    private CropFragment mCurrentFragment;
    private Uri mCropImageUri;

    private FrameLayout frameCrop;
    private ImageView cropCancel;
    private ImageView cropApply;
    private ImageView cropRec;
    private ImageView cropOval;
    private HorizontalScrollView hRatio;
    private LinearLayout listRatio;
    private LinearLayout btnCustomCrop;
    private LinearLayout cropRotate;
    private ImageView imageRotateCrop;
    private TextView textRotateCrop;
    private LinearLayout layoutAds;

    /**
     * idRatio and defineRatio are parallel arrays: loadRatio loops over idRatio.length and reads
     * defineRatio at the same index, so both must keep the same length and order. For example,
     * index 9 pairs the r_9_16 icon with the label "9 : 16".
     */
    private final int[] idRatio = new int[]{
            R.drawable.r_1_1, R.drawable.r_2_3, R.drawable.r_3_2, R.drawable.r_3_4, R.drawable.r_3_5,
            R.drawable.r_4_3, R.drawable.r_4_5, R.drawable.r_5_3, R.drawable.r_5_4,
            R.drawable.r_9_16, R.drawable.r_10_16,
            R.drawable.r_16_9, R.drawable.r_16_10
    };
    private final Point[] defineRatio = new Point[]{
            new Point(1, 1), new Point(2, 3), new Point(3, 2), new Point(3, 4), new Point(3, 5),
            new Point(4, 3), new Point(4, 5), new Point(5, 3), new Point(5, 4),
            new Point(9, 16), new Point(10, 16),
            new Point(16, 9), new Point(16, 10)
    };

    /**
     * Handed back by doBackGround for the ratio-strip task and kept only so removeAds can cancel
     * it.
     */
    private AsyncTaskLoader asyncTaskLoader;

    /**
     * Holds the last crop from OnCropComplete so startSavePhoto can still reach it after an
     * asynchronous permission grant.
     */
    private Bitmap bitmap;
    /**
     * Set once in onCreate; it is both the file the crop is written to and the path returned to
     * the caller.
     */
    private String pathFileSaveForOtherApp = "";
    /**
     * A single options object shared across fragments: the ratio items and the custom button
     * mutate it in place, and the banner callback hands it to the rebuilt fragment.
     * setCurrentOptions can swap it out.
     */
    private CropImageViewOptions mCropImageViewOptions = new CropImageViewOptions();

    /**
     * Per-instance key built from the current time in milliseconds; the banner is registered under
     * it and destroyed with it in removeAds.
     */
    private String keyManagerAd = System.currentTimeMillis() + "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        // Extras are required. Without them the activity finishes, and setMainFragmentByPreset
        // then adds no fragment because isFinishing() is true.
        if (getIntent().getExtras() != null) {
            final String cropFilePath = getIntent().getStringExtra(BUNDLE_KEY_URI_CROP);
            mCropImageUri = Uri.fromFile(new File(cropFilePath));
            L.d(TAG, "CROP URL: " + cropFilePath);
        } else {
            finish();
        }

        // Must run before the listeners below and before loadRatio's onCompleted, which all use
        // the bound views.
        findId();

        loadRatio();

        // Taps on these five views reach OnCustomClick, which forwards them to onClick for
        // dispatch by view id.
        UtilLib.getInstance().setOnCustomTouchViewScale(cropCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(cropApply, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(cropRec, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(cropOval, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(btnCustomCrop, this);

        // The rotate control gets its own touch handling. It highlights on down and restores the
        // look on move-out or up, and only on up does it rotate by 90 degrees, so four taps bring
        // the image back to its first orientation.
        UtilLib.getInstance().setOnCustomTouchView(cropRotate, new OnCustomTouchListener() {
            @Override
            public void OnCustomTouchDown(View view, MotionEvent event) {
                textRotateCrop.setTextColor(ContextCompat.getColor(CropActivity.this, R.color.rotate_select));
                imageRotateCrop.setBackgroundResource(R.drawable.icon_rotate_crop_select);
            }

            @Override
            public void OnCustomTouchMoveOut(View view, MotionEvent event) {
                textRotateCrop.setTextColor(ContextCompat.getColor(CropActivity.this, R.color.rotate_un_select));
                imageRotateCrop.setBackgroundResource(R.drawable.icon_rotate_crop);
            }

            @Override
            public void OnCustomTouchUp(View view, MotionEvent event) {
                textRotateCrop.setTextColor(ContextCompat.getColor(CropActivity.this, R.color.rotate_un_select));
                imageRotateCrop.setBackgroundResource(R.drawable.icon_rotate_crop);
                if (mCurrentFragment != null) {
                    mCurrentFragment.getCropView().rotateImage(90);
                }
            }

            @Override
            public void OnCustomTouchOther(View view, MotionEvent event) {

            }
        });

        pathFileSaveForOtherApp = AppConst.TEMP_PHOTO + ".cropTmp.png";

        // Starts in rectangle mode. The fragment is created inside posted work, so
        // mCurrentFragment is still null right after this call.
        setMainFragmentByPreset(CropPreset.RECT);

        // The banner is placed in layoutAds under keyManagerAd. On load the fragment is rebuilt,
        // and the captured options are then applied in a separate posted task.
        AdManager.getInstance().createBanner(this, layoutAds, new OnAdsListener() {
            @Override
            public void OnLoaded() {
                // The new fragment takes the shape and ratio that the user has already picked.
                final CropImageViewOptions options = mCropImageViewOptions;
                setMainFragmentByPreset(options.cropShape);
                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        if (mCurrentFragment != null) {
                            mCurrentFragment.setCropImageViewOptions(options);
                        }
                    }
                });
            }

            @Override
            public void OnCloseAds() {

            }

            @Override
            public void OnLoadFail() {

            }
        }, keyManagerAd);
    }

    /**
     * Binds every view field used by this activity. The crop fragment itself is placed later by
     * container id, not through frameCrop.
     */
    private void findId() {
        frameCrop = findViewById(R.id.frameCrop);
        cropCancel = findViewById(R.id.cropCancel);
        cropApply = findViewById(R.id.cropApply);
        cropRec = findViewById(R.id.cropRec);
        cropOval = findViewById(R.id.cropOval);
        imageRotateCrop = findViewById(R.id.imageRotateCrop);
        btnCustomCrop = findViewById(R.id.btnCustomCrop);
        cropRotate = findViewById(R.id.cropRotate);
        textRotateCrop = findViewById(R.id.textRotateCrop);
        hRatio = findViewById(R.id.hRatio);
        listRatio = findViewById(R.id.listRatio);
        layoutAds = findViewById(R.id.linear_layout_ad_crop);
    }

    /**
     * Inflates one item per ratio into a fresh row inside onDoBackGround, before the row is
     * attached to any window. onCompleted then adds the finished row to listRatio. Tapping an item
     * posts work that fixes the ratio: tapping index 2, for example, sets aspectRatio to Pair(3,
     * 2) with fixAspectRatio true, and the options go to the current fragment.
     */
    private void loadRatio() {
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            LinearLayout mLinearLayout;

            @Override
            public void onDoBackGround(boolean isCancelled) {
                final int length = idRatio.length;
                mLinearLayout = (LinearLayout) View.inflate(CropActivity.this, R.layout.layout_linearlayout_crop, null);
                RelativeLayout mRelativeLayout;
                for (int i = 0; i < length; i++) {
                    mRelativeLayout = (RelativeLayout) View.inflate(CropActivity.this, R.layout.item_ratio, null);
                    mRelativeLayout.findViewById(R.id.iconRatio).setBackgroundResource(idRatio[i]);
                    TextView textView = mRelativeLayout.findViewById(R.id.nameRatio);
                    final Point point = defineRatio[i];
                    textView.setText(point.x + " : " + point.y);
                    // Copies the loop index into a final local so each item's listener keeps its
                    // own position.
                    final int index = i;
                    UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(mRelativeLayout, new OnCustomClickListener() {
                        @Override
                        public void OnCustomClick(View view, MotionEvent event) {
                            UtilLib.getInstance().handlerDoWork(new IHandler() {
                                @Override
                                public void doWork() {
                                    Point ratio = defineRatio[index];
                                    // Mutates the shared options rather than a copy, so the chosen
                                    // ratio stays in mCropImageViewOptions for later pushes, such
                                    // as the one made when the banner loads.
                                    mCropImageViewOptions.fixAspectRatio = true;
                                    mCropImageViewOptions.aspectRatio = new Pair<>(ratio.x, ratio.y);
                                    if (mCurrentFragment != null) {
                                        mCurrentFragment.setCropImageViewOptions(mCropImageViewOptions);
                                    }
                                }
                            });
                        }
                    });
                    mLinearLayout.addView(mRelativeLayout);
                }
            }

            @Override
            public void onCompleted() {
                // Adds the whole built row to listRatio as a single child once background building
                // finishes.
                listRatio.addView(mLinearLayout);
            }
        }, new IGetAsyncTaskLoader() {
            @Override
            public void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader) {
                CropActivity.this.asyncTaskLoader = asyncTaskLoader;
            }
        });
    }

    /**
     * Does nothing once the activity is finishing. Otherwise it posts work that creates a new
     * CropFragment for this preset and image, with this activity passed in, and replaces whatever
     * frameCrop holds. mCurrentFragment is assigned before the commit. commitAllowingStateLoss
     * lets the replace go through even after state has been saved, at the cost of it possibly not
     * being restored.
     */
    private void setMainFragmentByPreset(final CropPreset preset) {
        if (!isFinishing()) {
            UtilLib.getInstance().handlerDoWork(new IHandler() {
                @Override
                public void doWork() {
                    final FragmentManager fragmentManager = getSupportFragmentManager();
                    if (fragmentManager != null) {
                        mCurrentFragment = new CropFragment(CropActivity.this, preset, mCropImageUri);
                        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frameCrop, mCurrentFragment).commitAllowingStateLoss();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cropOval) {
            setMainFragmentByPreset(CropPreset.CIRCULAR);
        } else if (id == R.id.cropRec) {
            setMainFragmentByPreset(CropPreset.RECT);
        } else if (id == R.id.cropApply) {
            if (mCurrentFragment != null) {
                mCurrentFragment.getCropView().getCroppedImageAsync();
            }
        } else if (id == R.id.cropCancel) {
            onBackPressed();
        } else if (id == R.id.btnCustomCrop) {
            mCropImageViewOptions.fixAspectRatio = false;
            if (mCurrentFragment != null) {
                mCurrentFragment.setCropImageViewOptions(mCropImageViewOptions);
            }
        }
    }

    /**
     * Rechecks the permission itself rather than reading grantResults. On denial, a false
     * shouldShowRequestPermissionRationale sends the user to the settings dialog; otherwise the
     * deny dialog offers to ask again. Other request codes are ignored.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case SAVE_PHOTO:
                if (AppUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startSavePhoto();
                } else {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        openAppSettings();
                    } else {
                        showDenyDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE, SAVE_PHOTO);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The positive button asks again with the same name and code, so the answer comes back to
     * onRequestPermissionsResult. The negative button does nothing, leaving the screen open and
     * unsaved.
     */
    private void showDenyDialog(final String permissionName, final int REQUEST_CODE) {
        AppUtils.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.requestPermission(CropActivity.this, permissionName, REQUEST_CODE);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * The positive button opens this package's system settings page. Nothing here retries the save
     * on return; the user must press apply again.
     */
    private void openAppSettings() {
        AppUtils.showRememberDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                ExtraUtils.openAppSettings(CropActivity.this, getPackageName());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });
    }


    /**
     * Posts work that writes bitmap to pathFileSaveForOtherApp; if writing fails it shows a toast
     * and stays on this screen. After a successful save, a random index of 0 takes the ad branch
     * and any other value returns at once. When isShowInterstitialFacebook() is true, the result
     * is returned and the activity finished first, and the interstitial is requested 700 ms later.
     */
    public void startSavePhoto() {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                if (ExtraUtils.saveBitmapToJPG(bitmap, pathFileSaveForOtherApp)) {
                    if(UtilLib.getInstance().getRandomIndex(0, 3) == 0) {
                        if (AdManager.getInstance().isShowInterstitialFacebook()) {
                            returnActivity();
                            UtilLib.getInstance().handlerDelay(new IHandler() {
                                @Override
                                public void doWork() {
                                    AdManager.getInstance().showInterstitialAd(new OnAdsListener() {
                                        @Override
                                        public void OnLoaded() {

                                        }

                                        @Override
                                        public void OnCloseAds() {

                                        }

                                        @Override
                                        public void OnLoadFail() {

                                        }
                                    });
                                }
                            }, 700);
                        } else {
                            // On this branch the result is returned when the ad closes, or at
                            // once when the ad fails to load.
                            AdManager.getInstance().showInterstitialAd(new OnAdsListener() {
                                @Override
                                public void OnLoaded() {

                                }

                                @Override
                                public void OnCloseAds() {
                                    returnActivity();
                                }

                                @Override
                                public void OnLoadFail() {
                                    returnActivity();
                                }
                            });

                        }
                    }else {
                        returnActivity();
                    }
                    L.e("TAG", "save crop = " + pathFileSaveForOtherApp);
                } else {
                    T.show(R.string.error_save_image);
                }
            }
        });
    }

    /**
     * Destroys the banner and cancels the ratio loader before setting RESULT_OK with the saved
     * path and finishing.
     */
    private void returnActivity() {
        removeAds();
        Intent intent = new Intent();
        intent.putExtra(BUNDLE_KEY_PATH_FILE_CROPPED, pathFileSaveForOtherApp);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Bridges the custom touch callback to onClick so both paths share one id dispatch.
     */
    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        onClick(v);
    }

    /**
     * A null bitmap ends the screen with RESULT_CANCELED and no data. Otherwise the bitmap is
     * kept, and the save either starts now or waits for the permission result under SAVE_PHOTO.
     */
    @Override
    public void OnCropComplete(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            if (AppUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startSavePhoto();
            } else {
                AppUtils.requestPermission(CropActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, SAVE_PHOTO);
            }
        }
    }

    /**
     * Lets other code replace the active fragment reference; setMainFragmentByPreset also
     * overwrites it on every preset change.
     */
    public void setCurrentFragment(CropFragment fragment) {
        mCurrentFragment = fragment;
    }

    /**
     * Replaces the shared options object, so later ratio taps and the banner rebuild use the new
     * instance.
     */
    public void setCurrentOptions(CropImageViewOptions options) {
        mCropImageViewOptions = options;
    }

    /**
     * Covers exits that skip returnActivity, such as cancel or back, so the banner and loader are
     * still cleaned up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeAds();
    }

    /**
     * Nulling asyncTaskLoader means a second call, from returnActivity followed by onDestroy,
     * skips the cancel.
     */
    private void removeAds() {
        AdManager.getInstance().destroy(keyManagerAd);
        if (asyncTaskLoader != null) {
            asyncTaskLoader.cancel(true);
        }
        asyncTaskLoader = null;
    }

}
