/*
 * An image view that shows one fixed floating picture and slides it sideways in or out.
 * showFloatImage moves it from screenWidth pixels to the right back to its laid-out place while
 * fading from half to full opacity. hideFloatImage does the reverse. isShowFloatView only picks
 * one of the two, so the caller supplies the distance, usually the screen width, and the
 * direction.
 */
package com.galsavex.wkjc.android.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.galsavex.wkjc.android.R;

public class HomeFloatView extends AppCompatImageView {

    public HomeFloatView(Context context) {
        super(context);
        initView();
    }

    public HomeFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setImageResource(R.drawable.suspension_img);
    }

    /**
     * 展示悬浮View相关动画
     *
     * @param screenWidth 水平平移距离
     * @param isShow      是否展示
     */
    public void isShowFloatView(int screenWidth, boolean isShow) {
        if (isShow) {
            showFloatImage(screenWidth);
        } else {
            hideFloatImage(screenWidth);
        }
    }

    /**
     * 展示当前ImageView
     *
     * @param screenWidth 水平平移距离
     */
    public void showFloatImage(int screenWidth) {
        // The offsets are relative to the view's own position, so the slide starts screenWidth
        // pixels to the right and ends at the laid-out spot.
        TranslateAnimation translateAnimation = new TranslateAnimation(screenWidth, 0, 0, 0);
        translateAnimation.setDuration(300);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
        alphaAnimation.setDuration(300);

        // Passing true makes both animations share the set's interpolator, so the movement and the
        // fade stay in step over the same 300 ms.
        AnimationSet animationSet = new AnimationSet(true);
        // Fill-after keeps the final frame. After hiding, the view stays drawn off to the right at
        // half opacity until the show animation runs.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        startAnimation(animationSet);
    }

    /**
     * 隐藏当前ImageView，平移滑出
     *
     * @param screenWidth 水平平移距离
     */
    public void hideFloatImage(int screenWidth) {
        // Moves from the laid-out spot to screenWidth pixels to the right; its visibility and
        // layout position stay as they are.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, screenWidth, 0, 0);
        translateAnimation.setDuration(300);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        alphaAnimation.setDuration(300);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        startAnimation(animationSet);
    }
}
