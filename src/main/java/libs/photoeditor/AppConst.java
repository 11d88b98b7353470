package libs.photoeditor;

import android.os.Environment;

/**
 * TEMP_PHOTO is built once, when the class loads. It ends in "/" so file names can be appended
 * directly.
 */
public class AppConst {
    /**
     * The folder on external storage where the photo editor writes its working files.
     */
    public static final String TEMP_PHOTO = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PhotoEditor/Temp/";
}
