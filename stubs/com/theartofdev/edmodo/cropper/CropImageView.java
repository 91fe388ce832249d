// Android-Image-Cropper (not served here): a small working replacement. The app uses no crop view
// of its own, only the crop shape it asks CropImageActivity for.
package com.theartofdev.edmodo.cropper;

/**
 * Holds the crop shapes.
 */
public final class CropImageView {
    private CropImageView() {
    }

    /**
     * The shape of the cropped image: the whole rectangle, or the oval inside it with the corners
     * left transparent.
     */
    public enum CropShape {
        RECTANGLE,
        OVAL
    }
}
