/*
 * Looks up a PhotoView and a Toolbar by id under a root view and stores them in
 * SingleImgActivity's iv and toolbar fields. The quoted text names the field in the error raised
 * when an id is missing or the view has another type. unbind() drops its activity reference before
 * clearing both fields.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.galsavex.wkjc.android.R;

/**
 * Binds SingleImgActivity's image and toolbar fields; unbind() clears them and may run only once.
 */
public class SingleImgActivity_ViewBinding implements Unbinder {
  private SingleImgActivity target;

  @UiThread
  public SingleImgActivity_ViewBinding(SingleImgActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleImgActivity_ViewBinding(SingleImgActivity target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", PhotoView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleImgActivity target = this.target;
    // A null reference means unbind() has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.toolbar = null;
  }
}
