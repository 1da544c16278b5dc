// Stand-in for an image-crop library's result reader (the crop library is not on Maven Central): reads the cropped image's Uri or the error from the result intent.
package crop;

import android.content.Intent;
import android.net.Uri;

public final class ImageCropHelper {

    public static final String EXTRA_OUTPUT_URI = "crop.OutputUri";
    public static final String EXTRA_ERROR = "crop.Error";

    private ImageCropHelper() {
    }

    public static Uri getOutput(Intent result) {
        return result == null ? null : result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return result == null ? null : (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
