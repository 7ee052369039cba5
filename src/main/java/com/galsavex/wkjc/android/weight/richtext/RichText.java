package com.galsavex.wkjc.android.weight.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView that shows an HTML string. Its images are loaded with Glide, scaled to the view's
 * width, and report clicks with the list of all image addresses and the clicked one's index.
 */
public class RichText extends AppCompatTextView {
    private OnRichTextImageClickListener onRichTextImageClickListener;
    private final List<String> imageUrls = new ArrayList<>();

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String html) {
        imageUrls.clear();
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html, imageGetter, null));
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (ImageSpan image : images) {
            final int index = imageUrls.size();
            imageUrls.add(image.getSource());
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onRichTextImageClickListener != null) {
                        onRichTextImageClickListener.imageClicked(imageUrls, index);
                    }
                }
            }, text.getSpanStart(image), text.getSpanEnd(image), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Plain text keeps the default movement, so the row around it still gets its clicks.
        if (images.length > 0) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(text);
    }

    public void setOnRichTextImageClickListener(OnRichTextImageClickListener onRichTextImageClickListener) {
        this.onRichTextImageClickListener = onRichTextImageClickListener;
    }

    /**
     * Hands each image an empty drawable at once and swaps the loaded bitmap in when Glide has it.
     */
    private final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            final LevelListDrawable drawable = new LevelListDrawable();
            drawable.addLevel(0, 0, new ColorDrawable(0));
            drawable.setBounds(0, 0, 0, 0);
            Glide.with(getContext()).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    int width = getWidth() - getPaddingLeft() - getPaddingRight();
                    if (width <= 0) {
                        width = bitmap.getWidth();
                    }
                    drawable.addLevel(1, 1, new BitmapDrawable(getResources(), bitmap));
                    drawable.setLevel(1);
                    drawable.setBounds(0, 0, width, bitmap.getHeight() * width / bitmap.getWidth());
                    // Setting the same text again lays it out with the new image size.
                    setText(getText());
                }
            });
            return drawable;
        }
    };

    public interface OnRichTextImageClickListener {
        void imageClicked(List<String> imageUrlList, int position);
    }
}
