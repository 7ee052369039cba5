/*
 * Shows one order's details. init reads the order id from the launching intent and asks the
 * presenter to load the order. The presenter answers through detail_bean, which fills the screen
 * from the returned bean. For unpaid orders a countdown runs: the presenter sends its text through
 * time_text and closes the screen through time_out. The copy button reads the stored bean, so it
 * depends on detail_bean having run first.
 */
package com.galsavex.wkjc.android.view.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.callback.Callback
import com.galsavex.wkjc.android.R
import com.galsavex.wkjc.android.adapter.OrderDetailAdapter
import com.galsavex.wkjc.android.bean.OrderDetailsBean
import com.galsavex.wkjc.android.contract.OrderDetailContract
import com.galsavex.wkjc.android.presenter.OrderDetailPresenter
import com.galsavex.wkjc.android.util.CustomToolbarHelper
import com.galsavex.wkjc.android.util.Utils
import kotlinx.android.synthetic.main.activity_order_detail.*

class OrderDetailActivity : BaseTitleActivity<OrderDetailContract.Presenter>(), OrderDetailContract.View {

    // Passed to the presenter through id(). It stays 0 when the intent carries no "orderId" extra.
    private var order_id: Int = 0

    /*
      获取订单的id
    */
    override fun id(): Int = order_id

    /*
     弹出吐司
    */
    override fun onMsg(message: String?) = ToastUtils.showShort(message)

    /*
    * 订单关闭
    * */
    override fun time_out() = finish()

    // Assigned only in detail_bean. The copy click reads it, and reading it before that assignment
    // throws.
    private lateinit var bean: OrderDetailsBean

    override fun detail_bean(detailBean: OrderDetailsBean?) {
        // A null argument throws here, before any view is touched.
        bean = detailBean!!

        // Codes handled: 1 awaiting payment, 2 confirmed, 3 shipped, 4 completed, 9 closed. Any
        // other code leaves the header text, subtitle and icon as they were.
        when(detailBean.state){
            1->{
                title_tv.text = "等待买家付款"
                state_iv.setImageResource(R.drawable.order_wait_pay_img)
                // Only this state starts the countdown, from last_time. Its text later replaces
                // time_tv through time_text.
                presenter.initTime(detailBean.last_time)
            }
            2->{
                title_tv.text = "卖家已确认订单"
                time_tv.text = "卖家正在积极安排发货"
                state_iv.setImageResource(R.drawable.order_wati_fh_img)
            }
            3->{
                title_tv.text = "卖家已安排发货"
                time_tv.text = "货物正在运输中,请留意电话哦"
                state_iv.setImageResource(R.drawable.order_wait_sh_img)
            }
            // This branch sets no image, so state_iv keeps whatever it showed before.
            4->{
                title_tv.text = "订单已完成"
                time_tv.text = "感谢您的支持"

            }
            /*中途取消*/
            9->{
                title_tv.text = "订单关闭"
                time_tv.text = "已取消订单"
                state_iv.setImageResource(R.drawable.order_wait_gb_img)
            }
        }

        /*
         司机信息显示
         */
        if(detailBean.state in 3..4 && detailBean.delivery_type == 1) driver_rl.visibility = View.VISIBLE else driver_rl.visibility = View.GONE

        /*
         司机姓名
        */
        if(detailBean.state in 3..4 && detailBean.delivery_type == 1) driver_name_tv.text = detailBean.driver_name

        /*
         司机电话
        */
        if(detailBean.state in 3..4 && detailBean.delivery_type == 1) driver_mobile_tv.text = detailBean.driver_mobile


        /*
         收货人
        */
        info_tv.text = detailBean.receiver + "  "+ detailBean.mobile

        /*
         地址
        */
        address_tv.text = detailBean.address


        /*
         订单编号
        */
        order_num_tv.text = detailBean.order_number


        /*
         下单时间
        */
        add_time_tv.text = detailBean.add_time


        /*
         商品总价
        */
        goods_price_tv.text = "￥${detailBean.goods_price}"

        /*
         配送方式
        */
        delivery_type_tv.text = if(detailBean.delivery_type == 1) "物流配送" else "自提"


        /*
          邮费
         */
        postage_price_tv.text = "￥${detailBean.postage}"

        /*
         优惠券优惠
        */
        offer_price_tv.text = "￥${detailBean.offer_money}"

        /*
         满减优惠
        */
        full_cat_tv.text = "￥${detailBean.full_cut_money}"

        /*
         待支付或已关闭时隐藏该布局
        */
        if(detailBean.state == 1 || detailBean.state == 9) pay_rl.visibility = View.GONE

        /*
         待支付或已关闭时隐藏该布局
        */
        if(detailBean.state == 1 || detailBean.state == 9) pay_state_rl.visibility = View.GONE

        /*
         应付金额
        */
        if(detailBean.state != 1 && detailBean.state != 9) pay_price_tv.text = "￥${detailBean.total_price}"

        /*
         支付状态
        */
        when(detailBean.pay_type){
            // The payment method label comes from pay_type. Any value other than 0, 1 or 2 leaves
            // the label unchanged.
            0->pay_state_tv.text = "未支付"
            1->pay_state_tv.text = "支付宝"
            2->pay_state_tv.text = "微信"
        }


        /*
         实付金额
        */
        total_price_tv.text = "￥${detailBean.total_price}"

        /*
         备注信息
         */
        remark_tv.text = detailBean.remark

        /*
         底部收货人信息布局根据物流和自提更换
        */
        if(detailBean.delivery_type == 1) address_rl.visibility = View.VISIBLE else address_rl.visibility = View.GONE

        // A new adapter over order_detail is built and attached on every detail_bean call.
        val mAdapter = OrderDetailAdapter(detailBean.order_detail)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = mAdapter
        recycler.isNestedScrollingEnabled = false

        // i indexes the adapter's data, so each tap resolves to the tapped item.
        mAdapter.setOnItemClickListener{ _, _, i ->
            if (mAdapter.data[i].shelf == 1)
                // Only items with shelf == 1 open the goods page, which receives gid under the
                // "id" extra. Any other shelf value just shows a toast.
                startActivity(Intent(this, GoodsDetailActivity::class.java).putExtra("id",mAdapter.data[i].gid))
             else ToastUtils.showShort("该商品已下架!")
            }


    }

    /*
    * 时间
    *  time  还剩  自动关闭
    * */
    override fun time_text(text: String) {
        // For example, a text of "10分钟" is shown as "还剩10分钟自动关闭".
        time_tv.text = "还剩${text}自动关闭"
    }



    // Loading overlays do nothing here. Status screens go through showCallback instead.
    override fun showLoading() = Unit

    override fun hideLoading() = Unit

    /*
     显示对应状态的回调布局
     */
    override fun showCallback(callback: Class<out Callback>) = loadService.showCallback(callback)


    override fun initToolbar(toolbar: Toolbar?) {
        // helper is declared outside this class and is set here before the back button and title
        // are configured.
        helper = CustomToolbarHelper(this@OrderDetailActivity, toolbar)
        helper.showToolBarLeftBack()
        helper.showToolBarTitle("订单详情")
    }

    override fun requestLayout(): Int = R.layout.activity_order_detail

    override fun initPresenter(): OrderDetailContract.Presenter {
        // The presenter is created with this activity as its view, then stored and returned.
        presenter = OrderDetailPresenter(this)
        return presenter
    }

    override fun init() {
        // The id has to be stored before order_detail is called, because the presenter reads it
        // through id().
        order_id = intent.getIntExtra("orderId",order_id)
        presenter.order_detail()
        copy_tv.setOnClickListener {
            Utils.copy(this@OrderDetailActivity, bean.order_number)
            ToastUtils.showShort("已复制在粘贴板")
        }


    }

}
