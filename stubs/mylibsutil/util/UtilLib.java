// Stand-in for the maker's utility library (mylibsutil), which no registry serves: permissions,
// sharing, store pages, touch listeners, network state, main-thread and background work.
package mylibsutil.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IGetAsyncTaskLoader;
import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.myinterface.OnCustomTouchListener;

public class UtilLib {
    private static final float PRESSED_SCALE = 0.9f;
    private static UtilLib instance;
    private final Random random = new Random();

    public static UtilLib getInstance() {
        if (instance == null) {
            instance = new UtilLib();
        }
        return instance;
    }

    /**
     * True when the permission is granted; otherwise asks for it with the request code, whose
     * answer reaches the activity's onRequestPermissionsResult, and returns false.
     */
    public boolean isPermissionAllow(Activity activity, int requestCode, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    public void showDialogShare(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public void showDetailApp(Activity activity, String packageName) {
        ExtraUtils.openMarket(activity, packageName);
    }

    public void nextMyListAppOnGooglePlay(Activity activity, String developer) {
        ExtraUtils.openStore(activity, "search?q=pub:" + developer);
    }

    /**
     * The view shrinks while pressed and clicks when released inside itself.
     */
    public void setOnCustomTouchViewScale(View view, OnCustomClickListener listener) {
        setScaleTouch(view, listener, true);
    }

    /**
     * As setOnCustomTouchViewScale, but leaves the moves of a gesture to the parent, so a scroll
     * view around the view still scrolls.
     */
    public void setOnCustomTouchViewScaleNotOther(View view, OnCustomClickListener listener) {
        setScaleTouch(view, listener, false);
    }

    private void setScaleTouch(View view, final OnCustomClickListener listener, final boolean handleOther) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        setScale(v, PRESSED_SCALE);
                        return true;
                    case MotionEvent.ACTION_UP:
                        setScale(v, 1f);
                        if (isInside(v, event)) {
                            listener.OnCustomClick(v, event);
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        setScale(v, 1f);
                        return true;
                    default:
                        return handleOther;
                }
            }
        });
    }

    /**
     * Down, up inside the view, a move out of it, and everything else go to their own callbacks.
     */
    public void setOnCustomTouchView(View view, final OnCustomTouchListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    listener.OnCustomTouchDown(v, event);
                } else if (action == MotionEvent.ACTION_UP && isInside(v, event)) {
                    listener.OnCustomTouchUp(v, event);
                } else if (action == MotionEvent.ACTION_MOVE && !isInside(v, event)) {
                    listener.OnCustomTouchMoveOut(v, event);
                } else {
                    listener.OnCustomTouchOther(v, event);
                }
                return true;
            }
        });
    }

    private static void setScale(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    private static boolean isInside(View view, MotionEvent event) {
        return event.getX() >= 0 && event.getY() >= 0 && event.getX() <= view.getWidth() && event.getY() <= view.getHeight();
    }

    public boolean haveNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void handlerDoWork(IHandler handler) {
        handlerDelay(handler, 0);
    }

    public void handlerDelay(final IHandler handler, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.doWork();
            }
        }, delayMillis);
    }

    public void doBackGround(IDoBackGround doBackGround, IGetAsyncTaskLoader callback) {
        AsyncTaskLoader loader = new AsyncTaskLoader(doBackGround);
        callback.OnAsyncCallBackReady(loader);
        loader.execute();
    }

    /**
     * A random number from min to max, both included.
     */
    public int getRandomIndex(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
