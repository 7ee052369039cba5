/*
 * Wires the two buttons of PaySucceedActivity to onViewClicked() with debouncing listeners and
 * keeps those views so unbind() can detach them; no fields of the activity are bound.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavex.wkjc.android.R;

public class PaySucceedActivity_ViewBinding implements Unbinder {
    private PaySucceedActivity target;

    private View lookOrderView;
    private View goOnView;

    @UiThread
    public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
        // Uses the window's decor view as the root searched, valid only once the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, naming the target method in the message.
        view = Utils.findRequiredView(source, R.id.look_order_tv, "method 'onViewClicked'");
        lookOrderView = view;
        // Debouncing drops a second tap that comes before the first is handled, so one double tap
        // cannot open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_on_tv, "method 'onViewClicked'");
        goOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySucceedActivity target = this.target;
        // Unbinding twice throws; target is cleared before the listeners are removed so this
        // object no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        lookOrderView.setOnClickListener(null);
        lookOrderView = null;
        goOnView.setOnClickListener(null);
        goOnView = null;
    }
}
