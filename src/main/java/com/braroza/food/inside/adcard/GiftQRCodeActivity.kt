/*
 * Shows one ad-card gift entry and its QR code. The entry comes either serialized in the launching
 * intent, in which case a QR bitmap is built from it at once, or is requested from the server by
 * giftId, with GiftQrCallback given this activity. refreshUI picks one of four layouts by
 * comparing the entry's fromName with the signed-in user's name and its received flag, and it
 * calls applyThemeStyle to recolour the views. giftAdCard and qrCodeBitmap are the state the other
 * methods read, so they must be set before refreshUI runs. The companion broadcasts the current
 * entry to receivers in this app's own package.
 */
package com.braroza.food.inside.adcard

import app.databinding.ActivityGiftQrCodeBinding

import app.callback.ImageLoader

import app.response.ActivityInsetsHandler

import app.adcard.ui.CheckChangeListener
import app.adcard.ui.GiftQRClickListener
import app.adcard.ui.GiftQrCallback

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.braroza.food.R
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.GiftAdCard
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.dataandtool.Tool

/**
 * 广告卡QRCode的Activity
 */
class GiftQRCodeActivity: BaseActivity(){
    /**
     * 布局内容
     */
    lateinit var binding: ActivityGiftQrCodeBinding

    /**
     * 广告卡的赠送条目（数据模型）
     */
    var giftAdCard: GiftAdCard? = null

    /**
     * 广告卡的二维码
     */
    var qrCodeBitmap: Bitmap? = null

    /**
     * 日志标签
     */
    val logTag = "AdCardQRCodeActivity"

    var isLightMode: Boolean = true

    var isAutoRefresh: Boolean = true

    /**
     * onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置内容到全面屏模式
        enableEdgeToEdge()

        // 初始化Binding
        binding = ActivityGiftQrCodeBinding.inflate(layoutInflater)

        // 内容
        setContentView(binding.root)

        // 设置窗口Insets监听
        val target = findViewById<View>(R.id.outer_linear_layout)!!
        // Edge-to-edge lets content draw behind the system bars, so the insets handler is attached
        // to the outer layout. The !! makes onCreate throw if the layout has no view with that id.
        ViewCompat.setOnApplyWindowInsetsListener(target, ActivityInsetsHandler(13))

        // 从intent中取出参数，并且绑定到UI
        if(intent.hasExtra("giftAdCard")){
            Log.d(logTag, "intent中有giftAdCard数据，直接显示")
            // From API 33 the typed overload is used, and older versions use the untyped call. In
            // both cases the non-null cast throws if the extra is null or is not a GiftAdCard.
            val adCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("giftAdCard", GiftAdCard::class.java) as GiftAdCard
            } else {
                intent.getSerializableExtra("giftAdCard") as GiftAdCard
            }
            giftAdCard = adCard
            // 生成二维码
            val qrLogo = BitmapFactory.decodeResource(resources, R.drawable.gold_mine_log)
            // The QR payload is the text 2@ followed by the gift id, passed through simpleEncrypt.
            // generateQRCode then draws it as a 600 by 600 bitmap with the logo decoded from
            // resources.
            val qrContent = simpleEncrypt("2@${giftAdCard?.giftId}")
            qrCodeBitmap = generateQRCode(qrContent, qrLogo, 600, 600)

            isInSideActivity()
        }
        // 如果giftAdCard为空，但是有giftId参数，则去服务端查询相关信息
        if(giftAdCard == null && intent.hasExtra("giftId")){
            Log.d(logTag, "intent中有没有giftAdCard数据，根据giftId到服务端查询相关信息……")
            val queryGiftId = intent.getStringExtra("giftId")
            if(queryGiftId != null){
                // A missing user gives an empty name and an empty loggedKey rather than leaving
                // those keys out. If the giftId extra reads as null, no request is sent at all.
                val params = mapOf(
                    "name" to (Global.simpleUser?.name ?: ""),
                    "loggedKey" to (Global.simpleUser?.let { ImageLoader.getLoggedKey(it) } ?: ""),
                    "giftId" to queryGiftId!!
                )
                HttpUtil.post(
                    "${Global.SERVER_URL}/getAdCardGiftById",
                    params,
                    GiftQrCallback(this, 0)
                )
            }

            checkInsideActivity()
        }

        // 刷新UI内容，比如说图标、名字等
        refreshUI()

        // 密码的显示开关
        binding.switchPassword.setOnCheckedChangeListener(CheckChangeListener(this, 0))

        // Both rows share one listener class. The second argument, 0 for the action row and 1 for
        // share, is the only thing that tells them apart.
        binding.linearLayoutAction.setOnClickListener(GiftQRClickListener(this, 0))

        binding.linearLayoutShare.setOnClickListener(GiftQRClickListener(this, 1))
    }

    /**
     * 刷新UI
     */
    fun refreshUI(){
        // Each call rewrites the empty and content visibility, and every state branch below sets
        // all three of the QR, received and inside rows. Calling it again after giftAdCard or the
        // switch changes therefore fully replaces the earlier layout.
        Log.d(logTag, "【refreshUI】refreshUI()")
        // 如果广告卡自己为空，则显示空页面
        if(giftAdCard == null){
            Log.d(logTag, "【refreshUI】giftAdCard == null")
            binding.linearLayoutEmpty.visibility = View.VISIBLE
            binding.linearLayoutContent.visibility = View.INVISIBLE
            return
        }else{
            binding.linearLayoutEmpty.visibility = View.INVISIBLE
            binding.linearLayoutContent.visibility = View.VISIBLE
        }

        // 如果用户信息还没加载，则放弃
        if(Global.simpleUser == null || giftAdCard == null) return

        // 刷新用户信息
        Log.d(logTag, "【refreshUI】刷新用户信息")
        binding.run {
            if(Global.simpleUser != null && giftAdCard != null){
                val icon = binding.imageHead
                // The sender avatar is loaded only when its image path is non-empty. Otherwise
                // imageHead keeps its current drawable.
                if(giftAdCard!!.from.image.isNotEmpty()) {
                    val requestManager = Glide.with(this@GiftQRCodeActivity)
                    ImageLoader.loadImage(Global.objectAddress, giftAdCard!!.from.image, requestManager).apply(Global.imageRequestOption).into(icon)
                }
                textViewMsgObjName.text = giftAdCard!!.from.displayName
                textViewGiftName.text = "编号：${giftAdCard!!.giftName}"
                textViewGiftCount.text = "广告卡数量：${giftAdCard!!.count}"
                val postcript = if(giftAdCard!!.postscript.isNotEmpty()) "附言：${giftAdCard!!.postscript}" else ""
                binding.textViewPostscript.text = postcript
                if(giftAdCard!!.postscript.isNotEmpty()){
                    binding.textViewPostscript.visibility = View.VISIBLE
                } else {
                    binding.textViewPostscript.visibility = View.GONE
                }
            }

            // 不同状态分别处理
            // 1. 自己的赠送条目，并且已经被接收
            val statu_1 = giftAdCard!!.fromName == Global.simpleUser!!.name && giftAdCard!!.received
            // 2. 自己的赠送条目，还未被接收
            val statu_2 = giftAdCard!!.fromName == Global.simpleUser!!.name && !giftAdCard!!.received
            // 3. 别人的赠送条目，并且已经被接收
            val statu_3 = giftAdCard!!.fromName != Global.simpleUser!!.name && giftAdCard!!.received
            // 4. 别人的赠送条目，还未被接收
            val statu_4 = giftAdCard!!.fromName != Global.simpleUser!!.name && !giftAdCard!!.received
            if(statu_1){
                // The inside row is shown only for someone else's entry that has not yet been
                // received (statu_4).
                binding.linearLayoutDownInside.visibility = View.INVISIBLE
                Log.d(logTag, "【refreshUI】自己的赠送条目，且已经被接收")
                applyThemeStyle("system")
                binding.linearLayoutQrCode.visibility = View.INVISIBLE
                binding.linearLayoutReceived.visibility = View.VISIBLE
                bindRecipientInfo()
            }else if(statu_2){
                binding.linearLayoutDownInside.visibility = View.INVISIBLE
                Log.d(logTag, "【refreshUI】自己的赠送条目，还未被接收")
                applyThemeStyle("light")
                // applyThemeStyle("light") has just set this layout to #FCFCFC. This line must
                // come after it so that this state gets #F5F5F5 instead.
                binding.linearLayoutContent.setBackgroundColor(Color.parseColor("#F5F5F5"))
                binding.linearLayoutQrCode.visibility = View.VISIBLE
                binding.linearLayoutReceived.visibility = View.INVISIBLE
                // 显示二维码
                if(qrCodeBitmap != null){
                    Log.d(logTag, "【refreshUI】显示二维码")
                    binding.imageQrCode.setImageBitmap(qrCodeBitmap)
                }
                // 密码
                val password = if(binding.switchPassword.isChecked) "密码：${giftAdCard!!.password}" else ""
                binding.editTextPassword.setText(password)
            }else if(statu_3){
                Log.d(logTag, "【refreshUI】别人的赠送条目，且已经被接收")
                applyThemeStyle("system")
                binding.linearLayoutQrCode.visibility = View.INVISIBLE
                binding.linearLayoutDownInside.visibility = View.INVISIBLE
                binding.linearLayoutReceived.visibility = View.VISIBLE
                bindRecipientInfo()
            }else if(statu_4){
                Log.d(logTag, "【refreshUI】别人的赠送条目，还未被接收")
                applyThemeStyle("system")
                binding.linearLayoutQrCode.visibility = View.INVISIBLE
                binding.linearLayoutDownInside.visibility = View.VISIBLE
                binding.linearLayoutReceived.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * 设置接收者的相关信息（头像、时间、名字）
     */
    private fun bindRecipientInfo(){
        // This repeats refreshUI's guard so that the !! uses below cannot throw if the method is
        // called on its own.
        if (Global.simpleUser == null || giftAdCard == null) return
        binding.run {
            // receiveTime is turned into display text by Tool.relativeSecondToDateStr. The
            // receiver avatar, like the sender's, is loaded only for a non-empty image path.
            textViewReceiveTime.text = "收取时间：${Tool.relativeSecondToDateStr(giftAdCard!!.receiveTime)}"
            if(giftAdCard!!.to.image.isNotEmpty()){
                val requestManager = Glide.with(this@GiftQRCodeActivity)
                ImageLoader.loadImage(Global.objectAddress, giftAdCard!!.to.image, requestManager).apply(Global.imageRequestOption).into(imageViewAvatarReceive)
            }
            textViewReceiveUserName.text = giftAdCard!!.to.displayName
        }
    }

    /**
     * 应用不同的主题风格
     * @param themeMode light-亮色模式(不考虑暗黑模式)；dark-暗黑模式（不考虑亮色模式）；其他-仿系统的主题
     */
    fun applyThemeStyle(themeMode: String){
        // 亮色模式
        if(themeMode == "light"){
            // "light" and "dark" use fixed hex colours whatever the system night mode is, and each
            // returns early. Any other string, such as "system", falls through to the
            // resource-based block at the end.
            setLightStatusBarStyle(true)
            binding.root.setBackgroundColor(Color.parseColor("#F5F5F5"))
            binding.linearLayoutContent.setBackgroundColor(Color.parseColor("#FCFCFC"))
            binding.textViewGiftName.setTextColor(Color.parseColor("#5C5C5C"))
            binding.textViewGiftTitle.setTextColor(Color.parseColor("#5C5C5C"))
            binding.textViewGiftCount.setTextColor(Color.parseColor("#5C5C5C"))
            binding.textViewPostscript.setTextColor(Color.parseColor("#5C5C5C"))
            binding.textViewMsgObjName.setTextColor(Color.parseColor("#5C5C5C"))
            return
        }
        // 黑暗模式
        if(themeMode == "dark"){
            setLightStatusBarStyle(false)
            binding.root.setBackgroundColor(Color.parseColor("#242424"))
            binding.linearLayoutContent.setBackgroundColor(Color.parseColor("#3D3D3D"))
            binding.textViewMsgObjName.setTextColor(Color.parseColor("#E3E3E3"))
            binding.textViewGiftName.setTextColor(Color.parseColor("#E3E3E3"))
            binding.textViewGiftTitle.setTextColor(Color.parseColor("#E3E3E3"))
            binding.textViewGiftCount.setTextColor(Color.parseColor("#E3E3E3"))
            binding.textViewPostscript.setTextColor(Color.parseColor("#E3E3E3"))
            return
        }
        // 仿系统的主题
        setLightStatusBarStyle(!isSystemDarkMode())
        // In this mode the status-bar style follows isSystemDarkMode. The colours come from
        // resources, so they can vary with the device configuration. Unlike the light block, this
        // one leaves textViewPostscript's colour to the same black resource as the other text
        // views.
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_100))
        binding.linearLayoutContent.setBackgroundColor(ContextCompat.getColor(this, R.color.defaultCardBgLight))
        binding.textViewMsgObjName.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.textViewGiftName.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.textViewGiftTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.textViewGiftCount.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.textViewPostscript.setTextColor(ContextCompat.getColor(this, R.color.black))
    }

    /**
     * 静态方法，发送广告卡赠送条目的广播
     */
    companion object{
        const val ZERO = 0

        const val DEFAULT_FLAG = 0

        /**
         * setPackage limits delivery to receivers in this app. The giftAdCard extra is the
         * activity's current entry and is null if none was loaded. The type string is passed
         * through unchanged for receivers to tell events apart.
         */
        fun sendAdCardBroadcast(context: GiftQRCodeActivity, type: String) {
            val intent = Intent("com.braroza.food.AD_CARD_GIFT")
            intent.setPackage(context.packageName)  // 设置包名，确保只发送到自己的应用
            intent.putExtra("type", type)
            intent.putExtra("giftAdCard", context.giftAdCard)
            context.sendBroadcast(intent)
        }
    }
}
