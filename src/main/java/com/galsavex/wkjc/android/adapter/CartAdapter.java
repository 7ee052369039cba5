/*
 * Shows the shopping cart as one flat list that mixes group header rows (CartLevelOne) and goods
 * rows (CartLevelTwo). Each item's view type selects the layout and the cast. Checkbox and
 * plus/minus taps go to the child-click listener. Typing a quantity goes through EditListener
 * instead: an accepted Done reports ed_action_done, and closing the keyboard without Done reports
 * ed_close. The two listeners coordinate through the shared isActionDone flag. The listener is
 * used without a null check, so setListener must be called before the user edits a quantity.
 */
package com.galsavex.wkjc.android.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.CartLevelOne;
import com.galsavex.wkjc.android.bean.CartLevelTwo;
import com.galsavex.wkjc.android.weight.GlideRoundTransform;

import java.util.List;

public class CartAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * 同一层的多布局
     **/
    public static final int TYPE_LEVEL_0 = 1;
    /**
     * An item's getItemType must return one of these values, or the matching layout and cast below
     * do not apply.
     */
    public static final int TYPE_LEVEL_1 = 2;

    private EditListener listener;
    /**
     * Set true when a Done is accepted so that the keyboard closing right after it does not also
     * send ed_close. It is reset on every keyboard close.
     */
    private boolean isActionDone;
    /**
     * True once the keyboard listener is registered on the activity.
     */
    private boolean isKeyboardListened;

    public void setListener(EditListener listener) {
        this.listener = listener;
    }

    public CartAdapter(List<MultiItemEntity> data) {
        super(data);
        //初始化 addItemType
        addItemType(TYPE_LEVEL_0, R.layout.item_cart_level_1);
        addItemType(TYPE_LEVEL_1, R.layout.item_cart_level_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The cast is valid because TYPE_LEVEL_0 rows are bound to CartLevelOne items.
                CartLevelOne cartLevelOne = (CartLevelOne) item;
                CheckBox checkbox_one = helper.getView(R.id.checkbox_one);
                // The check state is taken from the model on every bind, so recycled rows do not
                // keep another row's tick.
                checkbox_one.setChecked(cartLevelOne.isCheck());
                helper.setText(R.id.type_tv, cartLevelOne.getSignage_name())
                        .addOnClickListener(R.id.checkbox_one);
                break;
            case TYPE_LEVEL_1:
                CartLevelTwo clevelTwo = (CartLevelTwo) item;
                CheckBox checkbox_two = helper.getView(R.id.checkbox_two);
                checkbox_two.setChecked(clevelTwo.isCheck());
                ImageView pic_iv = helper.getView(R.id.pic_iv);
                // The thumbnail is centre-cropped first and then given rounded corners, in that
                // order.
                Glide.with(mContext).load(clevelTwo.getShow_img().getThumb())
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                        .into(pic_iv);
                TextView sold_out_tv = helper.getView(R.id.sold_out_tv);
                // Only shelf 1 hides the sold-out mark; any other value shows it.
                if (clevelTwo.getShelf()==1){
                    sold_out_tv.setVisibility(View.GONE);
                }else {
                    sold_out_tv.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.name_tv, clevelTwo.getName())
                        .setText(R.id.price_tv, clevelTwo.getPrice())
                        .setText(R.id.sku_tv, clevelTwo.getStyle_name())
                        .setText(R.id.num_ed, String.valueOf(clevelTwo.getAmount()))
                        .setText(R.id.stock_num_tv, "库存"+clevelTwo.getStock_count()+"片")
                        .addOnClickListener(R.id.jia_tv)
                        .addOnClickListener(R.id.jian_tv)
                        .addOnClickListener(R.id.checkbox_two);
                EditText numEd = helper.getView(R.id.num_ed);
                //editText的完成监听
                numEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            //判断是否为空
                            if (TextUtils.isEmpty(numEd.getText().toString().trim())){
                                ToastUtils.showShort("请输入内容!");
                                // Returning true consumes the Done action, so the keyboard stays
                                // open for the user to retry.
                                return true;
                            }
                            // A count up to stock_count is accepted. For example, with stock 10 a
                            // count of 10 passes but 11 does not.
                            if (Integer.parseInt(numEd.getText().toString().trim()) <= clevelTwo.getStock_count()){
                                isActionDone=true;
                                //隐藏软键盘
                                KeyboardUtils.hideSoftInput(numEd);
                                // The layout position is read when Done is pressed, not when the
                                // row was bound, so it matches the row's current position.
                                listener.ed_action_done(Integer.parseInt(numEd.getText().toString().trim()),helper.getLayoutPosition());
                            }else {
                                ToastUtils.showShort("库存不够!");
                            }
                            return true;
                        }
                        // Actions other than Done are left to the default handling.
                        return false;
                    }
                });

                // A keyboard height of 0 means the keyboard has closed. The listener serves every
                // row, so it is registered on the activity once, at the first goods row's bind.
                if (isKeyboardListened) {
                    break;
                }
                isKeyboardListened = true;
                // mContext is cast to Activity, so the adapter must be created with an Activity
                // context.
                KeyboardUtils.registerSoftInputChangedListener((Activity) mContext, new KeyboardUtils.OnSoftInputChangedListener() {
                    @Override
                    public void onSoftInputChanged(int height) {
                        //软键盘已关闭
                        if (height==0){
                            //未点击完成就关闭时通知取消编辑
                            if (!isActionDone){
                                // A close without an accepted Done, for example a back press or a
                                // rejected stock check, tells the host to drop the edit.
                                listener.ed_close();
                            }
                            isActionDone=false;
                        }
                    }
                });
                break;
        }
    }

    public interface EditListener {
        void ed_action_done(int num, int layoutPosition);

        void ed_close();
    }
}
