/*
 * Holds the view and one CompositeDisposable for every presenter. Subclasses register each
 * request's Disposable, and detattch drops the view and disposes those requests.
 */
package com.galsavex.wkjc.android.presenter;

import com.galsavex.wkjc.android.interfaces.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {

    public V view;
    public CompositeDisposable mCompositeDisposable;

    public BasePresenter(V view) {
        this.view = view;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void detattch() {
        // The null check makes a second detach do nothing. clear() keeps the composite usable for
        // later register calls, unlike dispose().
        if (view != null) {
            view = null;
            unSubscribe();
        }
    }

    public void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    public void register(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }
}
