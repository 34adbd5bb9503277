/*
 * Shows one friend's profile on the settings layout. onCreate inflates the layout, checks that
 * every required child view exists, builds SettingsBinding, reads the friend from the intent and
 * then fills the views through bindFriend. Global supplies the signed-in user, the image base
 * address and the image request options; if no user is signed in, the screen closes before
 * anything is bound. isDetailReady is settled before bindFriend runs, and it decides whether
 * rootLayout is shown.
 */
package com.braroza.food.friends

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.FriendDetailClickListener
import app.adapter.IntentExtras
import app.adapter.ModeClickListener
import app.callback.ImageLoader
import app.databinding.SettingsBinding
import app.response.ActivityInsetsHandler
import app.response.UnreadBroadcastHandler
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.braroza.food.R
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.SimpleUser

class FriendDetailActivity:BaseActivity() {
    lateinit var binding:SettingsBinding
    lateinit var friend:SimpleUser
    @JvmField val TAG = "FriendDetailActivity"
    @JvmField var enabled:Boolean = true
    /**
     * Set true in onCreate only when both users have activateQianDao, isServiceTime() holds and
     * detailIsNew() holds; bindFriend reads it to show or hide rootLayout.
     */
    var isDetailReady = false

        fun bindFriend() {
            val displayName: String = friend.displayName

            // With an empty image path no request is made, so footerLayout keeps whatever the
            // layout gives it.
            if (friend.image.isNotEmpty()) {
                val requestManager: RequestManager = Glide.with(this)
                val global = Global
                val baseUrl = global.objectAddress
                ImageLoader.load(baseUrl, friend.image, requestManager).apply(global.imageRequestOption).into(binding.footerLayout as ImageView)
            }

            binding.nameText.text = displayName


            // Names of 11 or more characters keep their first and last three characters around
            // five asterisks, e.g. "abcdefghijk" becomes "abc*****ijk"; shorter names are shown
            // unchanged.
            val tel: String? = if (friend.name.length >= 11) {
                val head: String = friend.name.take(3)
                val end: String = friend.name.takeLast(3)
                "$head*****$end"
            } else {
                friend.name
            }
            binding.summaryText.text = tel
            // Any non-negative id shows bodyLayout; an id such as "-1" hides it.
            val visible = Integer.parseInt(friend.id) >= 0
            binding.bodyLayout.visibility = if (visible) View.VISIBLE else View.GONE

            binding.rootLayout.visibility = if (isDetailReady) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val view = this.layoutInflater.inflate(R.layout.settings, null, false)
        // Looks up a view of the layout; the first missing one aborts with its resource name
        fun findRequiredView(id: Int): View {
            val found: View? = ViewBindings.findChildViewById<View>(view, id)
            return found ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
        // Each lookup throws on the first missing view, so a layout that lacks one of these ids
        // fails here, before setContentView.
        val layout = findRequiredView(2131230813) as ConstraintLayout
        val layout1 = findRequiredView(2131230959) as ConstraintLayout
        val view1 = findRequiredView(2131230960) as ImageView
        val text = findRequiredView(2131231040) as EditText
        val layout2 = findRequiredView(2131231067) as ConstraintLayout
        val view2 = findRequiredView(2131231090) as TextView
        // Some views are looked up only to confirm they exist; their results are discarded.
        findRequiredView(2131231167) as ConstraintLayout
        val layout3 = findRequiredView(2131231180) as ConstraintLayout
        val button = findRequiredView(2131231181) as Button
        findRequiredView(2131231182) as ImageView
        findRequiredView(2131231183) as TextView
        findRequiredView(2131231184) as TextView
        val layout4 = findRequiredView(2131231355) as ConstraintLayout
        findRequiredView(2131231356) as TextView
        // The inflated view itself is the root, so it is cast rather than looked up.
        val layout5 = view as ConstraintLayout
        val layout6 = findRequiredView(2131231406) as ConstraintLayout
        val view3 = findRequiredView(2131231407) as ImageView
        val text1 = findRequiredView(2131231484) as EditText
        findRequiredView(2131231688) as ImageView
        val layout7 = findRequiredView(2131231689) as ConstraintLayout
        val button1 = findRequiredView(2131231764) as Button
        findRequiredView(2131231893) as ConstraintLayout
        val view4 = findRequiredView(2131231898) as ImageView
        findRequiredView(2131231899) as CardView
        findRequiredView(2131231906) as TextView
        val view5 = findRequiredView(2131231907) as TextView
        val view6 = findRequiredView(2131231972) as TextView
        // The arguments are positional and must follow the order of SettingsBinding's constructor
        // parameters.
        binding = SettingsBinding(layout5, layout, layout1, view1, text, layout2, view2, layout3, button,
            layout4, layout6, view3, text1, layout7, button1, view4, view5, view6)
        setContentView(layout5)
        // The !! throws if the content view has no photo_layout.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.photo_layout)!!, ActivityInsetsHandler(4))
        val global = Global
        // Returning right after finish keeps friend from being read and bindFriend from running
        // for a signed-out user.
        if (global.simpleUser == null) {
            finish()
            return
        }
        if (this.intent.hasExtra("friend")) {
            // From API 33 the friend comes from IntentExtras.getFriendExtra; on older releases it
            // is read with getSerializableExtra under the same "friend" key.
            friend = if (Build.VERSION.SDK_INT >= 33) IntentExtras.getFriendExtra(this.intent) as SimpleUser else this.intent.getSerializableExtra("friend") as SimpleUser
        }
        if (friend.activateQianDao && global.simpleUser!=null) {
            if (global.simpleUser!!.activateQianDao && isServiceTime()) {
                if (detailIsNew()){
                    isDetailReady = true
                }else {
                    // In this branch the detail info is fetched through Global and its result goes
                    // to UnreadBroadcastHandler with index 1, so isDetailReady is still false when
                    // bindFriend runs just below.
                    global.getDetailInfo { UnreadBroadcastHandler(1, this).invoke(it) }
                }
            }
        }
        // Runs only after isDetailReady is settled, because bindFriend reads it once to set
        // rootLayout's visibility.
        this.bindFriend()
        // Each FriendDetailClickListener gets a distinct index from 0 to 7 together with this
        // activity, one index per view.
        binding.bodyLayout.setOnClickListener(FriendDetailClickListener(5, this))
        binding.footerLayout.setOnClickListener(FriendDetailClickListener(6, this))
        binding.detailLayout.setOnClickListener(FriendDetailClickListener(7, this))
        // actionLayout and toggleView share the same ModeClickListener index, 0.
        binding.actionLayout.setOnClickListener(ModeClickListener(0))
        binding.iconImage.setOnClickListener(FriendDetailClickListener(0, this))
        binding.rightPanel.setOnClickListener(FriendDetailClickListener(1, this))
        binding.rootLayout.setOnClickListener(FriendDetailClickListener(2, this))
        binding.toggleView.setOnClickListener(ModeClickListener(0))
        binding.avatarImage.setOnClickListener(FriendDetailClickListener(3, this))
        binding.leftPanel.setOnClickListener(FriendDetailClickListener(4, this))
    }
    companion object{
        const val DEFAULT_VALUE = 0
    }
}
