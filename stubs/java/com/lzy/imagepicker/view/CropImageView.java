// Stand-in for the image picker's crop view: only the crop frame shapes that the settings name.
package com.lzy.imagepicker.view;

/**
 * Holds the shapes of the crop frame. This picker does not crop, so the view itself is not
 * rebuilt.
 */
public class CropImageView {

    /**
     * Shape of the crop frame.
     */
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
