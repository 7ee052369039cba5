/*
 * A bottom dialog where the user picks one option in each SKU group and a quantity, then confirms.
 * setData must run before the dialog is used: it stores the detail bean and listener, gives the
 * groups to the adapter, and through initData adds one empty tip and one null map entry per group.
 * Each option tap goes through initCheck. It marks the choice, rebuilds the "#"-joined selection
 * text, and once every group has a value it finds the stock entry whose spec_style equals that
 * text, which sets maxNum and stockId. The plus, minus and confirm handlers check those values
 * before the listener gets the quantity, stockId and type.
 */
package com.galsavex.wkjc.android.weight;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.GoodSkuAdapter;
import com.galsavex.wkjc.android.bean.GoodsDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDialog extends Dialog {
    /**
     * 商品价格
     */
    TextView priceTv;
    TextView stockNumTv;
    /**
     * Shows the joined option names, and its text is also the key that initCheck compares against
     * each stock entry's spec_style.
     */
    TextView selectTv;
    RelativeLayout backRl;
    RecyclerView recycler;
    EditText numEd;
    TextView jianTv;
    TextView jiaTv;
    TextView confirmTv;
    /**
     * sku选择
     */
    LinearLayout selectLl;
    ImageView iconIv;

    private GoodsDetailBean detailBean;
    private GoodSkuAdapter goodSkuAdapter;

    /**
     * One listener is shared by the back area and the plus, minus and confirm views, and it
     * branches on the clicked view's id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_rl:
                    dismiss();
                    break;
                case R.id.jia_tv:
                    // With no SKU groups, skuMap is empty and isAllCheck returns true, so the
                    // stepper works straight away.
                    if (isAllCheck()) {
                        if (TextUtils.isEmpty(numEd.getText().toString().trim())) {
                            ToastUtils.showShort("请输入数量!");
                        } else {
                            // maxNum is set when the selected options are complete (0 when they
                            // match no stock entry), or in initData when there are no SKU groups.
                            if (Integer.parseInt(numEd.getText().toString().trim()) < maxNum) {
                                // Integer.parseInt throws if the trimmed text is not a whole
                                // number, and the same holds in the minus and confirm branches.
                                numEd.setText(String.valueOf(Integer.parseInt(numEd.getText().toString().trim()) + 1));
                            } else {
                                ToastUtils.showShort("库存不足!");
                            }
                        }
                    } else {
                        ToastUtils.showShort("请选择商品参数!");
                    }
                    break;
                case R.id.jian_tv:
                    if (isAllCheck()) {
                        if (TextUtils.isEmpty(numEd.getText().toString().trim())) {
                            ToastUtils.showShort("请输入数量!");
                        } else {
                            // The quantity never goes below 1: text "2" becomes "1", and at "1" a
                            // toast is shown and the value stays.
                            if (Integer.parseInt(numEd.getText().toString().trim()) <= 1) {
                                ToastUtils.showShort("不能再减了");
                                return;
                            }
                            numEd.setText(String.valueOf(Integer.parseInt(numEd.getText().toString().trim()) - 1));
                        }
                    } else {
                        ToastUtils.showShort("请选择商品参数!");
                    }
                    break;
                case R.id.confirm_tv:
                    if (!isAllCheck()) {
                        ToastUtils.showShort("请选择商品参数！");
                        return;
                    }
                    if (TextUtils.isEmpty(numEd.getText().toString().trim())) {
                        ToastUtils.showShort("请输入数量!");
                    } else {
                        // The limit is inclusive. With maxNum 5, a quantity of 5 is accepted and 6
                        // is refused. When maxNum is 0, only a quantity of 0 passes.
                        if (Integer.parseInt(numEd.getText().toString().trim()) <= maxNum) {
                            // stockId is the id of the stock entry the current picks match, or ""
                            // if they match none.
                            listener.onClick(Integer.parseInt(numEd.getText().toString().trim()), stockId, type);
                            // The dialog closes only after the listener has received the values.
                            dismiss();
                        } else {
                            ToastUtils.showShort("库存不足!");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Set in setData; the confirm branch calls it without a null check.
     */
    private GoodsDialogListener listener;
    /**
     * 商品库存id
     */
    private String stockId = "";
    /**
     * Passed back unchanged to the listener. setType uses 0 for the add-to-cart label and any
     * other value for the buy-now label.
     */
    private int type;
    /**
     * Only the adapter's starting list; setData replaces the adapter data with the bean's SKU
     * groups.
     */
    private List<GoodsDetailBean.StockListBean.SkuBean> beans = new ArrayList<>();

    /**
     * One display name per SKU group, in the same order as the group list. Each entry is "" until
     * that group is picked.
     */
    private List<String> tips = new ArrayList<>();
    /**
     * Maps each SKU group id to the chosen child id, or to null while the group is unpicked;
     * isAllCheck relies on those nulls.
     */
    private HashMap<Integer, Integer> skuMap = new HashMap<>();
    private StringBuilder stringBuilder;
    /**
     * 最大库存量
     */
    private int maxNum;

    /**
     * Builds and wires the views right away; the data arrives later through setData.
     */
    public GoodsDialog(@NonNull Context context) {
        super(context, R.style.NoticeDialog);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_dialog, null);
        priceTv = view.findViewById(R.id.price_tv);
        stockNumTv = view.findViewById(R.id.stock_num_tv);
        selectTv = view.findViewById(R.id.select_tv);
        backRl = view.findViewById(R.id.back_rl);
        recycler = view.findViewById(R.id.recycler);
        numEd = view.findViewById(R.id.num_ed);
        jianTv = view.findViewById(R.id.jian_tv);
        jiaTv = view.findViewById(R.id.jia_tv);
        confirmTv = view.findViewById(R.id.confirm_tv);
        iconIv = view.findViewById(R.id.icon_iv);
        selectLl = view.findViewById(R.id.select_ll);

        backRl.setOnClickListener(onClickListener);
        jiaTv.setOnClickListener(onClickListener);
        jianTv.setOnClickListener(onClickListener);
        confirmTv.setOnClickListener(onClickListener);

        // Runs after findViewById, because initAdapter uses the recycler field.
        initAdapter();
        setContentView(view);
        // The animation, bottom gravity and outside-tap dismissal are set on the window after the
        // content view is in place.
        getWindow().setWindowAnimations(R.style.MyDialogAnimation);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);//点击屏幕就dismiss

    }

    private void initAdapter() {
        goodSkuAdapter = new GoodSkuAdapter(beans);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(goodSkuAdapter);
        // The adapter reports pos as the child index inside a group and skuPos as the group's
        // index, and initCheck takes them in that order.
        goodSkuAdapter.setSkuClickListener(new GoodSkuAdapter.SKUListener() {
            @Override
            public void skuClick(BaseQuickAdapter adapter, View view, int pos, int skuPos) {
                initCheck(pos, skuPos);

            }
        });

    }

    /**
     * Makes each group single-choice: every child in group skuPos is cleared, then only child pos
     * is checked.
     */
    private void initCheck(int pos, int skuPos) {
        for (int i = 0; i < detailBean.getStock_list().getSku().get(skuPos).get_child().size(); i++) {
            detailBean.getStock_list().getSku().get(skuPos).get_child().get(i).setCheck(false);
        }
        detailBean.getStock_list().getSku().get(skuPos).get_child().get(pos).setCheck(true);
        goodSkuAdapter.notifyDataSetChanged();
        // The tip is stored at the group's index so the joined text keeps the group order.
        tips.set(skuPos, detailBean.getStock_list().getSku().get(skuPos).get_child().get(pos).getName());
        selectTv.setText(getTips(tips));
        // Replacing the group's null value with the child id is what marks this group as chosen
        // for isAllCheck.
        skuMap.put(detailBean.getStock_list().getSku().get(skuPos).getId(), detailBean.getStock_list().getSku().get(skuPos).get_child().get(pos).getId());
        if (isAllCheck()) {
            //sku全选择,没有对应的库存时库存为0,库存id为空
            stockId = "";
            maxNum = 0;
            stockNumTv.setText(String.valueOf(maxNum));
            // The loop does not break, so if several entries share the same spec_style, the last
            // one sets maxNum, the image and stockId. For example, picks "Red" and "L" give
            // "Red#L", which must equal an entry's spec_style exactly.
            for (int i = 0; i < detailBean.getStock_list().getList().size(); i++) {
                //选择的属性刚好和列表其中的一个spec_style对应,更新库存剩余和库存id
                if (selectTv.getText().toString().equals(detailBean.getStock_list().getList().get(i).getSpec_style())) {
                    maxNum = detailBean.getStock_list().getList().get(i).getNum();
                    stockNumTv.setText(String.valueOf(maxNum));
                    Glide.with(getContext()).load(detailBean.getStock_list().getList().get(i).getImg_url())
                            .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext()))
                            .into(iconIv);
                    stockId = String.valueOf(detailBean.getStock_list().getList().get(i).getId());
                }
            }
        }
    }

    /**
     * Returns false as soon as any group's value is still null, and true when the map is empty.
     */
    private boolean isAllCheck() {
        boolean isAllCheck = true;
        for (Integer key : skuMap.keySet()) {
            if (skuMap.get(key) == null) {
                isAllCheck = false;
            }
        }
        return isAllCheck;
    }

    /**
     * Appends "#" after every name, then drops the last character: ["Red","L"] gives "Red#L#" and
     * then "Red#L". Only initCheck calls it, so the list is never empty there.
     */
    private String getTips(List<String> tips) {
        stringBuilder = new StringBuilder();
        for (String str : tips) {
            stringBuilder.append(str + "#");
        }
        String tipStr = stringBuilder.toString().trim();
        return tipStr.substring(0, stringBuilder.length() - 1);
    }


    /**
     * Call after the constructor, since it writes to confirmTv.
     */
    public void setType(int type) {
        this.type = type;
        confirmTv.setText(type == 0 ? "加入购物车" : "立即购买");
    }

    public void setData(GoodsDetailBean detailBean, GoodsDialogListener listener) {
        this.detailBean = detailBean;
        goodSkuAdapter.setNewData(detailBean.getStock_list().getSku());
        this.listener = listener;
        initData();

    }

    /**
     * Fills the image, stock count and price from the bean, then seeds tips and skuMap. With no
     * SKU groups, maxNum takes the total stock and the option row is hidden but keeps its space.
     * The quantity starts at "1", or at "0" when the stock count is 0.
     */
    private void initData() {
        Glide.with(getContext()).load(detailBean.getShow_img().getThumb()).transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext())).into(iconIv);
        stockNumTv.setText(String.valueOf(detailBean.getStock_count()));
        priceTv.setText(detailBean.getPrice());
        for (int i = 0; i < detailBean.getStock_list().getSku().size(); i++) {
            tips.add("");
            skuMap.put(detailBean.getStock_list().getSku().get(i).getId(), null);
        }
        if (detailBean.getStock_list().getSku().isEmpty()) {
            maxNum = detailBean.getStock_count();
        }
        selectLl.setVisibility(detailBean.getStock_list().getSku().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        numEd.setText(detailBean.getStock_count() == 0 ? "0" : "1");
    }

    /**
     * The layout attributes are applied after super.show, so the dialog spans the full width at
     * the bottom with no decor padding.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
