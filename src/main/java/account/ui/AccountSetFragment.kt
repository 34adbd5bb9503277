/*
 * Lets the user view and edit a linked WeChat or Alipay account for the signed-in user. onCreate
 * reads the account type from the arguments and, when the global detail has a value for that type,
 * posts a request for the stored account info with a MultiCallback. updateViews copies the
 * matching wechat or alipay object into the label and the two inputs, but only while resumed is
 * true. submitAccount either posts the changed values with a ComponentStore callback or closes
 * itself through the listener, and every branch that sends no request sets submitting back to
 * true. binding exists only between onCreateView and onDestroyView.
 */
package account.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.ComponentStore
import app.callback.ImageLoader
import app.callback.MultiCallback
import app.databinding.FragmentAccountsetBinding
import androidx.viewbinding.ViewBindings
import com.braroza.food.R
import com.braroza.food.dataandtool.Alipay
import com.braroza.food.dataandtool.BaseFragment
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.dataandtool.RelateAccountListener
import com.braroza.food.dataandtool.WeiChat

class AccountSetFragment : BaseFragment() {
    val TAG = "AccountSetFragment"
    /** The same tag under the name that the settle reply task reads. */
    val logTag get() = TAG
    /**
     * Assigned only after every required view is found in onCreateView and cleared in
     * onDestroyView, so the !! reads in updateViews, submitAccount, onResume and onViewCreated
     * rely on running between those two calls.
     */
    var binding : FragmentAccountsetBinding? = null
    /**
     * Set in onAttach. submitAccount uses it to close this screen when the inputs match the stored
     * account.
     */
    @JvmField var listener : RelateAccountListener? = null
    /**
     * Any value other than 0 or 1 sends the type "unknown" from onCreate, and submitAccount then
     * only reopens the submit flag.
     */
    @JvmField var accountType = 0 /*0微信，1支付宝*/
    /**
     * Only read in this class. When it is null, the unchanged-content test in submitAccount fails
     * for any non-empty input, so a request is posted.
     */
    @JvmField var wechat : WeiChat? = null
    @JvmField var alipay : Alipay? = null
    /**
     * Set true in onResume and false in onPause, so updateViews leaves the views alone while the
     * fragment is paused.
     */
    var resumed = false /*Fragment是否运行*/
    /*确定是否正在提交*/
    var submitting: Boolean
        get() = submitEnabled
        set(value) { submitEnabled = value }
    /** The same flag under the name that the Java listeners use. */
    @JvmField var submitEnabled = true
    /**
     * Chooses the label text and both input values from accountType, so the same inputs serve both
     * account kinds.
     */
    fun updateViews(){
        if (resumed){
            /*标签更新*/
            binding!!.thirdValue.text = if (accountType == 0) "微信号：" else "支付宝："
            /*第一个输入框更新*/
            val accountEdit = binding!!.accountEdit
            accountEdit.setText(  /*账号*/
                if (accountType == 0) wechat?.weichat
                else alipay?.alipay)
            // Moves the cursor to the end of the restored text only for the input being edited, so
            // typing continues after it.
            if (accountEdit.hasFocus()) accountEdit.setSelection(accountEdit.text.length)
            /*第二个输入框更新*/
            val nameEdit = binding!!.sixthValue
            nameEdit.setText(  /*账号名*/
                if (accountType == 0) wechat?.weichatName
                else alipay?.alipayName)
            if (nameEdit.hasFocus()) nameEdit.setSelection(nameEdit.text.length)
        }
    }

    /*提交事件*/
    fun submitAccount(){
        // With no simpleUser, name and loggedKey fall back to empty strings and the request still
        // goes out with them.
        val name = Global.simpleUser?.name?:""
        val loggedKey = Global.simpleUser?.let { ImageLoader.loggedKey(it) }?:""
        val account = binding!!.accountEdit.text.toString()
        val accountName = binding!!.sixthValue.text.toString()
        // For example, accountType 1 gives "alipay", the same mapping that onCreate uses.
        val type = when(accountType){
            0 ->"weichat"
            1 ->"alipay"
            else -> "unknown"
        }
        /*组装待提交参数*/
        val map = mapOf(
            "name" to name,
            "loggedKey" to loggedKey,
            "account" to account,
            "accountName" to accountName,
            "type" to type
        )
        /*判断输入框中的数据是否为空*/
        if (map["account"].toString().isEmpty()
            || map["accountName"].toString().isEmpty()){
            /*输入框内容为空*/
            Log.d(tag,"输入内容为空")
            /*打开提交开关*/
            submitting = true
        }else if ((accountType == 0)){
            /*输入框内容不为空,关联微信号*/
            if (/*判断内容是否有修改*/
                (map["account"].toString() != wechat?.weichat)
                || (map["accountName"].toString() != wechat?.weichatName)
            ){
                /*有修改,请求后端更新数据*/
                HttpUtil.post("${Global.SERVER_URL}/setRelatedAccount",map,ComponentStore(this,21,map))
            }else{
                // Reached when both inputs equal the stored WeChat values. For example, stored
                // weichat "abc" and typed "abc" with the same name close the screen without a
                // request. The request path above leaves submitting as it was.
                Log.d(tag,"内容未修改")
                // 自关闭
                listener?.closeRelateAccountFragment()
                // 重开提交开关
                submitting = true
            }
        }else if ((accountType == 1)){
            /*输入框内容不为空,关联支付宝账号*/
            if (/*判断内容是否有修改*/
                (map["account"].toString() != alipay?.alipay)
                || (map["accountName"].toString() != alipay?.alipayName)
            ){
                /*有修改,请求后端更新数据*/
                HttpUtil.post("${Global.SERVER_URL}/setRelatedAccount",map,ComponentStore(this,21,map))
            }else{
                // Same unchanged case for Alipay, compared against alipay and alipayName.
                Log.d(tag,"内容未修改")
                // 自关闭
                listener?.closeRelateAccountFragment()
                // 重开提交开关
                submitting = true
            }
        }else{
            // 重开提交开关
            submitting = true
        }
    }

    /*拿到Activity*/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(tag,"$context")
        // If the context is not a listener, the parent fragment must be one, because the cast
        // throws when it is null or of another type.
        listener = if (context is RelateAccountListener) context else parentFragment as RelateAccountListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without arguments, accountType keeps its default of 0.
        super.onCreate(savedInstanceState)
        /*传回的关联账号类型*/
        arguments?.let { accountType = it.getInt("relatedAccountType") }

        /*先判断detail中的有无账号*/
        if (accountType == 0
            && Global.detail?.weiChatStr.isNullOrEmpty()
        ) return
        // With the check above, skips the server request when the global detail has no stored
        // string for the chosen type. Types other than 0 and 1 pass both checks.
        if (accountType == 1
            && Global.detail?.alipayStr.isNullOrEmpty()
        ) return

        /*向服务器请求是否有账号信息*/
        /*id用户名*/
        val name = Global.simpleUser?.name?:""
        val loggedKey = Global.simpleUser?.let { ImageLoader.loggedKey(it) }?:""
        /*当前账号的类型*/
        val type = when(accountType){
            0 ->"weichat"
            1 ->"alipay"
            else ->"unknown"
        }
        /*组装待提交参数*/
        val map = mapOf("name" to name, "loggedKey" to loggedKey, "type" to type)
        // Only the request is made here. Its reply is handled by the MultiCallback that is given
        // this fragment.
        HttpUtil.post("${Global.SERVER_URL}/getRelatedAccountInfo",map, MultiCallback(25,this))
    }

    /**
     * Inflates without attaching to the container, then looks up the required child views in a
     * fixed order. missingId is updated before each lookup, so the exception names the first view
     * not found. For example, if the account input is found but the next lookup fails, missingId
     * holds that second ID.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_accountset,container,false)
        /*逐个查找必需的控件，缺失时报出其ID*/
        var missingId = 2131230772
        val accountEdit = ViewBindings.findChildViewById<EditText>(view, 2131230772)
        if (accountEdit != null) {
            missingId = 2131230776
            val thirdValue = ViewBindings.findChildViewById<TextView>(view, 2131230776)
            if (thirdValue != null) {
                missingId = 2131230970
                val firstValue = ViewBindings.findChildViewById<ImageView>(view, 2131230970)
                if (firstValue != null) {
                    missingId = 2131231115
                    val secondValue = ViewBindings.findChildViewById<ImageView>(view, 2131231115)
                    if (secondValue != null) {
                        // The root view must be a ConstraintLayout, or this cast throws.
                        val layout = view as ConstraintLayout
                        missingId = 2131231471
                        val sixthValue = ViewBindings.findChildViewById<EditText>(view, 2131231471)
                        if (sixthValue != null) {
                            missingId = 2131231475
                            // This view is only checked for presence and is not passed to
                            // FragmentAccountsetBinding.
                            if (ViewBindings.findChildViewById<TextView>(view, 2131231475) != null) {
                                binding = FragmentAccountsetBinding(layout, accountEdit, thirdValue, firstValue, secondValue, sixthValue)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // Turns the missing ID into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onDestroyView() {
        super.onDestroyView()
        /*当前部分随着Fragment的摧毁而摧毁*/
        binding = null
    }
    override fun onPause() {
        super.onPause()
        /*告知此fragment正在停止，则不刷新“关联账号”页的视图*/
        resumed = false
    }
    override fun onResume() {
        super.onResume()
        /*告知此fragment正在恢复*/
        resumed = true

        /*刷新视图*/
        updateViews()

        // resumed is set before updateViews so that the refresh actually runs, and the account
        // input is then passed to editFocus.
        editFocus(binding!!.accountEdit)
    }
    /*视图创建的时候*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView has returned, so binding is already set here.
        super.onViewCreated(view, savedInstanceState)
        // Each click target gets its own RelateAccountClickListener action, 0 to 2.
        binding!!.firstValue.setOnClickListener(RelateAccountClickListener(this, 0))
        binding!!.secondValue.setOnClickListener(RelateAccountClickListener(this, 1))
        binding!!.fourthValue.setOnClickListener(RelateAccountClickListener(this, 2))
    }
}
