// Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker.bean).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked image.
 */
public class ImageItem implements Serializable {
    /** Absolute path of the image file. */
    public String path;
}
