/*
 * Title bar for the goods detail screen, with a back button and three tabs: goods, detail and
 * recommend. On every layout pass it looks up its children and gives them one shared click
 * listener. Clicks go to the GoodsDetailActivity set through setActivity, which either finishes or
 * scrolls to section 0, 1 or 2. setCheck highlights the tab for the same index in dark, fake-bold
 * text and turns the others grey.
 */
package com.galsavex.wkjc.android.weight;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.view.activity.GoodsDetailActivity;

public class GoodsDetailTitle extends RelativeLayout {
    private GoodsDetailActivity activity;
    private TextView detailTv;
    private TextView goodsTv;
    private TextView recommendTv;
    private ImageView backIv;

    /**
     * Every click is ignored until setActivity has been called.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (activity == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.back_iv:
                    activity.finish();
                    break;
                case R.id.goods_tv:
                    // These indices match setCheck: 0 is goods, 1 is detail, 2 is recommend.
                    activity.scrollToIndex(0);
                    break;
                case R.id.detail_tv:
                    activity.scrollToIndex(1);
                    break;
                case R.id.recommend_tv:
                    activity.scrollToIndex(2);
                    break;
            }
        }
    };

    public GoodsDetailTitle(Context context) {
        super(context);
    }

    public GoodsDetailTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The children come from the layout that contains this view, so the lookups wait for layout
     * rather than running in the constructors. They repeat on each layout pass and set the same
     * listener again.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        detailTv = findViewById(R.id.detail_tv);
        goodsTv = findViewById(R.id.goods_tv);
        recommendTv = findViewById(R.id.recommend_tv);
        backIv = findViewById(R.id.back_iv);

        detailTv.setOnClickListener(onClickListener);
        goodsTv.setOnClickListener(onClickListener);
        recommendTv.setOnClickListener(onClickListener);
        backIv.setOnClickListener(onClickListener);
    }

    public void setActivity(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Needs at least one layout pass first, because the text views are assigned in onLayout and
     * are null before that.
     */
    public void setCheck(int checkType) {
        //未选中
        detailTv.setTextColor(getContext().getResources().getColor(R.color.nine));
        goodsTv.setTextColor(getContext().getResources().getColor(R.color.nine));
        recommendTv.setTextColor(getContext().getResources().getColor(R.color.nine));
        // All three tabs are first reset to grey, non-bold text, so at most one ends up
        // highlighted after the switch.
        TextPaint detailPaint = this.detailTv.getPaint();
        TextPaint goodsPaint = this.goodsTv.getPaint();
        TextPaint recommendPaint = this.recommendTv.getPaint();
        // Fake bold thickens the strokes of the current typeface instead of switching to a bold
        // font.
        detailPaint.setFakeBoldText(false);
        goodsPaint.setFakeBoldText(false);
        recommendPaint.setFakeBoldText(false);

        //选中
        switch (checkType) {
            // An index outside 0 to 2 matches no case and leaves all three tabs unhighlighted.
            case 0:
                goodsTv.setTextColor(getContext().getResources().getColor(R.color.three));
                goodsPaint.setFakeBoldText(true);
                break;
            case 1:
                detailTv.setTextColor(getContext().getResources().getColor(R.color.three));
                detailPaint.setFakeBoldText(true);
                break;
            case 2:
                recommendTv.setTextColor(getContext().getResources().getColor(R.color.three));
                recommendPaint.setFakeBoldText(true);
                break;
        }
    }
}
