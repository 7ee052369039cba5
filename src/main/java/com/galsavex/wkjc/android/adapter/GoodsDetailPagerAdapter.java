/*
 * Pages through a product's banner. Entries of type 0 become center-cropped images, and any other
 * type becomes a GSY video player whose cover is the entry's artwork and whose source URL is its
 * thumb. The player, OrientationUtils and isPlay fields describe the most recently created video
 * page, and their getters let the host screen work with that player. Orientation handling stays
 * disabled until a video reports prepared. The Context passed in must be an Activity, because it
 * is cast when a video page is built.
 */
package com.galsavex.wkjc.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galsavex.wkjc.android.bean.GoodsDetailBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailPagerAdapter extends PagerAdapter {

    /**
     * Null until the first video page is instantiated. After that it holds the last video player
     * created, not necessarily the one on screen.
     */
    private StandardGSYVideoPlayer player;
    private OrientationUtils orientationUtils;
    /**
     * Set to true by onPrepared of any video page; nothing in this class sets it back to false.
     */
    private boolean isPlay;
    private Context context;

    public boolean isPlay() {
        return isPlay;
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    public StandardGSYVideoPlayer getPlayer() {
        return player;
    }

    /**
     * The initial empty list is replaced by the constructor argument, so the list passed in must
     * not be null.
     */
    private List<GoodsDetailBean.BannerImgBean> beans = new ArrayList<>();

    public GoodsDetailPagerAdapter(List<GoodsDetailBean.BannerImgBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Both branches equal beans.size(), so an empty list gives zero pages.
        return beans.isEmpty() ? 0 : beans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the View that instantiateItem returned, so an identity check
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Only type 0 takes the image branch; every other type value is treated as video.
        if (beans.get(position).getType() == 0) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context)
                    .load(beans.get(position).getThumb())
                    .into(imageView);
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return imageView;
        } else {

            // Shown as the player's thumbnail before playback starts.
            final ImageView coverView = new ImageView(context);
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context)
                    .load(beans.get(position).getArtwork())
                    .into(coverView);

            player = new StandardGSYVideoPlayer(context);
            player.getTitleTextView().setVisibility(View.GONE);
            player.getBackButton().setVisibility(View.GONE);
            // The cast throws ClassCastException on the first video page if context is not an
            // Activity. Rotation starts disabled and is switched on in onPrepared.
            orientationUtils = new OrientationUtils((Activity) context, player);
            orientationUtils.setEnable(false);
            // The page's own player and helper, for its callbacks: the fields move on to the next
            // video page.
            final StandardGSYVideoPlayer pagePlayer = player;
            final OrientationUtils pageOrientationUtils = orientationUtils;
            // Touch gestures are on, and auto-rotation and forced landscape are off. Fullscreen is
            // animated, with no lock button and no caching while playing.
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            gsyVideoOption
                    .setThumbImageView(coverView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(false)
                    .setUrl(beans.get(position).getThumb())
                    .setCacheWithPlay(false)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            //开始播放了才能旋转和全屏
                            pageOrientationUtils.setEnable(true);
                            // Adapter-wide flag, so preparing any one video page marks the whole
                            // adapter as playing.
                            isPlay = true;
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            if (pageOrientationUtils != null) {
                                // Leaving fullscreen calls backToProtVideo on this page's own
                                // helper.
                                pageOrientationUtils.backToProtVideo();
                            }
                        }
                    })
                    .setLockClickListener(new LockClickListener() {
                        @Override
                        public void onClick(View view, boolean lock) {
                            if (pageOrientationUtils != null) {
                                // Locking the player disables orientation changes, and unlocking
                                // turns them back on.
                                pageOrientationUtils.setEnable(!lock);
                            }
                        }
                    })
                    .build(player);
            player.getFullscreenButton()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pagePlayer.startWindowFullscreen(context, true, false);
                        }
                    });
            player.getCurrentPlayer().onVideoResume(false);
            container.addView(player);
            // The returned player is the key that isViewFromObject compares and that destroyItem
            // removes from the container.
            return player;
        }

    }
}
