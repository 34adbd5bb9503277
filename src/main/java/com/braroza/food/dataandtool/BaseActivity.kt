package com.braroza.food.dataandtool

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.graphics.createBitmap
import androidx.core.graphics.set
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.braroza.food.R

import androidx.appcompat.app.AppCompatActivity

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BaseActivity : AppCompatActivity() {
    val handler                     = Handler(Looper.getMainLooper())
    private var onSaved             = false //是否进入过Saved
    private lateinit var app        : MyApplication
    private var dialogPool          = 0
    private var dialogDelayClose    = false //延时退出信号
     val dialogFragment = ProcessingDialogFragment()

    /**
     * This method is called when the activity is created. It initializes the activity and sets up the necessary components.
     * @param savedInstanceState The saved instance state of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = application as MyApplication
        ActivityCollector.addActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCollector.removeActivity(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        onSaved = true
    }

    override fun onStart() {
        super.onStart()
        onSaved = false
        if(dialogDelayClose && dialogFragment.isVisible) {
            dialogFragment.dismiss()
            dialogDelayClose = false
        }
    }

    fun isSystemDarkMode(): Boolean {
        // Obtain the current UI mode from the configuration
        val uiMode = resources.configuration.uiMode
        // Check if the dark mode flag is set in the uiMode
        val isDarkMode = ((uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        return isDarkMode
    }

    /**
     * Check whether the current hour is within service time (05:00 to 23:00).
     */
    fun isServiceTime() = LocalDateTime.now().hour in 5..22

    /**
     * @return Whether detail has been updated in a relatively new time
     */
    fun detailIsNew(): Boolean {
        // Define the reference date (2024-01-01T00:00:00)
        val referenceDate = LocalDateTime.parse("2024-01-01T00:00:00")
        // Get the current date and time
        val currentDate = LocalDateTime.now()
        // Calculate the number of days between currentDate and referenceDate
        val daysBetween = ChronoUnit.DAYS.between(referenceDate, currentDate)
        // Check that the number of days does not exceed Global.updateDetailRelativeDate
        return daysBetween <= Global.updateDetailRelativeDate
    }

    /**
     * Checks whether the current activity is an inside activity and performs specific actions accordingly.
     * If the current activity is an inside activity, isInSideActivity() is called.
     */
    fun checkInsideActivity(){
        if (ActivityCollector.lastActivity() is BaseInsideActivity) {
            isInSideActivity()
        }
    }

    /**
     * Registers this activity as an inside activity and checks every second whether detail exists,
     * is recent enough and whether it is service time; otherwise all inside activities are finished.
     */
    fun isInSideActivity() {
        ActivityCollector.addInsideActivity(this)
        lifecycleScope.launch {
            //Run the checks only while the lifecycle is at least started
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                delay(1000L)
                while (true){
                    //Determine if detail exists
                    if(Global.detail == null) {
                        Log.d("InsideCheck：", "detail is null")
                        ActivityCollector.finishAllInside()
                    }
                    //Determine if out of service time
                    else if (isServiceTime()) {
                        Log.d("InsideCheck", "service time")
                        if(!detailIsNew()){
                            Log.d("InsideCheck", "It's been a long time since the last update of detail")
                            ActivityCollector.finishAllInside()
                        }
                    }
                    else{
                        Log.d("BaseInsideActivity", "out of service time")
                        ActivityCollector.finishAllInside()
                    }
                    delay(1000L)
                }
            }
        }
    }

    /**
     * Clears the focus of the currently focused EditText in the activity and hides the soft input keyboard.
     *
     * @return true if the focus was successfully cleared, false otherwise.
     */
    fun clearRecyclerFocus(): Boolean {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus

        if (view is EditText) {
            val editTextView = view as EditText
            imm.hideSoftInputFromWindow(editTextView.windowToken, 0)
            editTextView.clearFocus()
            return true
        }
        return false
    }

    /**
     * Requests focus for the given EditText and shows the soft input keyboard.
     */
    fun editFocus(editText: EditText) {
        editText.post {
            editText.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Replace the fragment in the specified container.
     * @param container The ID of the container where the fragment will be placed.
     * @param fragment The fragment to be placed.
     * @param check Whether to skip the replacement when a fragment of the same class is already shown.
     * @param direction The direction of the animation.
     * @param animation Whether to animate the transition.
     */
    @SuppressLint("CommitTransaction")
    fun updateFragment(container: Int, fragment: BaseFragment, check : Boolean = true, direction: Boolean = true, animation: Boolean = true){
        if(supportFragmentManager.findFragmentById(container)?.javaClass != fragment.javaClass || !check){
            val trn = supportFragmentManager.beginTransaction()
            if(animation){
                trn.setCustomAnimations(
                    if (direction) R.anim.anim_in_right else R.anim.anim_in_left,
                    if (direction) R.anim.anim_out_left else R.anim.anim_out_right,
                    0,
                    0
                )
            }
            trn.replace(container, fragment)
                .commit()
        }
    }

    /**
     * Removes a fragment from the given view.
     *
     * @param viewId The ID of the view from which the fragment should be removed.
     */
    @SuppressLint("CommitTransaction")
    fun removeFragment (viewId: Int) {
        supportFragmentManager.findFragmentById(viewId)?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
    }

    /**
     * Display a dialog saying Processing on the screen and try to wait for release before displaying new contents.
     */
    fun dialogShow(tag: String){
        if(dialogPool > 0){ //When the pool is larger than 0, add a task in line
            dialogPool++
        }
        else{ //The pool has a size of 0
            lifecycleScope.launch {
                for (retryCount in 0..9) {
                    if(dialogFragment.isAdded) delay(100)
                    else{
                        dialogPool++
                        dialogFragment.show(supportFragmentManager, tag)
                        break
                    }
                }
            }
        }
    }

    /**
     * Update the message delivered by the dialog
     */
    fun dialogMessage (message : String?, mode : String = "waiting"){
        dialogFragment.setMessage(message, mode)
    }

    /**
     * Timed release
     */
    fun dialogDelayDismiss (delay: Long, callback: (() -> Unit)? = null) {
        handler.postDelayed({
            dialogPool--
            if(dialogPool <= 0){
                if(dialogFragment.isVisible) {
                    if(onSaved) dialogDelayClose = true
                    else dialogFragment.dismiss()
                }
                if(dialogPool < 0) dialogPool = 0
            }
            callback?.invoke()
        }, delay)
    }

    private fun addLogo(src: Bitmap?, logo: Bitmap?, logoScale: Float): Bitmap? {
        //校验参数
        var srcCopy = src
        var result: Bitmap? = null
        if (src == null || logo == null) {
            return result
        }
        var scaleValue = logoScale
        //校验logo压缩参数
        if (logoScale <= 0 || logoScale > 1) {
            //重置为默认值
            scaleValue = 0.2f
        }
        //获取图片宽高
        val srcWidth = srcCopy!!.width
        val srcHeight = srcCopy.height
        val logoWidth = logo!!.width
        val logoHeight = logo.height
        val srcBitmapWidth = srcWidth.toFloat()
        val srcBitmapHeight = srcHeight.toFloat()
        //完成图片合成后创建bitmap图片
        result = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        //将生成的bitmap绘制到Canvas中
        val canvas = Canvas(result!!)
        //利用Canvas将srcBitmap画到result(Bitmap)中，起始位置(0, 0)
        canvas.drawBitmap(srcCopy, 0f, 0f, null)
        //确定logo的缩放比例
        val scaleLogoWidth = scaleValue * srcBitmapWidth / logoWidth
        val scaleLogoHeight = scaleValue * srcBitmapHeight / logoHeight
        //利用Canvas将logo画到result(Bitmap)中，起始位置(i, j)
        canvas.scale(
            scaleLogoWidth,
            scaleLogoHeight,
            (srcWidth / 2).toFloat(),
            (srcHeight / 2).toFloat()
        )
        canvas.drawBitmap(
            logo,
            srcBitmapWidth * 1.0f / 2 - logoWidth / 2,
            srcBitmapHeight * 1.0f / 2 - logoHeight / 2,
            null
        )
        return result
    }

    private fun zoomBitmap(src: Bitmap?, zoomScale: Float): Bitmap? {
        var src: Bitmap? = src
        if (src == null) {
            return src
        }
        var zoomValue = zoomScale
        if (zoomScale <= 0) {
            zoomValue = 1.0f
        }
        val srcWidth = src.width
        val srcHeight = src!!.height
        val result = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.scale(zoomValue, zoomValue, (srcWidth / 2).toFloat(), (srcHeight / 2).toFloat())
        canvas.drawBitmap(src, 0f, 0f, null)
        return result
    }

    fun generateQRCode(
        content: String,
        logo: Bitmap? = null,
        width: Int = 768,
        height: Int = 768,
    ): Bitmap? {
        val hints = HashMap<EncodeHintType, Any>().apply {
            put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q)
            put(EncodeHintType.CHARACTER_SET, "UTF-8")
        }

        return try {
            val bitMatrix: BitMatrix =
                QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val imgWidth: Int = bitMatrix.width
            val imgHeight: Int = bitMatrix.height
            val bitmap =
                createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888)
            for (y in 0 until imgHeight) {
                for (x in 0 until imgWidth) {
                    bitmap[x, y] =
                        if (bitMatrix.get(x, y)) "#5C5C5C".toColorInt() else Color.TRANSPARENT
                }
            }

            if (logo != null) return addLogo(zoomBitmap(bitmap, 1.2f), logo, 0.185f)
            zoomBitmap(bitmap, 1.2f)
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }

    fun setLightStatusBarStyle(enabled: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let { controller ->
                val newBehavior = if (enabled) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0

                controller.setSystemBarsAppearance(
                    newBehavior,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        }
        else {
            val currentSystemUiVisibility = window.decorView.systemUiVisibility
            val newSystemUiVisibility = if (enabled) {
                currentSystemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                currentSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            window.decorView.systemUiVisibility = newSystemUiVisibility
        }
    }

    fun simpleEncrypt(input: String): String {
        val characters = ('A'..'Z') + ('a'..'z') + ('0'..'9') +
                ("""!@#${'$'}%^&*()-_+={}[]|\:;<>,.?/""").toList()
        val randomPart = (input.indices).map { characters.random() }.joinToString("")

        return buildString {
            append(randomPart)
            for (i in input.indices) {
                append(randomPart[i])
                append(input[input.length - 1 - i])
            }
        }
    }

    companion object {
        /** DispatchRunnable kind 19: the timed release of dialogDelayDismiss, with no delay. */
        @JvmStatic
        fun invokeCallback(activity: BaseActivity, callback: (() -> Unit)?) = activity.dialogDelayDismiss(0, callback)

        /** DispatchRunnable kind 20: the focus step of editFocus. */
        @JvmStatic
        fun focusEditText(editText: EditText, activity: BaseActivity) = activity.editFocus(editText)
    }
}
