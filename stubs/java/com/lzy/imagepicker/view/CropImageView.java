// Stand-in for ImagePicker's CropImageView (com.lzy.imagepicker.view): only its Style.
package com.lzy.imagepicker.view;

/**
 * The picker's crop view; the stand-in keeps only the crop frame shapes.
 */
public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
