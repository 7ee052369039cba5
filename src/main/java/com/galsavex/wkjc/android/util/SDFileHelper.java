/*
 * savePicture only queues a Glide load; the write, the scan broadcast and the toast all happen
 * later in Glide's callback, so the file does not exist yet when savePicture returns. A failed
 * load and a failed write end in the same 保存失败 toast.
 */
package com.galsavex.wkjc.android.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves an image into the device's pictures folder and tells the media scanner, so galleries
 * (and the image picker) see it.
 */
public class SDFileHelper {
    private final Context context;

    public SDFileHelper(Context context) {
        this.context = context;
    }

    /**
     * Loads the image at url through Glide, writes it as JPEG named fileName and toasts the
     * outcome.
     */
    public void savePicture(final String fileName, String url) {
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // FileOutputStream replaces any existing file with this name.
                File file = new File(dir, fileName);
                try {
                    // The result of mkdirs is not checked; if the folder is missing, the stream
                    // constructor throws FileNotFoundException, which the IOException catch
                    // reports.
                    dir.mkdirs();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        // The output is always JPEG at full quality, whatever extension fileName
                        // has.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } finally {
                        // Closing in finally releases the file even if compress throws.
                        out.close();
                    }
                } catch (IOException e) {
                    ToastUtils.showShort("保存失败");
                    // Returning here skips the scan broadcast and the success toast.
                    return;
                }
                // Sent only after the stream is closed, so the scanner reads a complete file.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                ToastUtils.showShort("图片已保存至" + file.getAbsolutePath());
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                ToastUtils.showShort("保存失败");
            }
        });
    }
}
