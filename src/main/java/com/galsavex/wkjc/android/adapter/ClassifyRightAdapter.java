/*
 * Shows the right category panel as a flat list that mixes first-level headings (LevelOneBean) and
 * second-level entries (LevelTwoBean). The view type decides the layout and the cast. Only
 * second-level entries can be clicked, and their selected state decides both their background and
 * their text colour.
 */
package com.galsavex.wkjc.android.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.LevelOneBean;
import com.galsavex.wkjc.android.bean.LevelTwoBean;

import java.util.List;

public class ClassifyRightAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 同一层的多布局
     **/
    public static final int TYPE_LEVEL_0 = 1;
    public static final int TYPE_LEVEL_1 = 2;

    public ClassifyRightAdapter(List<MultiItemEntity> data) {
        super(data);
        //初始化 addItemType
        addItemType(TYPE_LEVEL_0, R.layout.item_level_one);
        addItemType(TYPE_LEVEL_1, R.layout.item_level_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Heading rows only show a name and register no click target.
                LevelOneBean levelOneBean = (LevelOneBean) item;
                helper.setText(R.id.one_tv,levelOneBean.getName());
                break;
            case TYPE_LEVEL_1:
                LevelTwoBean levelTwoBean = (LevelTwoBean) item;
                helper.setText(R.id.two_tv,levelTwoBean.getName())
                        .addOnClickListener(R.id.two_tv);
                TextView tv = helper.getView(R.id.two_tv);
                // Both the background and the text colour follow isCheck and are set on every
                // bind, so a recycled row cannot keep a stale highlight. A selected entry gets
                // white text; an unselected one gets the "three" colour.
                tv.setBackgroundResource(levelTwoBean.isCheck()?R.drawable.shape_classify_right_select:R.drawable.shape_classify_right_custom);
                tv.setTextColor(levelTwoBean.isCheck() ? mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.three));
                break;
        }
    }
}
