/*
 * Loads banner images for the youth banner library. Each item passed in must be a BannerBean;
 * Glide fetches its image URL into a center-cropped view.
 */
package com.galsavex.wkjc.android.weight;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galsavex.wkjc.android.bean.BannerBean;
import com.youth.banner.loader.ImageLoader;

public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        /**
         注意：
         返回的图片路径为Object类型，这里传入的是BannerBean，强转后取图片地址
         */

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cast means a path of any other type throws ClassCastException instead of loading.
        Glide.with(context).load(((BannerBean)path).getImg_url()).into(imageView);

    }
}
