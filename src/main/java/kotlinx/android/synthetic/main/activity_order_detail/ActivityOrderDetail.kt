// Hand-written in place of the accessors that kotlin-android-extensions generated for
// activity_order_detail: one property per view that OrderDetailActivity uses.
package kotlinx.android.synthetic.main.activity_order_detail

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.galsavex.wkjc.android.R

/**
 * Each property is an extension on every Activity and runs findViewById afresh on each read, with
 * no caching. The !! turns an id absent from the current content view into a NullPointerException,
 * so read these only after OrderDetailActivity has set the layout holding them.
 */
val Activity.title_tv: TextView get() = findViewById<TextView>(R.id.title_tv)!!
val Activity.state_iv: ImageView get() = findViewById<ImageView>(R.id.state_iv)!!
val Activity.time_tv: TextView get() = findViewById<TextView>(R.id.time_tv)!!
val Activity.driver_rl: RelativeLayout get() = findViewById<RelativeLayout>(R.id.driver_rl)!!
val Activity.driver_name_tv: TextView get() = findViewById<TextView>(R.id.driver_name_tv)!!
val Activity.driver_mobile_tv: TextView get() = findViewById<TextView>(R.id.driver_mobile_tv)!!
/**
 * info_tv, address_rl and recycler use the same R.id constants that MyFragment and
 * RecommendFragment look up; the activity's own view tree decides which view is returned.
 */
val Activity.info_tv: TextView get() = findViewById<TextView>(R.id.info_tv)!!
val Activity.address_tv: TextView get() = findViewById<TextView>(R.id.address_tv)!!
val Activity.order_num_tv: TextView get() = findViewById<TextView>(R.id.order_num_tv)!!
val Activity.add_time_tv: TextView get() = findViewById<TextView>(R.id.add_time_tv)!!
val Activity.goods_price_tv: TextView get() = findViewById<TextView>(R.id.goods_price_tv)!!
val Activity.delivery_type_tv: TextView get() = findViewById<TextView>(R.id.delivery_type_tv)!!
val Activity.postage_price_tv: TextView get() = findViewById<TextView>(R.id.postage_price_tv)!!
val Activity.offer_price_tv: TextView get() = findViewById<TextView>(R.id.offer_price_tv)!!
val Activity.full_cat_tv: TextView get() = findViewById<TextView>(R.id.full_cat_tv)!!
val Activity.pay_rl: RelativeLayout get() = findViewById<RelativeLayout>(R.id.pay_rl)!!
val Activity.pay_state_rl: RelativeLayout get() = findViewById<RelativeLayout>(R.id.pay_state_rl)!!
val Activity.pay_price_tv: TextView get() = findViewById<TextView>(R.id.pay_price_tv)!!
val Activity.pay_state_tv: TextView get() = findViewById<TextView>(R.id.pay_state_tv)!!
val Activity.total_price_tv: TextView get() = findViewById<TextView>(R.id.total_price_tv)!!
val Activity.remark_tv: TextView get() = findViewById<TextView>(R.id.remark_tv)!!
val Activity.address_rl: RelativeLayout get() = findViewById<RelativeLayout>(R.id.address_rl)!!
/**
 * Read into a local when configuring the list, since each access repeats the lookup.
 */
val Activity.recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler)!!
/**
 * If the layout holds copy_tv more than once, only the first match found is returned.
 */
val Activity.copy_tv: TextView get() = findViewById<TextView>(R.id.copy_tv)!!
