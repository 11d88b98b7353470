package libs.photoeditor.ui.components.crop;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import libs.photoeditor.R;
import libs.photoeditor.ui.activity.CropActivity;

/**
 * Shows the image of the uri in a crop view with the preset's shape and a free ratio. Once its view
 * exists it is the activity's current fragment, and its options are the ones the activity changes.
 */
public class CropFragment extends Fragment {
    private CropActivity cropActivity;
    private CropPreset preset;
    private Uri imageUri;
    private CropImageView cropView;
    private CropImageViewOptions options = new CropImageViewOptions();

    public CropFragment(CropActivity cropActivity, CropPreset preset, Uri imageUri) {
        this.cropActivity = cropActivity;
        this.preset = preset;
        this.imageUri = imageUri;
        // The shape is the preset from the start, before any options are passed in.
        options.cropShape = preset;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cropView = (CropImageView) inflater.inflate(R.layout.fragment_crop, container, false);
        cropView.setOnCropListener(cropActivity);
        cropView.setImageUri(imageUri);
        cropView.setOptions(options);
        // The fragment becomes current only here, after cropView is set, so getCropView never
        // returns null through the activity.
        cropActivity.setCurrentFragment(this);
        cropActivity.setCurrentOptions(options);
        return cropView;
    }

    public CropImageView getCropView() {
        return cropView;
    }

    /**
     * Takes the options' ratio; the shape stays this fragment's preset.
     */
    public void setCropImageViewOptions(CropImageViewOptions options) {
        // The object passed in is itself changed: its shape is overwritten with the preset.
        options.cropShape = preset;
        this.options = options;
        // Before the view exists, the options are only kept, and onCreateView applies them.
        if (cropView != null) {
            cropView.setOptions(options);
        }
    }
}
