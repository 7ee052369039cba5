/*
 * Drives a three-level category picker and the goods list filtered by it. classify_list loads the
 * category tree. The check flags on its nodes are the shared selection state: left_select,
 * right_select, initSelectData and cleanSelect change them in place, on the lists passed in.
 * initRightData turns one left entry's children into expandable header and sub-item rows.
 * initTopData and getSelectIdList read back the checked third-level nodes, as beans or as a JSON
 * id array. classify_goods fetches goods with filters from the view and reports progress through
 * showLoading and hideLoading rather than callback layers.
 */
package com.galsavex.wkjc.android.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.ClassifyBean;
import com.galsavex.wkjc.android.bean.ClassifyTopBean;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.bean.LevelOneBean;
import com.galsavex.wkjc.android.bean.LevelTwoBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.ClassifyContract;
import com.galsavex.wkjc.android.model.ClassifyModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyPresenter extends BasePresenter<ClassifyContract.View> implements ClassifyContract.Presenter {

    /**
     * Rebuilt on each classify_goods call.
     */
    private Map<String,String> map;
    private ClassifyContract.Model model = new ClassifyModel();

    public ClassifyPresenter(ClassifyContract.View view) {
        super(view);
    }


    @Override
    public void classify_list() {
        // Shows the loading layer once the request is registered. A failure with a message and
        // code shows only the error layer, without the message. Completion needs no extra step.
        model.classify_list(new Observer<List<ClassifyBean>>() {
            @Override
            public void OnSuccess(List<ClassifyBean> t, String msg) {
                view.showCallback(SuccessCallback.class);
                view.get_classify_list(t);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
                view.showCallback(TimeoutCallback.class);
            }

            @Override
            public void OnCompleted() { }

            @Override
            public void OnFailMessage(String msg, int errorCode) {
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                view.showCallback(LoadingCallback.class);
            }
        });
    }

    /**
     * Single selection for the left column: every flag is cleared, then only index is set. For
     * three entries and index 1, just the second ends up checked. An index out of range throws
     * only after all flags are already cleared.
     */
    @Override
    public void left_select(List<ClassifyBean> list, int index) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(false);
        }
        list.get(index).setCheck(true);
    }

    /**
     * Maps a tapped row of the right-hand adapter back into the tree. rightPos must point at a
     * LevelTwoBean, or the cast fails. Its parent header gives the second-level index through
     * thisIndex, and getSubItemPosition gives the third-level index.
     */
    @Override
    public void right_select(List<ClassifyBean> list, int rightPos, int leftPos) {
        LevelTwoBean two = (LevelTwoBean) view.getAdapter().getData().get(rightPos);
        LevelOneBean one = (LevelOneBean) view.getAdapter().getData().get(view.getAdapter().getParentPosition(two));

        // Holds only if the adapter rows were built by initRightData from
        // list.get(leftPos).get_child(), in the same order. For example, header thisIndex 2 and
        // sub position 1 check list[leftPos].child[2].child[1]. Flags are only set to true here,
        // never cleared.
        list.get(leftPos).get_child().get(one.getThisIndex()).get_child().get(one.getSubItemPosition(two)).setCheck(true);
    }

    /**
     * Each second-level node becomes a LevelOneBean header, and its children become LevelTwoBean
     * sub-items. A null list yields an empty result, and a null child list yields a header with no
     * sub-items.
     */
    @Override
    public List<MultiItemEntity> initRightData(List<ClassifyBean.ChildBeanX> list) {
        List<MultiItemEntity> res = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                LevelOneBean one = new LevelOneBean();
                one.setFid(list.get(i).getFid());
                one.setId(list.get(i).getId());
                one.setName(list.get(i).getName());
                // Records the header's position in the source list so right_select can find the
                // matching second-level node.
                one.setThisIndex(i);
                if(list.get(i).get_child() != null){
                    for (int j = 0; j < list.get(i).get_child().size(); j++) {
                        LevelTwoBean two = new LevelTwoBean();
                        two.setFid(list.get(i).get_child().get(j).getFid());
                        two.setId(list.get(i).get_child().get(j).getId());
                        two.setName(list.get(i).get_child().get(j).getName());
                        // Copying the check flag lets rows rebuilt for another left entry show
                        // earlier selections.
                        two.setCheck(list.get(i).get_child().get(j).isCheck());
                        one.addSubItem(two);
                    }
                }
                res.add(one);
            }
        }
        return res;
    }

    /**
     * Collects every checked third-level node across the whole tree, in tree order, as top beans.
     * Checks on the first two levels are ignored, and a null data list throws.
     */
    @Override
    public List<ClassifyTopBean> initTopData(List<ClassifyBean> data) {
        List<ClassifyTopBean> res = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ClassifyBean bean = data.get(i);

            if(bean.get_child() != null){
                for (int j = 0; j < bean.get_child().size(); j++) {
                    ClassifyBean.ChildBeanX beanX = bean.get_child().get(j);
                    if(beanX.get_child() != null && beanX.get_child().size()>0){
                        for (int k = 0; k < beanX.get_child().size(); k++) {
                            ClassifyBean.ChildBeanX.ChildBean childBean = beanX.get_child().get(k);
                            if(childBean.isCheck()){
                                ClassifyTopBean top = new ClassifyTopBean();
                                top.setFid(childBean.getFid());
                                top.setId(childBean.getId());
                                top.setName(childBean.getName());
                                res.add(top);
                            }
                        }
                    }
                }
            }
        }
        return res;
    }

    /**
     * Sets check to isCheck on every third-level node whose id appears in id, so the same walk
     * both selects and deselects. Duplicates in id just set the same value again, and first- and
     * second-level nodes are not touched.
     */
    @Override
    public void initSelectData(List<ClassifyBean> mData, List<Integer> id, boolean isCheck) {
        for (int i = 0; i < mData.size(); i++) {
            ClassifyBean bean = mData.get(i);
            if(bean.get_child() != null){
                for (int j = 0; j < bean.get_child().size(); j++) {
                    ClassifyBean.ChildBeanX beanX = bean.get_child().get(j);
                    if(beanX.get_child() != null && beanX.get_child().size()>0){
                        for (int k = 0; k < beanX.get_child().size(); k++) {
                            ClassifyBean.ChildBeanX.ChildBean childBean = beanX.get_child().get(k);
                            for (int l = 0; l < id.size(); l++) {
                                if (childBean.getId() == id.get(l)) {
                                    childBean.setCheck(isCheck);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears only third-level flags; the left-column flags set by left_select stay as they are.
     */
    @Override
    public void cleanSelect(List<ClassifyBean> mData) {
        for (int i = 0; i < mData.size(); i++) {
            ClassifyBean bean = mData.get(i);
            if(bean.get_child() != null){
                for (int j = 0; j < bean.get_child().size(); j++) {
                    ClassifyBean.ChildBeanX child = bean.get_child().get(j);
                    if(child.get_child() != null && child.get_child().size() > 0){
                        for (int k = 0; k < child.get_child().size(); k++) {
                            child.get_child().get(k).setCheck(false);
                        }
                    }
                }
            }
        }
    }

    //获取选中id的list
    @Override
    public String getSelectIdList(List<ClassifyBean> mData) {
        // Same walk as initTopData, but returns the ids as JSON. For example, checked ids 12 and
        // 15 give "[12,15]", and "" comes back when nothing is checked.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            ClassifyBean bean = mData.get(i);
            if(bean.get_child() != null){
                for (int j = 0; j < bean.get_child().size(); j++) {
                    ClassifyBean.ChildBeanX beanX = bean.get_child().get(j);
                    if(beanX.get_child() != null){
                        for (int k = 0; k < beanX.get_child().size(); k++) {
                            ClassifyBean.ChildBeanX.ChildBean childBean = beanX.get_child().get(k);
                            if(childBean.isCheck()){
                                list.add(childBean.getId());
                            }
                        }
                    }
                }
            }
        }
        return list.isEmpty() ? "" : new Gson().toJson(list);
    }

    //分类商品
    @Override
    public void classify_goods(boolean isShowLoading) {
        // Sends the same parameters as ClassifyGoodsPresenter.classify_goods, but shows progress
        // with showLoading instead of a loading layer.
        map = new HashMap<>();
        map.put("token", SpHelper.getToken());
        map.put("start",String.valueOf(view.page()));
        map.put("count",String.valueOf(10));
        map.put("min_stock",view.min_stock());
        map.put("max_stock",view.max_stock());
        map.put("min_price",view.min_price());
        map.put("max_price",view.max_price());
        map.put("classify_id",view.classify_id_json());
        map.put("sort",String.valueOf(view.sort()));
        map.put("sort_field",String.valueOf(view.sort_field()));
        model.classify_goods(map, new Observer<List<GoodsListBean>>() {
            @Override
            public void OnSuccess(List<GoodsListBean> t, String msg) {
                // Success only delivers the list; the layer the view shows is left unchanged.
                view.classify_goods(t);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                // Both this path and OnCompleted hide the loading indicator and end refresh and
                // load-more.
                view.onMsg(e.message);
                view.hideLoading();
                view.finishRefresh();
                view.finishLoadMore();
            }

            @Override
            public void OnCompleted() {
                view.hideLoading();
                view.finishRefresh();
                view.finishLoadMore();
            }

            @Override
            public void OnFailMessage(String msg, int errorCode) {
                // A message-and-code failure only shows the message.
                view.onMsg(msg);
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                if(isShowLoading){
                    view.showLoading();
                }
            }
        });
    }

    //获取顶部分类ID的json数组
    @Override
    public String getClassifyIdJson(List<ClassifyTopBean> data) {
        // Same conversion as ClassifyGoodsPresenter.getClassifyIdJson: ids in list order, and ""
        // when empty.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getId());
        }
        return list.isEmpty() ? "" : new Gson().toJson(list);
    }
}
