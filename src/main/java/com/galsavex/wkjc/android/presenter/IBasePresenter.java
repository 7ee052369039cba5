/*
 * Interface whose only method, detattch, every implementing presenter must provide.
 */
package com.galsavex.wkjc.android.presenter;

public interface IBasePresenter {

    void detattch();
}
