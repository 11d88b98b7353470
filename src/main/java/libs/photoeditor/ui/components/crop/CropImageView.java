/*
 * Holds one decoded bitmap and the current options, and uses getCropRect for both drawing and
 * cropping. onDraw fits the bitmap into the view and maps the rectangle through the same matrix to
 * draw the frame, while getCroppedImageAsync cuts that rectangle out of the bitmap in pixel
 * coordinates, so the frame marks what will be cut. setOptions keeps the caller's options object,
 * and rotateImage replaces the bitmap, so later draws and crops use the turned image.
 */
package libs.photoeditor.ui.components.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows an image fitted to the view with the frame of what will be cropped, and crops it: the whole
 * image when the ratio is free, else the largest centred rectangle of the ratio, an oval of it for
 * CIRCULAR.
 */
public class CropImageView extends View {
    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private CropImageViewOptions options = new CropImageViewOptions();
    private OnCropListener onCropListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        // A 2 dp frame line: at density 3 it is 6 pixels wide.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnCropListener(OnCropListener onCropListener) {
        this.onCropListener = onCropListener;
    }

    /**
     * Decodes the image file that the uri names; an unreadable file leaves the view empty.
     */
    public void setImageUri(Uri uri) {
        bitmap = BitmapFactory.decodeFile(uri.getPath());
        invalidate();
    }

    public void setOptions(CropImageViewOptions options) {
        this.options = options;
        invalidate();
    }

    /**
     * Turns the image itself, so the frame and the crop follow the turned image.
     */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A turn of 90 makes a 400 by 300 bitmap 300 by 400, and getCropRect then works from the
        // new size.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        invalidate();
    }

    private Rect getCropRect() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (!options.fixAspectRatio) {
            return new Rect(0, 0, width, height);
        }
        int ratioWidth = options.aspectRatio.first;
        int ratioHeight = options.aspectRatio.second;
        int cropWidth = width;
        int cropHeight = height;
        // Cross-multiplying in long compares the image's shape with the ratio without dividing.
        // With 400 by 300 at 1:1, 400 > 300, so the width shrinks to 300 and the rect is (50, 0,
        // 350, 300). With 300 by 400 at 16:9 the width stays and the height becomes 300 * 9 / 16 =
        // 168, with top 116.
        if ((long) width * ratioHeight > (long) height * ratioWidth) {
            cropWidth = height * ratioWidth / ratioHeight;
        } else {
            cropHeight = width * ratioHeight / ratioWidth;
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        return new Rect(left, top, left + cropWidth, top + cropHeight);
    }

    /**
     * Crops off the main thread and hands the result, null without an image, to the listener on
     * the main thread.
     */
    public void getCroppedImageAsync() {
        // Bitmap, rectangle and shape are read on the calling thread, so a rotation or an option
        // change during the crop does not affect it.
        final Bitmap source = bitmap;
        final Rect rect = source == null ? null : getCropRect();
        final boolean oval = options.cropShape == CropPreset.CIRCULAR;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap result = source == null ? null : crop(source, rect, oval);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onCropListener.OnCropComplete(result);
                    }
                });
            }
        }).start();
    }

    private static Bitmap crop(Bitmap source, Rect rect, boolean oval) {
        Bitmap result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        RectF target = new RectF(0, 0, rect.width(), rect.height());
        // For an oval, the oval is painted first and SRC_IN then keeps the image only where the
        // oval lies, leaving the corners transparent in the ARGB_8888 result.
        if (oval) {
            canvas.drawOval(target, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(source, rect, target, paint);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // Fit scale: a 1000 by 500 view with a 400 by 300 image gives min(2.5, 1.67) = 1.67, so
        // the image fills the height and is centred with about 167 pixels on each side.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        canvas.drawBitmap(bitmap, matrix, imagePaint);
        RectF frame = new RectF(getCropRect());
        matrix.mapRect(frame);
        if (options.cropShape == CropPreset.CIRCULAR) {
            canvas.drawOval(frame, framePaint);
        } else {
            canvas.drawRect(frame, framePaint);
        }
    }
}
