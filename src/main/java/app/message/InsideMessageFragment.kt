/*
 * Shows the signed-in user's inside messages in a list and lets each one be collected.
 * loadMessages posts the user's name and logged key to the server, and InsideMessageCallback
 * handles the reply; exeMessage posts one message's id behind a progress dialog, and a
 * ResponseCallback carries the outcome back. The messages list is shared by reference with the
 * adapter, so any code that fills or edits it must also notify the adapter. A receiver for
 * unread-count broadcasts lives only between onResume and onPause, and those two calls must stay
 * paired.
 */
package app.message

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackDispatcher
import app.callback.ImageLoader
import app.databinding.MessageFragmentBinding
import app.request.InsideMessageCallback
import app.response.UnreadBroadcastHandler
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.BaseFragment
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.dataandtool.InsideMessage
import com.braroza.food.dataandtool.InsideMessageListener
import com.braroza.food.dataandtool.SimpleBroadcastReceiver
import com.braroza.food.inside.InsideMainActivity

class InsideMessageFragment : BaseFragment(), InsideMessageListener {
    @JvmField var binding: MessageFragmentBinding? = null
    @JvmField val logTag = "MessageFragment"

    /**
     * ResponseTask also reads this list and writes entries in it by index after a collect request.
     */
    @JvmField val messages = ArrayList<InsideMessage>()
    /**
     * The adapter holds this same list, so changes to it show once the adapter is notified.
     */
    @JvmField val adapter = InsideMessageAdapter(messages, this)
    /**
     * Registered in onResume and unregistered in onPause; unregistering a receiver that is not
     * registered throws, so the two must stay matched.
     */
    private val receiver = SimpleBroadcastReceiver(UnreadBroadcastHandler(6, this))

    override fun exeMessage(position: Int, component: Button?) {
        // An out-of-range position, such as -1 or a stale index after the list shrank, reloads the
        // list instead of sending a request.
        if (position < 0 || position >= messages.size) {
            loadMessages(false)
            return
        }
        // With no user, empty name and key strings are sent rather than skipping the request.
        val params = mapOf(
            Pair("name", Global.simpleUser?.name ?: ""),
            Pair("loggedKey", Global.simpleUser?.let { ImageLoader.getLoggedKey(it) } ?: ""),
            Pair("id", messages[position]._id))
        (requireActivity() as BaseActivity).dialogMessage("收取中……")
        (requireActivity() as BaseActivity).dialogShow(logTag)
        // The button and position travel with the callback; the collect branch of ResponseTask
        // uses them to re-enable the button on failure and redraw that row on success.
        HttpUtil.post("${Global.SERVER_URL}/exemessage", params, ResponseCallback(requireActivity() as BaseActivity, component, this, position))
    }

    fun loadMessages(isPulling: Boolean) {
        val params = mapOf(
            Pair("name", Global.simpleUser?.name ?: ""),
            Pair("loggedKey", Global.simpleUser?.let { ImageLoader.getLoggedKey(it) } ?: ""))
        HttpUtil.post(
            "${Global.SERVER_URL}/getinsidemessage",
            params,
            InsideMessageCallback(this, isPulling, requireActivity() as BaseActivity))
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MessageFragmentBinding.inflate(inflater, container, false)
        // The list is set up and loaded only when activateQianDao is true; otherwise the view is
        // returned with no adapter or layout manager.
        if (Global.simpleUser?.activateQianDao == true) {
            binding!!.recyclerView.layoutManager =
                LinearLayoutManager(requireContext())
            binding!!.recyclerView.adapter = adapter
            loadMessages(false)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        requireContext().unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction("com.braroza.food.UNREAD_INSIDEMESSAGE_COUNT_CHANGE")
        // From API 33 (Tiramisu) a receiver registered at runtime must state whether it is
        // exported; not exported keeps it to this app's broadcasts, and older versions take 0.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context.RECEIVER_NOT_EXPORTED
        } else {
            0
        }
        requireContext().registerReceiver(receiver, filter, flag)
    }

    /** Shows (with the current count) or hides the unread badge of the inside area's messages tab. */
    fun setUnreadBadgeVisible(visible: Boolean) {
        val host = activity as? InsideMainActivity ?: return
        // Hiding writes the host's label view directly; showing goes through the host so it can
        // fill in the count.
        if (visible) host.updateUnreadBadge() else host.binding.labelView.visibility = View.INVISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.swipeRefresh.setOnRefreshListener(CallbackDispatcher(10, this))
    }
}
