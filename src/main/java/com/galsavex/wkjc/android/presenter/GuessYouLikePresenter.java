/*
 * Loads a recommended goods list into the view and drives LoadSir page states while it runs.
 * updateLocalHistory is separate from that request: it keeps a saved list of search words in
 * SpHelper with no duplicates and at most ten entries.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.GuessYouLikeContract;
import com.galsavex.wkjc.android.model.GuessYouLikeModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GuessYouLikePresenter extends BasePresenter<GuessYouLikeContract.View> implements GuessYouLikeContract.Presenter {
    private GuessYouLikeContract.Model model;
    public GuessYouLikePresenter(GuessYouLikeContract.View view) {
        super(view);
        this.model = new GuessYouLikeModel();
    }

    @Override
    public void guess_you_like() {
        // Unlike the other list loaders, the data reaches the view before the Success page is
        // shown. Failures show their message plus the Timeout or Error page.
        model.guess_you_like(new Observer<List<GoodsListBean>>() {
            @Override
            public void OnSuccess(List<GoodsListBean> goodsListBeans, String msg) {
                view.guess_you_like(goodsListBeans);
                view.showCallback(SuccessCallback.class);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
                view.showCallback(TimeoutCallback.class);

            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFailMessage(String message, int status) {
                view.onMsg(message);
                view.showCallback(ErrorCallback.class);

            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                view.showCallback(LoadingCallback.class);
            }
        });

    }

    /**
     * Appends a word to the saved history unless it is already present. When the list is full, the
     * oldest entry at index 0 is dropped first. With ten stored words and a new one, the first is
     * removed and the new word goes last, leaving ten. A duplicate leaves the order unchanged but
     * still saves. With no saved list, a new one holding only the word is stored.
     */
    public void updateLocalHistory(String word) {
        List<String> words = SpHelper.getSearchWords();
        if (words != null) {
            boolean hasSame = false;
            for (int i = 0; i < words.size(); i++) {
                if (words.get(i).equals(word)) {
                    hasSame = true;
                }
            }
            if (!hasSame) {
                // The cap of ten holds only as long as the saved list never exceeds ten, since at
                // most one entry is removed per call.
                if (words.size() >= 10) {
                    words.remove(0);
                }
                words.add(word);
            }
            SpHelper.saveSearchWords(words);
        } else {
            words = new ArrayList<>();
            words.add(word);
            SpHelper.saveSearchWords(words);
        }

    }
}
