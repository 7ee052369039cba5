/*
 * Form screen for creating or editing one address record, acting as the view side of
 * AddressEditContract for AddressEditPresenter. init reads the id and isEdit extras. In edit mode
 * it adds a delete action and asks the presenter for the record, which comes back through
 * address_detail and fills the form and location fields. Otherwise the location fields are filled
 * by a LocationEvent on the default EventBus. The typed fields are read live through the getters
 * when the save button calls edit_address(isEdit), and success closes the screen.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.AddressDetailBean;
import com.galsavex.wkjc.android.contract.AddressEditContract;
import com.galsavex.wkjc.android.event.EventClass;
import com.galsavex.wkjc.android.presenter.AddressEditPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressEditActivity extends BaseTitleActivity<AddressEditContract.Presenter>
        implements AddressEditContract.View {
    @BindView(R.id.door_num_ed)
    EditText doorNumEd;
    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.man_rb)
    RadioButton manRb;
    @BindView(R.id.women_rb)
    RadioButton womenRb;
    @BindView(R.id.mobile_ed)
    EditText mobileEd;
    @BindView(R.id.default_check)
    CheckBox defaultCheck;
    @BindView(R.id.btn)
    Button button;
    private int id;
    /**
     * The location fields stay null in add mode until a LocationEvent or address_detail sets them,
     * and the getters return them as they are.
     */
    private String province, city, district, address, longitude, latitude;
    private boolean isEdit;
    @BindView(R.id.address_tv)
    TextView addressTv;

    @Override
    public void showLoading() {
        showDialog("");
    }

    @Override
    public void hideLoading() {
        dialogDismiss();
    }

    @Override
    public void onMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public String mobile() {
        return mobileEd.getText().toString().trim();
    }

    @Override
    public String receiver() {
        return nameEd.getText().toString().trim();
    }

    @Override
    public String province() {
        return province;
    }

    @Override
    public String city() {
        return city;
    }

    @Override
    public String district() {
        return district;
    }

    @Override
    public String address() {
        return address;
    }

    @Override
    public String longitude() {
        return longitude;
    }

    @Override
    public String latitude() {
        return latitude;
    }

    @Override
    public int sex() {
        // Any state other than man checked yields 2, including when neither button is checked.
        return manRb.isChecked() ? 1 : 2;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public int default_state() {
        return defaultCheck.isChecked() ? 1 : 0;
    }

    @Override
    public String house_number() {
        return doorNumEd.getText().toString().trim();
    }

    @Override
    public String tags() {
        // An empty tag string is always sent; no tag input is bound on this form.
        return "";
    }

    @Override
    public void address_detail(AddressDetailBean addressDetailBean) {
        id = addressDetailBean.getId();
        province = addressDetailBean.getProvince();
        city = addressDetailBean.getCity();
        district = addressDetailBean.getDistrict();
        addressTv.setText(province + city + district);
        address = addressDetailBean.getAddress();
        addressTv.setText(address);
        longitude = addressDetailBean.getLongitude();
        latitude = addressDetailBean.getLatitude();
        doorNumEd.setText(addressDetailBean.getHouse_number());
        nameEd.setText(addressDetailBean.getReceiver());
        // Gender 1 checks man and 2 checks women; any other value unchecks both, so sex() would
        // then report 2.
        manRb.setChecked(addressDetailBean.getGender() == 1);
        womenRb.setChecked(addressDetailBean.getGender() == 2);
        mobileEd.setText(addressDetailBean.getMobile());
        // Any non-zero default_state checks the box, and default_state() sends it back as exactly
        // 1 or 0.
        defaultCheck.setChecked(addressDetailBean.getDefault_state() != 0);
    }

    @Override
    public void success() {
        finish();
    }

    @Override
    protected AddressEditContract.Presenter initPresenter() {
        presenter = new AddressEditPresenter(this);
        return presenter;
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // The fallback is the field's current value, 0 for a fresh instance, which is what add
        // mode later returns from id().
        id = getIntent().getIntExtra("id", id);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // This uses helper, so initToolbar(Toolbar) must already have created it before init runs.
        helper.showToolBarTitle(isEdit ? "编辑地址" : "新增地址");
        if (isEdit) {
            helper.showToolBarRightText("删除地址", new CustomToolbarHelper.RightClick() {
                @Override
                public void rightClick() {
                    showDeleteDialog();
                }
            });
            // Only edit mode loads the existing record; add mode starts with an empty form.
            presenter.address_detail();
        }

    }
    @OnClick({R.id.address_select, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_select:
                startActivity(new Intent(this, MapActivity.class));
                break;
            case R.id.btn:
                // Only the mode is passed here. The form's values reach the presenter through this
                // class's contract getters.
                presenter.edit_address(isEdit);
                break;
        }
    }
    /**
     * Subscribed from init until BaseActivity.onDestroy unregisters it. With the default thread
     * mode it runs on whatever thread posts the event. The label shows city, district and address
     * but not province, which is still stored for saving.
     */
    @Subscribe
    public void OnMainThreadEvent(EventClass.LocationEvent event) {
        longitude = event.longitude;
        latitude = event.latitude;
        address = event.address;
        province = event.provinceName;
        city = event.cityName;
        district = event.districtName;

        addressTv.setText(city + district + address);
    }
    private void showDeleteDialog() {
        new MaterialDialog.Builder(this)
                .content("是否删除?")
                .positiveText("删除")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.dialog_orange_tv))
                .positiveColor(getResources().getColor(R.color.dialog_orange_tv))
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the positive action triggers the delete; any other button does
                        // nothing here.
                        if (DialogAction.POSITIVE == which) {
                            presenter.delete_address();

                        }
                    }
                })
                .show();
    }

}
