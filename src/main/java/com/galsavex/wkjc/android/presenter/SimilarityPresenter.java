/*
 * Loads a page of goods and the classification tree, and keeps the check state of that three-level
 * tree (ClassifyBean, then ChildBeanX, then ChildBean). like_goods builds its query from the
 * view's getters on each call, and classify_list fetches the tree with loading, timeout and error
 * pages. The other methods work on the tree list passed in, reading or changing the check flags
 * stored on its nodes. initRightData turns one ClassifyBean's children into the expandable right
 * column: LevelOneBean for the second level and LevelTwoBean for the third. right_select maps a
 * tap in that column back to the tree through thisIndex. initTopData, initSelectData, cleanSelect
 * and getSelectIdList read, set or clear the checked third-level items.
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
import com.galsavex.wkjc.android.contract.SimilarityContract;
import com.galsavex.wkjc.android.model.SimilarityModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimilarityPresenter extends BasePresenter<SimilarityContract.View> implements SimilarityContract.Presenter {

    private SimilarityContract.Model model = new SimilarityModel();
    /**
     * Holds the query from the most recent like_goods call and is replaced on every call.
     */
    private Map<String, String> map;

    public SimilarityPresenter(SimilarityContract.View view) {
        super(view);
    }

    @Override
    public void like_goods(boolean isRefresh) {
        // A new map is built each time so no value from an earlier query carries over. "count" is
        // fixed at 10 per page, and "start" is view.page() passed as it is, so page 2 gives start
        // "2".
        map = new HashMap<>();
        map.put("id", String.valueOf(view.gid()));
        map.put("classify_list", view.classify_list());
        map.put("start", String.valueOf(view.page()));
        map.put("count", String.valueOf(10));
        map.put("min_price", view.min_price());
        map.put("max_price", view.max_price());
        map.put("min_stock", view.min_stock());
        map.put("max_stock", view.max_stock());
        map.put("sort", String.valueOf(view.sort()));
        map.put("sort_field", String.valueOf(view.sort_field()));
        model.like_goods(map, new Observer<List<GoodsListBean>>() {
            @Override
            public void OnSuccess(List<GoodsListBean> data, String message) {
                view.showCallback(SuccessCallback.class);
                view.like_goods(data);
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                // The full loading page covers the screen only on refresh; a load-more request
                // keeps the current list visible.
                if (isRefresh) {
                    view.showCallback(LoadingCallback.class);
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable throwable) {
                // A transport failure stops both the refresh and the load-more indicators, because
                // either kind of request may have started them.
                view.showCallback(TimeoutCallback.class);
                view.finishRefresh();
                view.finishLoadMore();
            }

            @Override
            public void OnFailMessage(String msg, int status) {
                // The error page is shown here, but neither indicator is stopped in this callback.
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnCompleted() {
                view.finishRefresh();
                view.finishLoadMore();
            }
        });
    }

    @Override
    public void classify_list() {
        model.classify_list(new Observer<List<ClassifyBean>>() {
            @Override
            public void OnSuccess(List<ClassifyBean> data, String message) {
                view.showCallback(SuccessCallback.class);
                view.get_classify_list(data);
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                // Unlike like_goods, the loading page is shown every time the tree is requested.
                view.showCallback(LoadingCallback.class);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable throwable) {
                view.onMsg(throwable.message);
                view.showCallback(TimeoutCallback.class);
            }

            @Override
            public void OnFailMessage(String msg, int status) {
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Makes the left column single-select, so exactly one ClassifyBean stays checked. For example,
     * size 3 and position 1 give false, true, false. A position out of range throws after all
     * items have already been cleared.
     */
    @Override
    public void left_select(List<ClassifyBean> data, int position) {
        //先全部设置未未选中
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setCheck(false);
        }
        //再根据当前位置设置选中
        data.get(position).setCheck(true);
    }

    /**
     * secondIndex is a position in the adapter's flat data and must point at a LevelTwoBean, or
     * the cast fails. getParentPosition finds its LevelOneBean. Its thisIndex selects the
     * ChildBeanX, and getSubItemPosition selects the ChildBean inside it. For example, firstIndex
     * 0, thisIndex 2 and sub-item 1 check data[0].child[2].child[1]. This only sets the flag to
     * true and never clears it.
     */
    @Override
    public void right_select(List<ClassifyBean> data, int secondIndex, int firstIndex) {
        //获取选中的item
        LevelTwoBean levelTwoBean = (LevelTwoBean) view.getAdapter().getData().get(secondIndex);
        LevelOneBean levelOneBean = (LevelOneBean) view.getAdapter().getData()
                .get(view.getAdapter().getParentPosition(levelTwoBean));
        ClassifyBean.ChildBeanX.ChildBean childBean = data.get(firstIndex).get_child() //根据当前第一级索引获取子类
                .get(levelOneBean.getThisIndex()) //根据二级索引位置所属一级父类，判断在一级数组中位置
                .get_child() //ChildBean列表
                .get(levelOneBean.getSubItemPosition(levelTwoBean));//判断在三级数组中位置
        //设置选中状态
        childBean.setCheck(true);
    }

    /**
     * A null list gives an empty result. Each ChildBeanX becomes one LevelOneBean whose thisIndex
     * is its position i, which right_select relies on. A ChildBeanX with a null child list still
     * appears, with no sub-items.
     */
    @Override
    public List<MultiItemEntity> initRightData(List<ClassifyBean.ChildBeanX> data) {
        List<MultiItemEntity> res = new ArrayList<>();
        if (data == null) {
            return res;
        }
        for (int i = 0; i < data.size(); i++) {//一级数据
            LevelOneBean children = new LevelOneBean();
            children.setFid(data.get(i).getFid());
            children.setId(data.get(i).getId());
            children.setName(data.get(i).getName());
            children.setThisIndex(i);
            if (data.get(i).get_child() != null) {
                for (int j = 0; j < data.get(i).get_child().size(); j++) {//二级数据
                    LevelTwoBean children0 = new LevelTwoBean();
                    children0.setFid(data.get(i).get_child().get(j).getFid());
                    children0.setId(data.get(i).get_child().get(j).getId());
                    children0.setName(data.get(i).get_child().get(j).getName());
                    // Copies the stored check flag so that items chosen earlier show as checked
                    // when the column is rebuilt.
                    children0.setCheck(data.get(i).get_child().get(j).isCheck());//回显时选择型
                    children.addSubItem(children0);
                }
            }
            res.add(children);
        }
        return res;
    }

    @Override
    public List<ClassifyTopBean> initTopData(List<ClassifyBean> data) {
        List<ClassifyTopBean> res = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {//一级数据
            ClassifyBean children = data.get(i);
            if (children.get_child() != null) {
                for (int j = 0; j < children.get_child().size(); j++) {//二级数据
                    ClassifyBean.ChildBeanX childBeanX = children.get_child().get(j);
                    if (childBeanX.get_child() != null && childBeanX.get_child().size() > 0) {
                        for (int k = 0; k < childBeanX.get_child().size(); k++) {
                            ClassifyBean.ChildBeanX.ChildBean childBean = childBeanX.get_child().get(k);
                            if (childBean.isCheck()) {//为选中项时
                                ClassifyTopBean classifyTopBean = new ClassifyTopBean();
                                classifyTopBean.setFid(childBean.getFid());
                                classifyTopBean.setId(childBean.getId());
                                classifyTopBean.setName(childBean.getName());
                                res.add(classifyTopBean);
                            }
                        }
                    }
                }
            }
        }
        return res;
    }

    @Override
    public void initSelectData(List<ClassifyBean> data, List<Integer> list, boolean set) {
        for (int i = 0; i < data.size(); i++) {//一级数据
            ClassifyBean children = data.get(i);
            if (children.get_child() != null) {
                for (int j = 0; j < children.get_child().size(); j++) {//二级数据
                    ClassifyBean.ChildBeanX childBeanX = children.get_child().get(j);
                    if (childBeanX.get_child() != null && childBeanX.get_child().size() > 0) {
                        for (int k = 0; k < childBeanX.get_child().size(); k++) {
                            ClassifyBean.ChildBeanX.ChildBean childBean = childBeanX.get_child().get(k);
                            //id在传入列表中时设置选中状态
                            for (int l = 0; l < list.size(); l++) {
                                if (childBean.getId() == list.get(l).intValue()) {
                                    childBean.setCheck(set);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void cleanSelect(List<ClassifyBean> data) {
        for (int i = 0; i < data.size(); i++) {//一级数据
            ClassifyBean children = data.get(i);
            if (children.get_child() != null) {
                for (int j = 0; j < children.get_child().size(); j++) {//二级数据
                    ClassifyBean.ChildBeanX childBeanX = children.get_child().get(j);
                    if (childBeanX.get_child() != null && childBeanX.get_child().size() > 0) {
                        for (int k = 0; k < childBeanX.get_child().size(); k++) {
                            ClassifyBean.ChildBeanX.ChildBean childBean = childBeanX.get_child().get(k);
                            childBean.setCheck(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects the checked third-level ids in tree order. It returns an empty string when none are
     * checked; otherwise Gson writes a JSON array, so ids 5 and 9 give "[5,9]".
     */
    @Override
    public String getSelectIdList(List<ClassifyBean> data) {
        List<Integer> res = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {//一级数据
            ClassifyBean children = data.get(i);
            if (children.get_child() != null) {
                for (int j = 0; j < children.get_child().size(); j++) {//二级数据
                    ClassifyBean.ChildBeanX childBeanX = children.get_child().get(j);
                    if (childBeanX.get_child() != null) {
                        for (int k = 0; k < childBeanX.get_child().size(); k++) {
                            ClassifyBean.ChildBeanX.ChildBean childBean = childBeanX.get_child().get(k);
                            if (childBean.isCheck()) {//为选中项时
                                res.add(childBean.getId());
                            }
                        }
                    }
                }
            }
        }
        return res.isEmpty() ? "" : new Gson().toJson(res);
    }

}
