/*
 * Shows one image, loaded by Glide from the "url" intent extra into a PhotoView, under a toolbar
 * with a back button. A long press opens a confirm dialog, and choosing the positive button saves
 * the same url through SDFileHelper.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.presenter.IBasePresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.util.SDFileHelper;

public class SingleImgActivity extends BaseActivity {

    @BindView(R.id.iv)
    PhotoView iv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Kept as a field because the dialog callback needs the address long after init() has
     * returned.
     */
    private String url;

    @Override
    protected int requestLayout() {
        return R.layout.activity_single_img;
    }

    @Override
    protected void init() {
        url = getIntent().getStringExtra("url");
        Glide.with(this).load(url).into(iv);
        helper = new CustomToolbarHelper(SingleImgActivity.this, toolbar);
        helper.showToolBarLeftBack();

        iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDialog();
                // Returning true consumes the long press, so no ordinary click also fires.
                return true;
            }
        });
    }

    private void showDialog() {
        new MaterialDialog.Builder(SingleImgActivity.this)
                .content("保存图片?")
                .negativeText("取消")
                .positiveText("保存")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the positive button saves; the negative button and any other
                        // dismissal do nothing.
                        if (which == DialogAction.POSITIVE) {
                            // The name is "bigImg" plus the current milliseconds plus ".jpg", so
                            // saves made at different moments get different file names.
                            new SDFileHelper(SingleImgActivity.this).savePicture("bigImg" + System.currentTimeMillis() + ".jpg", url);

                        }
                    }
                }).show();
    }

    @Override
    protected IBasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
