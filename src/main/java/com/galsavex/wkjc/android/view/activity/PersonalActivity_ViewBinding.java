/*
 * Connects PersonalActivity to its layout. The constructor finds seven views by id and stores them
 * in the activity's fields, then gives each of the five editable rows a debouncing listener that
 * forwards to onViewClicked(). unbind() clears those fields and detaches the listeners, and may
 * run only once.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavex.wkjc.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
    private PersonalActivity target;

    /**
     * Row views kept only so unbind() can remove their listeners.
     */
    private View iconRlView;
    private View sexRlView;
    private View nameRlView;
    private View companyRlView;
    private View addressView;

    @UiThread
    public PersonalActivity_ViewBinding(PersonalActivity target) {
        // The window's decor view is the root searched, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the error; iconIv must be a CircleImageView.
        target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", CircleImageView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.loginAccountTv = Utils.findRequiredViewAsType(source, R.id.login_account_tv, "field 'loginAccountTv'", TextView.class);
        // All five rows share one handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.icon_rl, "method 'onViewClicked'");
        iconRlView = view;
        // Debouncing drops a second tap that comes before the first is handled, so one double tap
        // cannot open two dialogs or two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sex_rl, "method 'onViewClicked'");
        sexRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.name_rl, "method 'onViewClicked'");
        nameRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_rl, "method 'onViewClicked'");
        companyRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_rl, "method 'onViewClicked'");
        addressView = view;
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
        PersonalActivity target = this.target;
        // Calling unbind() twice throws; target is cleared before the activity's fields so this
        // object no longer holds it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be collected with the layout; the activity must not
        // touch them afterwards.
        target.nicknameTv = null;
        target.iconIv = null;
        target.sexTv = null;
        target.nameTv = null;
        target.companyTv = null;
        target.addressTv = null;
        target.loginAccountTv = null;

        // The listeners reference the activity, so they are removed from each row before the row
        // references are dropped.
        iconRlView.setOnClickListener(null);
        iconRlView = null;
        sexRlView.setOnClickListener(null);
        sexRlView = null;
        nameRlView.setOnClickListener(null);
        nameRlView = null;
        companyRlView.setOnClickListener(null);
        companyRlView = null;
        addressView.setOnClickListener(null);
        addressView = null;
    }
}
