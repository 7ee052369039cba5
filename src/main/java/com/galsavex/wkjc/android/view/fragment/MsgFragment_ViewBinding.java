package com.galsavex.wkjc.android.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.weight.CustomizedProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  private View iconIvView;
  private View managerIconIvView;
  private View identityIvView;
  private View downLlView;
  private View numLlView;
  private View orderHelperRlView;
  private View systemNoticeRlView;
  private View remindRlView;
  private View memberRlView;
  private View copyIvView;
  private View mobileIvView;

  @UiThread
  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", CircleImageView.class);
    iconIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_icon_iv, "field 'managerIconIv' and method 'onViewClicked'");
    target.managerIconIv = Utils.castView(view, R.id.manager_icon_iv, "field 'managerIconIv'", CircleImageView.class);
    managerIconIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.identity_iv, "field 'identityIv' and method 'onViewClicked'");
    target.identityIv = Utils.castView(view, R.id.identity_iv, "field 'identityIv'", ImageView.class);
    identityIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressNumTv = Utils.findRequiredViewAsType(source, R.id.progress_num_tv, "field 'progressNumTv'", TextView.class);
    target.progressMaxNumTv = Utils.findRequiredViewAsType(source, R.id.progress_max_num_tv, "field 'progressMaxNumTv'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CustomizedProgressBar.class);
    target.managerNameTv = Utils.findRequiredViewAsType(source, R.id.manager_name_tv, "field 'managerNameTv'", TextView.class);
    target.authenticationTv = Utils.findRequiredViewAsType(source, R.id.authentication_tv, "field 'authenticationTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.wechatNumTv = Utils.findRequiredViewAsType(source, R.id.wechat_num_tv, "field 'wechatNumTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.introductionTv = Utils.findRequiredViewAsType(source, R.id.introduction_tv, "field 'introductionTv'", TextView.class);
    target.selfIntroductionLl = Utils.findRequiredViewAsType(source, R.id.self_introduction_ll, "field 'selfIntroductionLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.down_ll, "field 'downLl' and method 'onViewClicked'");
    target.downLl = Utils.castView(view, R.id.down_ll, "field 'downLl'", LinearLayout.class);
    downLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.orderHelperTv = Utils.findRequiredViewAsType(source, R.id.order_helper_tv, "field 'orderHelperTv'", TextView.class);
    target.systemNoticeTv = Utils.findRequiredViewAsType(source, R.id.system_notice_tv, "field 'systemNoticeTv'", TextView.class);
    target.remindTv = Utils.findRequiredViewAsType(source, R.id.remind_tv, "field 'remindTv'", TextView.class);
    target.memberTv = Utils.findRequiredViewAsType(source, R.id.member_tv, "field 'memberTv'", TextView.class);
    target.downIv = Utils.findRequiredViewAsType(source, R.id.down_iv, "field 'downIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.num_ll, "method 'onViewClicked'");
    numLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_helper_rl, "method 'onViewClicked'");
    orderHelperRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_notice_rl, "method 'onViewClicked'");
    systemNoticeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_rl, "method 'onViewClicked'");
    remindRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_rl, "method 'onViewClicked'");
    memberRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_iv, "method 'onViewClicked'");
    copyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_iv, "method 'onViewClicked'");
    mobileIvView = view;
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
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.managerIconIv = null;
    target.nameTv = null;
    target.identityIv = null;
    target.progressNumTv = null;
    target.progressMaxNumTv = null;
    target.progress = null;
    target.managerNameTv = null;
    target.authenticationTv = null;
    target.sexTv = null;
    target.wechatNumTv = null;
    target.mobileTv = null;
    target.introductionTv = null;
    target.selfIntroductionLl = null;
    target.downLl = null;
    target.infoTv = null;
    target.orderHelperTv = null;
    target.systemNoticeTv = null;
    target.remindTv = null;
    target.memberTv = null;
    target.downIv = null;

    iconIvView.setOnClickListener(null);
    iconIvView = null;
    managerIconIvView.setOnClickListener(null);
    managerIconIvView = null;
    identityIvView.setOnClickListener(null);
    identityIvView = null;
    downLlView.setOnClickListener(null);
    downLlView = null;
    numLlView.setOnClickListener(null);
    numLlView = null;
    orderHelperRlView.setOnClickListener(null);
    orderHelperRlView = null;
    systemNoticeRlView.setOnClickListener(null);
    systemNoticeRlView = null;
    remindRlView.setOnClickListener(null);
    remindRlView = null;
    memberRlView.setOnClickListener(null);
    memberRlView = null;
    copyIvView.setOnClickListener(null);
    copyIvView = null;
    mobileIvView.setOnClickListener(null);
    mobileIvView = null;
  }
}
