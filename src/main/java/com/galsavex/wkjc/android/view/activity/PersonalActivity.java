/*
 * Shows the user's profile and lets each item be edited and saved. Values are read from SpHelper
 * into both the labels and a set of edit fields, which the getters expose through the view
 * contract. A sex pick or a text edit changes one field and calls edit_user_info(true). A new
 * avatar goes through the image picker, an upload of the local path and then edit_user_info(false)
 * with the returned key; succeed() then shows the new image and reloads everything from SpHelper.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.contract.PersonalContract;
import com.galsavex.wkjc.android.presenter.PersonalPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.util.SpHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PersonalActivity extends BaseTitleActivity<PersonalContract.Presenter> implements PersonalContract.View {


    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.icon_iv)
    CircleImageView iconIv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.login_account_tv)
    TextView loginAccountTv;

    /**
     * Dialog entries; the choice is mapped back to a sex code by its text, not by its position.
     */
    private String[] strings = {"男", "女"};
    /**
     * head is the local path of a newly picked image, until its upload and save end. avatar holds
     * the stored avatar, or the key returned by an upload.
     */
    private String avatar, name, company, companyAddress, head;
    /**
     * 1 for 男 and 2 for 女, as set in showSexDialog().
     */
    private int sex;

    @Override
    protected PersonalContract.Presenter initPresenter() {
        this.presenter = new PersonalPresenter(this);
        return this.presenter;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        this.helper = new CustomToolbarHelper(this, toolbar);
        this.helper.showToolBarTitle("个人资料");
        this.helper.showToolBarLeftBack();
    }

    @Override
    protected void init() {
        // Nickname and account come from SpHelper only here and are not reloaded after a save.
        nicknameTv.setText(SpHelper.getNickName());
        loginAccountTv.setText(SpHelper.getMobile());
        Glide.with(this).load(SpHelper.getAvatar()).into(iconIv);
        // Requested at start, before any avatar can be picked.
        presenter.get_qn_token();
        initData();
    }

    private void initData() {
        // Only code 1 shows 男; any other value, such as 0, shows 女.
        sexTv.setText(SpHelper.getSex() == 1 ? "男" : "女");
        nameTv.setText(SpHelper.getName());
        companyTv.setText(SpHelper.getCompany());
        addressTv.setText(SpHelper.getCompanyAddress());
        // The edit fields are reset from SpHelper only here, called from init() and succeed();
        // between reloads, a value entered in a dialog stays in its field.
        avatar = SpHelper.getAvatar();
        sex = SpHelper.getSex();
        name = SpHelper.getName();
        company = SpHelper.getCompany();
        companyAddress = SpHelper.getCompanyAddress();
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_personal;
    }

    @OnClick({R.id.icon_rl, R.id.sex_rl, R.id.name_rl, R.id.company_rl, R.id.address_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_rl:
                // 选择头像，单选并圆形裁剪
                Intent intent = new Intent(this, ImageGridActivity.class);
                ImagePicker.getInstance().setMultiMode(false);
                ImagePicker.getInstance().setCrop(true);
                ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
                // Request code 1 is checked again in onActivityResult().
                startActivityForResult(intent, 1);
                break;
            case R.id.sex_rl:
                // 选择性别
                showSexDialog();
                break;
            case R.id.name_rl:
                // 编辑名字
                showEditDialog(1);
                break;
            case R.id.company_rl:
                // 编辑公司
                showEditDialog(2);
                break;
            case R.id.address_rl:
                // 编辑公司地址
                showEditDialog(3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The "no data" toast shows only when the picker code matches but the intent is null
            // or the request code is not 1.
            if (data != null && requestCode == 1) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Multi mode is off, so only the first item is used; an empty list does nothing.
                if (images != null && images.size() > 0) {
                    head = images.get(0).path;
                    ((PersonalPresenter) presenter).upImg(head);
                }
            } else {
                ToastUtils.showLong("没有数据");
            }
        }
    }

    private void showSexDialog() {
        new MaterialDialog.Builder(this)
                .items(strings)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Text other than the two entries leaves sex unchanged, yet the save still
                        // runs.
                        if (text.equals("男")) {
                            sex = 1;
                        } else if (text.equals("女")) {
                            sex = 2;
                        }
                        presenter.edit_user_info(true);
                    }
                })
                .show();
    }

    private void showEditDialog(final int id) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // id chooses both the title and, in onAny, which field receives the input; only 1, 2 and 3
        // are passed.
        switch (id) {
            case 1:
                builder.title("请输入用户名");
                break;
            case 2:
                builder.title("请输入公司名称");
                break;
            case 3:
                builder.title("请输入公司地址");
                break;
        }
        builder.positiveText("确定").negativeText("取消")
                .input("请输入", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                    }
                }).onAny(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Only the positive button acts; other buttons do nothing here.
                if (which == DialogAction.POSITIVE) {
                    // Emptiness is checked after trim, so whitespace-only input is refused.
                    if (!TextUtils.isEmpty(dialog.getInputEditText().getText().toString().trim())) {
                        switch (id) {
                            case 1:
                                name = dialog.getInputEditText().getText().toString().trim();
                                break;
                            case 2:
                                company = dialog.getInputEditText().getText().toString().trim();
                                break;
                            case 3:
                                companyAddress = dialog.getInputEditText().getText().toString().trim();
                                break;
                        }
                        // The field is changed before the save is requested, so its getter already
                        // returns the new text.
                        presenter.edit_user_info(true);
                    } else {
                        ToastUtils.showShort("请输入内容");
                    }
                }
            }
        });
        builder.show();
    }

    @Override
    public void showLoading() {
        showDialog("");
    }

    @Override
    public void hideLoading() {
        dialogDismiss();
        // Loading ends after the save that follows an upload, or when the upload fails: either
        // way the picked image is done with, and a later save must not show it.
        head = null;
    }

    @Override
    public void onMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Getters over the edit fields, which hold SpHelper's values except where a dialog or an
     * upload has changed them.
     */
    @Override
    public String name() {
        return this.name;
    }

    @Override
    public String avatar() {
        return this.avatar;
    }

    @Override
    public int sex() {
        return this.sex;
    }

    @Override
    public String company() {
        return this.company;
    }

    @Override
    public String company_address() {
        return this.companyAddress;
    }

    @Override
    public void upImgSucceed(String key) {
        this.avatar = key;
        presenter.edit_user_info(false);
    }

    @Override
    public void succeed() {
        if (!TextUtils.isEmpty(head)){
            Glide.with(this).load(head).into(iconIv);
        }
        initData();
    }
}
