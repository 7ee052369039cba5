/*
 * Bridges the image picker library to Glide. Both the grid thumbnail and the preview load a local
 * file path, show plain white while loading or on failure, and cache original and transformed
 * images on disk.
 */
package com.galsavex.wkjc.android.weight;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.galsavex.wkjc.android.R;

import java.io.File;

public class GlideImageLoader implements ImageLoader {


    /**
     * The path is wrapped as a file Uri, so it must be a local filesystem path, not a web URL.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        //显示图片的设置
        Glide.with(activity)								//配置上下文
                .load(Uri.fromFile(new File(path)))			//设置图片路径
                .error(R.color.white)				//设置错误图片
                .placeholder(R.color.white)        //设置占位图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Identical to displayImage, so previews use the same loading, fallback and cache settings.
     */
    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        //显示图片的设置
        Glide.with(activity)								//配置上下文
                .load(Uri.fromFile(new File(path)))			//设置图片路径
                .error(R.color.white)				//设置错误图片
                .placeholder(R.color.white)        //设置占位图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }
}
