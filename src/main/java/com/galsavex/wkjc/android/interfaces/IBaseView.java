/*
 * Base interface that contract Views extend: show or hide loading, and show a text message.
 */
package com.galsavex.wkjc.android.interfaces;

public interface IBaseView {
     void showLoading();

     void hideLoading();

     void onMsg(String msg);
}
