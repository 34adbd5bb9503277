/*
 * Lists monthly settlements and routes a tap on one month to either the settle screen or the
 * settle record screen. Each time the fragment resumes, it posts the user's name and logged key to
 * the monthly list endpoint. A MonthlyListCallback built with mode 2 and this fragment handles the
 * reply. The list itself is the settlements field, which the adapter is built on. The binding is
 * set in onCreateView, then used in onViewCreated, and cleared in onDestroyView.
 */
package app.settlement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.adapter.MixedListAdapter
import app.callback.CallbackDispatcher
import app.callback.ImageLoader
import app.databinding.SettleFragmentBinding
import app.http.MonthlyListCallback
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.BaseFragment
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.dataandtool.Settlement
import com.braroza.food.dataandtool.SimpleListener
import com.braroza.food.management.settlement.SettleActivity
import com.braroza.food.management.settlement.SettleRecordActivity

class SettleFragment: BaseFragment(), SimpleListener
{
    private val TAG = "SettleFragment"
    /** The tag under the name that the Kotlin reply task reads. */
    val logTag get() = TAG

    // Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated depend on
    // that order.
    var binding: SettleFragmentBinding? = null

    // open() indexes this list by adapter position, so positions must match this list's order.
    val settlements = ArrayList<Settlement>()

    val adapter =
        MixedListAdapter(settlements, this, 2)

    fun loadMonthlyData()
    {
        val url = "${Global.SERVER_URL}/getMonthlyDataList"
        // With no logged-in user, both values become empty strings and the request is still sent.
        val params = mapOf(
            "name" to (Global.simpleUser?.name ?: ""),
            "loggedKey" to (Global.simpleUser?.let { ImageLoader.loggedKeyOf(it) } ?: "")
        )
        // Throws if the fragment is detached or if the host is not a BaseActivity.
        val activity = requireActivity() as BaseActivity
        HttpUtil.post(url, params, MonthlyListCallback(activity, 2, this))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // 绑定视图，缺少必需视图时抛出异常
        val view = inflater.inflate(2131427421, container, false)
        val layout = view as ConstraintLayout
        // Holds the id currently being checked, so that the exception names the first view that is
        // missing.
        var missingId = 2131231621
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131231621)
        if (recyclerView != null)
        {
            missingId = 2131231769
            val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, 2131231769)
            if (swipeRefresh != null)
            {
                missingId = 2131231820
                // The TextView is only checked for presence; it is not passed into the binding.
                if (ViewBindings.findChildViewById<TextView>(view, 2131231820) != null)
                {
                    this.binding = SettleFragmentBinding(layout, recyclerView, swipeRefresh)
                    this.requireContext().let {

                        binding!!.recyclerView.layoutManager = LinearLayoutManager(it)

                    }
                    binding!!.recyclerView.adapter = adapter
                    return binding!!.root
                }
            }
        }
        // Reached when any one of the three lookups returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onDestroyView()
    {
        super.onDestroyView()
        // Dropped so the destroyed view is not held; any binding!! access after this and before
        // the next onCreateView would throw.
        binding = null
    }


    override fun onResume()
    {
        super.onResume()
        // Reloads on every resume, including when the user comes back from the activities that
        // open() starts.
        loadMonthlyData()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh gestures go to CallbackDispatcher with code 21 and this fragment.
        binding!!.refreshLayout.setOnRefreshListener(CallbackDispatcher(21, this))
    }


    override fun open(position: Int)
    {
        // With no user, a tap does nothing.
        val simpleUser = Global.simpleUser ?: return
        // Masks vip with 240 and compares the result to 64. For vip = 80, 80 and 240 = 80, which
        // is at least 64, so the check passes. For vip = 48, the result is 48, which is below 64,
        // so the check fails.
        if ((simpleUser.vip and 240) >= 64)
        {
            // If bit 2 of status is clear, SettleActivity opens. If it is set, control falls
            // through to the record screen below.
            if ((settlements[position].status and 2) == 0)
            {
                val activity = this.requireContext()
                val yearAndMonth = settlements[position].yearAndMonth
                SettleActivity.start(activity, yearAndMonth)
                return
            }

        }
        // Reached when the vip check fails or the month's status bit 2 is set.
        val activity = this.requireContext()
        val yearAndMonth = settlements[position].yearAndMonth
        SettleRecordActivity.start(activity, yearAndMonth)
    }

}
