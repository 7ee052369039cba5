/*
 * Shows one tab of orders as a paged, pull-to-refresh list and lets the user act on each order.
 * The fragment is the view for OrderPresenter. The presenter reads query values through state(),
 * page(), id(), start_time() and end_time(), and sends results back through order_list,
 * showCallback, finishRefresh and succeed. Refresh, resume, becoming visible and date events reset
 * page to 0 before reloading, while load-more raises it by 10. Cancel and confirm set orderId
 * first, so id() names the tapped order when the presenter asks.
 */
package com.galsavex.wkjc.android.view.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.galsavex.wkjc.android.R
import com.galsavex.wkjc.android.adapter.OrderAdapter
import com.galsavex.wkjc.android.bean.FreightBean
import com.galsavex.wkjc.android.bean.OrderListBean
import com.galsavex.wkjc.android.contract.OrderContract
import com.galsavex.wkjc.android.event.EventClass
import com.galsavex.wkjc.android.presenter.OrderPresenter
import com.galsavex.wkjc.android.view.activity.MainActivity
import com.galsavex.wkjc.android.view.activity.OrderDetailActivity
import com.galsavex.wkjc.android.view.activity.PayOrderActivity
import com.galsavex.wkjc.android.weight.CustomLoadMoreView
import com.galsavex.wkjc.android.weight.FreightDialog
import com.galsavex.wkjc.android.weight.SimplePaddingDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ItemOrderFragment : BaseFragment<OrderContract.Presenter>(),
    OrderContract.View,
    BaseQuickAdapter.RequestLoadMoreListener {
    override fun showLoading() {
        showDialog("")
    }

    override fun hideLoading() {
        dialogDismiss()
    }

    override fun onMsg(message: String?) {
        ToastUtils.showLong(message)
    }

    private var refreshLayout: SmartRefreshLayout? = null
    private lateinit var mAdapter: OrderAdapter
    /**
     * Tab code read from the "state" argument and reported by state(); only tab 0 reacts to
     * date-range events.
     */
    private var state = 0
    /**
     * Sent to the presenter and stepped by 10 per load-more, so successive loads ask for 0, 10,
     * 20.
     */
    private var page = 0
    private val orderList = ArrayList<OrderListBean>()
    private var recycler : RecyclerView? = null
    /**
     * Both stay empty until a TimeEvent arrives, then carry its date range into every later
     * request.
     */
    private var startTime = ""
    private var endTime = ""

    /**
     * Holds the id of the order whose cancel or confirm button was last tapped; it must be set
     * before calling the presenter, which reads it through id().
     */
    private var orderId = 0
    override fun state(): Int {
        return state
    }

    override fun page(): Int {
        return page
    }

    override fun id(): Int {
        return orderId
    }

    override fun start_time(): String {
        return startTime
    }

    override fun end_time(): String {
        return endTime
    }

    override fun order_list(orderList: List<OrderListBean>) {
        // Hands the fetched rows, the backing list, the adapter and the current page to the shared
        // helper that fills the list.
        initLoadMoreList(orderList, this.orderList, mAdapter, page)
    }

    override fun showCallback(callback: Class<out Callback>) {
        loadService.showCallback(callback)
    }

    override fun finishRefresh() {
        // Finds the refresh view on each call, so the fragment's view must still exist when the
        // presenter calls this.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh)!!.finishRefresh()
    }


    override fun succeed() {
        // Runs after a cancel or confirm succeeds; it reloads with whatever page is current,
        // without resetting it.
        presenter.order_list(false)
    }

    override fun setLayoutResourceId(): Any {
        return R.layout.fragment_order_recycler
    }

    override fun initData(arguments: Bundle?) {
        // Arguments must not be null; getInt gives 0 when "state" is absent.
        state = arguments!!.getInt("state")
    }

    override fun initViewsAndEvents(view: View?) {
        // Registering here lets onMainThreadEvent receive date-range events.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainThreadEvent(event: EventClass.TimeEvent) {
        if (state==0){
            startTime = event.start_time
            endTime = event.end_time
            page = 0
            presenter.order_list(false)
        }
    }

    override fun initView() {
        recycler = findViewById(R.id.recycler)
        refreshLayout = findViewById(R.id.refresh)
        mAdapter = OrderAdapter(orderList)
        recycler!!.layoutManager = LinearLayoutManager(mActivity)
        recycler!!.addItemDecoration(SimplePaddingDecoration(mActivity))
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        mAdapter.setOnLoadMoreListener(this, recycler)
        recycler!!.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    mActivity,
                    OrderDetailActivity::class.java
                ).putExtra("orderId", mAdapter.data[position].id)
            )
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.cancel_tv -> {
                    orderId = mAdapter.data[position].id
                    presenter.cancel_order()
                }
                R.id.confirm_tv -> {
                    orderId = mAdapter.data[position].id
                    presenter.confirm_receipt()
                }
                R.id.know_postage_tv -> {
                    val bean = FreightBean()
                    bean.total_weight = mAdapter.data[position].weight
                    bean.carry_fee = mAdapter.data[position].carry_fee
                    bean.distance = mAdapter.data[position].distance
                    // The shown postage leaves out the carry fee: postage "12.50" and carry_fee
                    // "2.00" give "10.50". Strings that are not numbers make toFloat throw.
                    bean.postage =
                        String.format(
                            "%.2f",
                            mAdapter.data[position].postage.toFloat()-mAdapter.data[position].carry_fee.toFloat()
                        )
                    // The full postage is kept separately, so the dialog receives both the figure
                    // without the fee and the figure with it.
                    bean.total_postage = mAdapter.data[position].postage
                    val postageDialog = FreightDialog(mActivity)
                    postageDialog.setData(bean)
                    postageDialog.show()
                }
                R.id.notice_tv -> {
                    startActivity(
                        Intent(
                            mActivity,
                            MainActivity::class.java
                        ).putExtra("flag", 2)
                    )
                }
                R.id.pay_tv -> {
                    startActivity(
                        Intent(
                            mActivity,
                            PayOrderActivity::class.java
                        ).putExtra("orderId", mAdapter.data[position].id)
                    )
                }
            }
        }
        // Pull-to-refresh restarts from page 0.
        refreshLayout?.setOnRefreshListener { refreshLayout ->
            page = 0
            presenter.order_list(false)
        }
    }

    override fun onResume() {
        super.onResume()
        page = 0
        // Reloads on every resume, so the list is fetched again when the user comes back from the
        // detail or pay screen.
        presenter.order_list(false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The null check guards calls that arrive before the presenter is set.
        if (isVisibleToUser&&presenter!=null){
            page = 0
            presenter.order_list(false)
        }
    }


    override fun initPresenter(): OrderContract.Presenter {
        // Stores the presenter in the shared field and also returns it.
        presenter = OrderPresenter(this)
        return presenter
    }

    override fun onLoadMoreRequested() {
        page += 10
        presenter.order_list(false)
    }

    override fun onNetReload() {
        // Only this retry passes true to order_list.
        presenter.order_list(true)
    }

}
