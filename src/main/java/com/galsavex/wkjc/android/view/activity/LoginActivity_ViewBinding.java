/*
 * Finds the login screen's six input and label views and stores them in the activity. It wires
 * four clickable views (the code button, the mode toggle, the forgot-password link and the login
 * button) to the activity's onViewClicked. The constructor does every lookup immediately and
 * throws on a missing id or wrong type. unbind clears the activity's fields and the four
 * listeners, and a second call throws.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavex.wkjc.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets target to null, so it marks whether the binding is still live; the four view
     * fields exist only so their listeners can be removed.
     */
    private LoginActivity target;
    private View verifyTvView;
    private View loginTypeTvView;
    private View forgetTvView;
    private View btnView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The lookup root is the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mobileEd = Utils.findRequiredViewAsType(source, R.id.mobile_ed, "field 'mobileEd'", EditText.class);
        target.verifyEd = Utils.findRequiredViewAsType(source, R.id.verify_ed, "field 'verifyEd'", EditText.class);
        // verifyTv serves as both a field and a click target, so the view is looked up once, cast
        // for the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.verify_tv, "field 'verifyTv' and method 'onViewClicked'");
        target.verifyTv = Utils.castView(view, R.id.verify_tv, "field 'verifyTv'", TextView.class);
        verifyTvView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap does not send two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.verifyRl = Utils.findRequiredViewAsType(source, R.id.verify_rl, "field 'verifyRl'", RelativeLayout.class);
        target.pwdEd = Utils.findRequiredViewAsType(source, R.id.pwd_ed, "field 'pwdEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_type_tv, "field 'loginTypeTv' and method 'onViewClicked'");
        target.loginTypeTv = Utils.castView(view, R.id.login_type_tv, "field 'loginTypeTv'", TextView.class);
        loginTypeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // forget_tv and btn get click handlers only; the activity keeps no field for either of
        // them.
        view = Utils.findRequiredView(source, R.id.forget_tv, "method 'onViewClicked'");
        forgetTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
        btnView = view;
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
        LoginActivity target = this.target;
        // target is read and cleared first, so calling unbind twice fails fast instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobileEd = null;
        target.verifyEd = null;
        target.verifyTv = null;
        target.verifyRl = null;
        target.pwdEd = null;
        target.loginTypeTv = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds a
        // listener that captures the activity.
        verifyTvView.setOnClickListener(null);
        verifyTvView = null;
        loginTypeTvView.setOnClickListener(null);
        loginTypeTvView = null;
        forgetTvView.setOnClickListener(null);
        forgetTvView = null;
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
