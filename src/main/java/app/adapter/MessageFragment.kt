package app.adapter

import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MessageFragmentBinding
import app.response.UnreadBroadcastHandler
import com.braroza.food.dataandtool.BaseFragment
import com.braroza.food.dataandtool.FriendMessage
import com.braroza.food.dataandtool.FriendMessageDao
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.SimpleBroadcastReceiver

/**
 * The messages tab: the signed-in user's friend messages from FriendMessageDao (MixedListAdapter
 * kind 0). Showing them marks them read; a row's delete icon removes one; pulling down fetches new
 * ones from the server (MyApplication.getFriendMessage), and the unread broadcast reloads the list.
 */
class MessageFragment : BaseFragment() {
    @JvmField
    var binding: MessageFragmentBinding? = null
    @JvmField
    val logTag = "MessageFragment"
    @JvmField
    val messages = ArrayList<FriendMessage>()
    private lateinit var adapter: MixedListAdapter
    private val receiver = SimpleBroadcastReceiver(UnreadBroadcastHandler(2, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContextCompat.registerReceiver(
            requireContext(), receiver, IntentFilter("com.braroza.food.DEC_UNREAD_FRIEND_MESSAGE"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MessageFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        adapter = MixedListAdapter(messages, this, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener {
            if (Global.simpleUser == null) {
                binding.swipeRefresh.isRefreshing = false
            } else {
                Global.app.getFriendMessage { LambdaAction(0, this).invoke() }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        reloadMessages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        requireContext().unregisterReceiver(receiver)
    }

    /** Reads the user's messages again; reading marks them read, which lowers the unread count. */
    fun reloadMessages() {
        val binding = binding ?: return
        messages.clear()
        Global.simpleUser?.let { messages.addAll(FriendMessageDao(requireContext()).allMessage(it.name)) }
        adapter.notifyDataSetChanged()
        binding.emptyText.visibility = if (messages.isEmpty()) View.VISIBLE else View.INVISIBLE
    }

    /** The unread count changed: new messages are shown (and so read) while this tab is open. */
    fun updateUnreadBadge() {
        Log.d(logTag, "unread friend messages: ${Global.unreadFriendMessageCount}")
        if (isResumed && Global.unreadFriendMessageCount > 0) {
            reloadMessages()
        }
    }

    fun deleteMessage(position: Int) {
        val user = Global.simpleUser ?: return
        if (position !in messages.indices) return
        FriendMessageDao(requireContext()).deleteById(user.name, messages[position].id)
        messages.removeAt(position)
        adapter.notifyDataSetChanged()
        binding?.emptyText?.visibility = if (messages.isEmpty()) View.VISIBLE else View.INVISIBLE
    }
}
