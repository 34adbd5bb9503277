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
import app.color.ColorResolver
import app.core.ObjectHolder
import app.databinding.ResultCardBinding
import app.media.MediaPlatformAdapter
import app.support.ViewFinder
import app.text.TextFormat
import coroutines.job.CoroutineLauncher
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

    var binding: ResultCardBinding? = null

    var app: MyApplication? = null

    var canSignIn: Boolean = false

    var presenter: ObjectHolder? = null

    var isBusy: Boolean = false

    var retryCount: Int = 0

    private val tag = "TaskFragment"

    var showHint: Boolean = true

    var showRecord: Boolean = true

    var pendingText: String = ""

    var resultText: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here; the fragment manager adds it to the container.
        val view = inflater.inflate(R.layout.result_card, container, false)

        // Every view of the layout must be present; the first missing one is reported by its resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups whose result is discarded still check that the view exists, so a layout missing
        // any of these IDs fails here instead of later.
        ViewFinder.findChildViewById(view, 2131230811) as TextView? ?: throw missingView(2131230811)
        val firstText = ViewFinder.findChildViewById(view, 2131230812) as TextView? ?: throw missingView(2131230812)
        ViewFinder.findChildViewById(view, 2131230896) as TextView? ?: throw missingView(2131230896)
        val secondText = ViewFinder.findChildViewById(view, 2131230904) as TextView? ?: throw missingView(2131230904)
        ViewFinder.findChildViewById(view, 2131230910) as ImageView? ?: throw missingView(2131230910)
        val calendar = ViewFinder.findChildViewById(view, 2131230950) as CalendarView? ?: throw missingView(2131230950)
        ViewFinder.findChildViewById(view, 2131230951) as ConstraintLayout? ?: throw missingView(2131230951)
        ViewFinder.findChildViewById(view, 2131230999) as TextView? ?: throw missingView(2131230999)
        val thirdText = ViewFinder.findChildViewById(view, 2131231006) as TextView? ?: throw missingView(2131231006)
        val fourthText = ViewFinder.findChildViewById(view, 2131231090) as TextView? ?: throw missingView(2131231090)
        ViewFinder.findChildViewById(view, 2131231219) as Guideline? ?: throw missingView(2131231219)
        ViewFinder.findChildViewById(view, 2131231333) as TextView? ?: throw missingView(2131231333)
        val fifthText = ViewFinder.findChildViewById(view, 2131231341) as TextView? ?: throw missingView(2131231341)
        // The layout root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        ViewFinder.findChildViewById(view, 2131231570) as TextView? ?: throw missingView(2131231570)
        val sixthText = ViewFinder.findChildViewById(view, 2131231577) as TextView? ?: throw missingView(2131231577)
        val seventhText = ViewFinder.findChildViewById(view, 2131231585) as TextView? ?: throw missingView(2131231585)
        ViewFinder.findChildViewById(view, 2131231596) as ConstraintLayout? ?: throw missingView(2131231596)
        val firstImage = ViewFinder.findChildViewById(view, 2131231597) as ImageView? ?: throw missingView(2131231597)
        val eighthText = ViewFinder.findChildViewById(view, 2131231601) as TextView? ?: throw missingView(2131231601)
        val secondImage = ViewFinder.findChildViewById(view, 2131231709) as ImageView? ?: throw missingView(2131231709)
        val ninthText = ViewFinder.findChildViewById(view, 2131231710) as TextView? ?: throw missingView(2131231710)
        ViewFinder.findChildViewById(view, 2131231723) as ImageView? ?: throw missingView(2131231723)
        ViewFinder.findChildViewById(view, 2131231756) as TextView? ?: throw missingView(2131231756)
        ViewFinder.findChildViewById(view, 2131231757) as TextView? ?: throw missingView(2131231757)
        ViewFinder.findChildViewById(view, 2131231785) as ConstraintLayout? ?: throw missingView(2131231785)
        val innerLayout = ViewFinder.findChildViewById(view, 2131231893) as ConstraintLayout? ?: throw missingView(2131231893)
        val thirdImage = ViewFinder.findChildViewById(view, 2131231898) as ImageView? ?: throw missingView(2131231898)
        ViewFinder.findChildViewById(view, 2131231899) as CardView? ?: throw missingView(2131231899)

        binding = ResultCardBinding(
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
        // The hosting activity must be a BaseActivity.
        presenter = ObjectHolder(
            this@SignInFragment.requireActivity() as BaseActivity,
            MultiCallback(27, this@SignInFragment)
        )
        app = activity?.application as MyApplication
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared with the view, so every later `binding!!` throws until the view
        // is created again.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The card is rebuilt each time the fragment comes back to the foreground, so changes made
        // on other screens show up.
        refreshSignInState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val card = binding!!
        // One listener class serves all four views; the integer picks which action it runs.
        card.iconImage.setOnClickListener(TaskClickListener(this, 0))
        card.footerView.setOnClickListener(TaskClickListener(this, 1))
        card.countText.setOnClickListener(TaskClickListener(this, 2))
        card.actionView.setOnClickListener(TaskClickListener(this, 3))
    }

    // Users without check-in access are sent to the check-in screen and the inner screens are closed.
    fun refreshSignInState() {
        val card = binding!!
        // With no user set, nothing on the card is updated.
        if (Global.simpleUser != null) {
            val user = Global.simpleUser!!
            // Both the activation flag and a loaded detail are required; if either is missing, the
            // else branch redirects.
            if (user.activateQianDao && Global.detail != null) {
                val currentUser = Global.simpleUser
                if (currentUser != null) {
                    // An empty image leaves the badge unchanged instead of starting a load.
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
                // The binding exposes this view under a plain type, so it is cast back to
                // CalendarView for the highlight calls.
                val calendar: CalendarView = card.amountText as CalendarView
                if (detail != null) {
                    card.levelText.text = detail.level.toString()
                    card.promotionText.text = detail.promotion.toString()
                    card.coinsText.text = detail.coins.toString()
                    card.beanText.text = detail.bean.toString()
                    card.adPropText.text = detail.adProp.toString()
                    val taskDetail = Global.detail
                    if (taskDetail != null) {
                        // Zero or fewer remaining tasks marks the card done and greys the footer.
                        // Otherwise a countdown runs in the fragment's lifecycleScope and is
                        // cancelled with it.
                        if (taskDetail.remainTask <= 0) {
                            binding!!.noteText.text = "已  完  成"
                            binding!!.footerView.setColorFilter(ColorResolver.resolveColor(this@SignInFragment.requireContext(), R.color.label_secondary))
                        } else {
                            CoroutineLauncher.launch(lifecycleScope, null, CooldownCountdown(this@SignInFragment, taskDetail, null), 3)
                        }
                    }
                    // The highlights are replaced from the decoded record. When detail is null,
                    // the previous highlights stay.
                    calendar.setHighlightValues(Tool.decodeQianDaoRecordStr(detail.qianDaoRecord))
                }
                // Whether the user has signed in today depends only on today's local date being in
                // the calendar's highlight set.
                val signedToday = calendar.highlightValues.contains(LocalDate.now())
                val signText = card.statusText
                val signButton = card.iconImage
                // Once signed in today, sign-in is disabled, and the amount label below is never
                // shown.
                if (signedToday) {
                    canSignIn = false
                    signButton.setColorFilter(ColorResolver.resolveColor(this@SignInFragment.requireContext(), R.color.label_secondary))
                    signText.text = "已  签  到"
                    return
                }
                val signDetail = Global.detail
                if (signDetail != null) {
                    // The pool amount appears in the label only when it is positive.
                    val signLabel = if (signDetail.amountPool > 0) {
                        TextFormat.format(signDetail.amountPool, "签  到：")
                    } else {
                        "签      到"
                    }
                    // Sign-in is enabled only after the remaining tasks reach zero. Before that,
                    // the same label is shown greyed out with `canSignIn` false.
                    if (signDetail.remainTask <= 0) {
                        canSignIn = true
                        signButton.setColorFilter(ColorResolver.resolveColor(this@SignInFragment.requireContext(), R.color.label_primary))
                        signText.text = signLabel
                        return
                    }
                    canSignIn = false
                    signButton.setColorFilter(ColorResolver.resolveColor(this@SignInFragment.requireContext(), R.color.label_secondary))
                    signText.text = signLabel
                }
            } else {
                MediaPlatformAdapter.launchQianDaoActivity(this@SignInFragment.requireContext())
                ActivityCollector.finishAllInside()
            }
        }
    }

    companion object {

        @JvmStatic
        fun secondsSince2024(): Long {
            return Duration.between(
                LocalDateTime.of(2024, 1, 1, 0, 0, 0),
                LocalDateTime.now()
            ).seconds
        }
    }
}
