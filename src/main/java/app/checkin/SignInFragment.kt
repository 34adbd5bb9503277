/*
 * Builds a card from the shared Global user and detail data and rebuilds it on every resume, so it
 * stays current after the data changes elsewhere. onCreateView creates the binding and the
 * presenter. onViewCreated and refreshSignInState both dereference binding with !!, so they must
 * run after onCreateView and before onDestroyView clears it. Taps are passed to TaskClickListener
 * instances. refreshSignInState leaves canSignIn set to whether signing in is currently offered.
 */
package app.checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import app.callback.ImageLoader
import app.callback.MultiCallback
import androidx.core.content.ContextCompat
import app.core.ObjectHolder
import app.databinding.ResultCardBinding
import app.databinding.SignInCardBinding
import app.media.MediaPlatformAdapter
import androidx.viewbinding.ViewBindings
import app.layout2.DurationFormatter
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import com.braroza.food.R
import com.braroza.food.dataandtool.ActivityCollector
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.BaseFragment
import com.braroza.food.dataandtool.CalendarView
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.MyApplication
import com.braroza.food.dataandtool.Tool
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

class SignInFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; any binding!! outside that span
     * throws.
     */
    var binding: SignInCardBinding? = null

    var app: MyApplication? = null

    /**
     * Written only by refreshSignInState: it is true only when today is not among the calendar's
     * highlighted dates and remainTask is zero or below.
     */
    @JvmField var canSignIn: Boolean = false

    /**
     * Holds the hosting activity and a MultiCallback that points back at this fragment.
     */
    var presenter: ObjectHolder? = null

    @JvmField var isBusy: Boolean = false

    @JvmField var retryCount: Int = 0

    @JvmField val logTag = "TaskFragment"

    @JvmField var showHint: Boolean = true

    var showRecord: Boolean = true

    @JvmField var pendingText: String = ""

    var resultText: String = ""

    @JvmField var rewardAdId: String? = null

    @JvmField var closed: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the returned root is attached by the fragment manager rather
        // than here.
        val view = inflater.inflate(R.layout.result_card, container, false)

        // Every view of the layout must be present; the first missing one is reported by its resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views whose results are discarded are still required; inflation fails with the resource
        // name if any of them is absent.
        ViewBindings.findChildViewById<TextView>(view, 2131230811) ?: throw missingView(2131230811)
        val firstText = ViewBindings.findChildViewById<TextView>(view, 2131230812) ?: throw missingView(2131230812)
        ViewBindings.findChildViewById<TextView>(view, 2131230896) ?: throw missingView(2131230896)
        val secondText = ViewBindings.findChildViewById<TextView>(view, 2131230904) ?: throw missingView(2131230904)
        ViewBindings.findChildViewById<ImageView>(view, 2131230910) ?: throw missingView(2131230910)
        val calendar = ViewBindings.findChildViewById<CalendarView>(view, 2131230950) ?: throw missingView(2131230950)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131230951) ?: throw missingView(2131230951)
        ViewBindings.findChildViewById<TextView>(view, 2131230999) ?: throw missingView(2131230999)
        val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131231006) ?: throw missingView(2131231006)
        val fourthText = ViewBindings.findChildViewById<TextView>(view, 2131231090) ?: throw missingView(2131231090)
        ViewBindings.findChildViewById<Guideline>(view, 2131231219) ?: throw missingView(2131231219)
        ViewBindings.findChildViewById<TextView>(view, 2131231333) ?: throw missingView(2131231333)
        val fifthText = ViewBindings.findChildViewById<TextView>(view, 2131231341) ?: throw missingView(2131231341)
        // The inflated root must itself be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        ViewBindings.findChildViewById<TextView>(view, 2131231570) ?: throw missingView(2131231570)
        val sixthText = ViewBindings.findChildViewById<TextView>(view, 2131231577) ?: throw missingView(2131231577)
        val seventhText = ViewBindings.findChildViewById<TextView>(view, 2131231585) ?: throw missingView(2131231585)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131231596) ?: throw missingView(2131231596)
        val firstImage = ViewBindings.findChildViewById<ImageView>(view, 2131231597) ?: throw missingView(2131231597)
        val eighthText = ViewBindings.findChildViewById<TextView>(view, 2131231601) ?: throw missingView(2131231601)
        val secondImage = ViewBindings.findChildViewById<ImageView>(view, 2131231709) ?: throw missingView(2131231709)
        val ninthText = ViewBindings.findChildViewById<TextView>(view, 2131231710) ?: throw missingView(2131231710)
        ViewBindings.findChildViewById<ImageView>(view, 2131231723) ?: throw missingView(2131231723)
        ViewBindings.findChildViewById<TextView>(view, 2131231756) ?: throw missingView(2131231756)
        ViewBindings.findChildViewById<TextView>(view, 2131231757) ?: throw missingView(2131231757)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131231785) ?: throw missingView(2131231785)
        val innerLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131231893) ?: throw missingView(2131231893)
        val thirdImage = ViewBindings.findChildViewById<ImageView>(view, 2131231898) ?: throw missingView(2131231898)
        ViewBindings.findChildViewById<CardView>(view, 2131231899) ?: throw missingView(2131231899)

        // The binding keeps only the views passed here, and the order of arguments decides which
        // view each binding field refers to.
        binding = SignInCardBinding(
            root,
            firstText,
            secondText,
            calendar,
            thirdText,
            fourthText,
            fifthText,
            sixthText,
            seventhText,
            firstImage,
            eighthText,
            secondImage,
            ninthText,
            innerLayout,
            thirdImage
        )
        // The hosting activity must be a BaseActivity; otherwise the cast throws before the
        // binding can be used.
        presenter = ObjectHolder(
            this@SignInFragment.requireActivity() as BaseActivity,
            MultiCallback(27, this@SignInFragment)
        )
        // A null activity, or an application that is not a MyApplication, makes this cast throw.
        app = activity?.application as MyApplication
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old views be collected once the view is destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Global may have changed while the fragment was paused, so the card is rebuilt from it
        // here.
        refreshSignInState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val card = binding!!
        // All four listeners share this fragment and differ only in the index 0 to 3 passed with
        // it.
        card.iconImage.setOnClickListener(TaskClickListener(this, 0))
        card.footerView.setOnClickListener(TaskClickListener(this, 1))
        card.countText.setOnClickListener(TaskClickListener(this, 2))
        card.actionView.setOnClickListener(TaskClickListener(this, 3))
    }

    // Users without check-in access are sent to the check-in screen and the inner screens are closed.
    fun refreshSignInState() {
        val card = binding!!
        // With no simple user, the method changes nothing and canSignIn keeps its previous value.
        if (Global.simpleUser != null) {
            val user = Global.simpleUser!!
            // Both activateQianDao and a loaded detail are required: an activated user whose
            // detail is still null also takes the else branch below.
            if (user.activateQianDao && Global.detail != null) {
                val currentUser = Global.simpleUser
                if (currentUser != null) {
                    // An empty image string skips the load, so the badge view keeps whatever it
                    // showed before.
                    if (currentUser.image.isNotEmpty()) {
                        val requestManager = Glide.with(this@SignInFragment.requireContext())
                        ImageLoader.load(
                            Global.objectAddress,
                            currentUser.image,
                            requestManager
                        ).apply(Global.imageRequestOption).into(card.badgeView)
                    }
                    card.valueText.text = currentUser.displayName
                }
                val detail = Global.detail
                // The calendar view comes from the binding's amountText field, so that field must
                // hold a CalendarView.
                val calendar: CalendarView = card.amountText as CalendarView
                if (detail != null) {
                    card.levelText.text = detail.level.toString()
                    card.promotionText.text = detail.promotion.toString()
                    card.coinsText.text = detail.coins.toString()
                    card.beanText.text = detail.bean.toString()
                    card.adPropText.text = detail.adProp.toString()
                    val taskDetail = Global.detail
                    if (taskDetail != null) {
                        // With remainTask at zero or below, the note gets a fixed label and the
                        // footer is tinted grey. Otherwise a countdown coroutine starts in
                        // lifecycleScope and is cancelled when the lifecycle is destroyed.
                        if (taskDetail.remainTask <= 0) {
                            binding!!.noteText.text = "已  完  成"
                            binding!!.footerView.setColorFilter(ContextCompat.getColor(this@SignInFragment.requireContext(), R.color.label_secondary))
                        } else {
                            lifecycleScope.launch { cooldownCountdown(this@SignInFragment, taskDetail) }
                        }
                    }
                    // The decoded record becomes the calendar's highlighted dates, and the check
                    // below tests today against them.
                    calendar.highlightValues = Tool.decodeQianDaoRecordStr(detail.qianDaoRecord)
                }
                // LocalDate.now() uses the device's default time zone, so whether today counts as
                // signed depends on that zone.
                val signedToday = calendar.highlightValues.contains(LocalDate.now())
                val signText = card.statusText
                val signButton = card.iconImage
                // Today is already highlighted, so signing is disabled, the button is greyed and
                // the method returns before the label is built.
                if (signedToday) {
                    canSignIn = false
                    signButton.setColorFilter(ContextCompat.getColor(this@SignInFragment.requireContext(), R.color.label_secondary))
                    signText.text = "已  签  到"
                    return
                }
                val signDetail = Global.detail
                if (signDetail != null) {
                    // A positive amountPool is formatted by DurationFormatter after the prefix;
                    // zero or a negative value shows the fixed spaced label instead.
                    val signLabel = if (signDetail.amountPool > 0) {
                        DurationFormatter.format(signDetail.amountPool, "签  到：")
                    } else {
                        "签      到"
                    }
                    // Signing is offered only once remainTask is zero or below. For example,
                    // remainTask 3 keeps the button grey with the same label, and canSignIn stays
                    // false.
                    if (signDetail.remainTask <= 0) {
                        canSignIn = true
                        signButton.setColorFilter(ContextCompat.getColor(this@SignInFragment.requireContext(), R.color.label_primary))
                        signText.text = signLabel
                        return
                    }
                    canSignIn = false
                    signButton.setColorFilter(ContextCompat.getColor(this@SignInFragment.requireContext(), R.color.label_secondary))
                    signText.text = signLabel
                }
            } else {
                // The activity is launched with this fragment's context before the inner screens
                // are closed, so the fragment must still be attached here.
                MediaPlatformAdapter.launchQianDaoActivity(this@SignInFragment.requireContext())
                ActivityCollector.finishAllInside()
            }
        }
    }

    companion object {

        /**
         * Counts whole seconds from a fixed local midnight to now. LocalDateTime carries no zone,
         * so a change to the device clock or to daylight saving shifts the result, and a clock set
         * earlier than that midnight gives a negative count.
         */
        @JvmStatic
        fun secondsSince2024(): Long {
            return Duration.between(
                LocalDateTime.of(2024, 1, 1, 0, 0, 0),
                LocalDateTime.now()
            ).seconds
        }
    }
}
