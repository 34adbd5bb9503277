/*
 * A withdrawal screen for two currencies, chosen by the "type" intent extra: type 1 draws coins in
 * whole units and type 2 draws beans in steps of 0.1. onCreate builds the view binding, reads
 * type, draws the screen once and attaches the listeners. refreshView is run again from onResume,
 * after closeRelateAccountFragment and after popRelateFragment removes a fragment; each run
 * re-reads the account detail held by Global.INSTANCE to redraw the labels, the balance, the
 * amount check and the payout account row. Four boolean fields decide together whether
 * confirmButton is enabled. fragmentContainer can host a BaseFragment, which the back handling
 * closes before the activity itself is left.
 */
package com.braroza.food.inside.Zendetro;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.ActivityTixianBinding;

import app.layout2.DurationFormatter;

import app.response.ActivityInsetsHandler;
import app.response.ListenerHolder;

import app.zendetro.listeners.MultiTextWatcher;
import app.zendetro.listeners.TixianClickListener;
import app.zendetro.listeners.TixianOptionClickListener;

import com.braroza.food.dataandtool.BaseFragment;
import com.braroza.food.dataandtool.BaseInsideActivity;
import com.braroza.food.dataandtool.DetailInfo;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.RelateAccountListener;

import androidx.core.content.ContextCompat;

import java.util.WeakHashMap;

import kotlin.Pair;

import androidx.core.view.ViewCompat;

/**
 * closeRelateAccountFragment is the RelateAccountListener callback shown here: it removes whatever
 * fragment sits in fragmentContainer and then refreshes the screen.
 */
public final class TixianActivity extends BaseInsideActivity implements RelateAccountListener {
    /**
     * NONE is the 0 used as the "invalid" marker in the result pairs, as the balance when the
     * detail is null, as the default for the type extra and as the lower bound in the amount
     * checks.
     */
    public static final int NONE = 0;
    public static final int Companion = 0;
    public final String logTag = "TixianActivity";
    /**
     * This is null until onCreate assigns it, so every method here that reads it throws an
     * uninitialized-property exception if it runs before onCreate.
     */
    public ActivityTixianBinding binding;
    /**
     * 1 selects coins and 2 selects beans. Any other value, including the default 0 when the
     * intent has no "type" extra, makes refreshView change nothing at all.
     */
    public int type;

    /**
     * This is read from Global only once, when the activity is constructed. refreshView treats 2
     * as the wechatOption choice and every other value as the alipayOption choice for the icon and
     * the label. Only 1 selects alipayCheckIcon, so any value other than 1 or 2 gives both check
     * icons the same image.
     */
    public int drawWay = Global.INSTANCE.getDrawWay();
    /**
     * The flags start in the state that keeps the button disabled. inputEmpty and accountMissing
     * must both turn false in a refresh before confirmButton can enable.
     */
    public boolean inputEmpty = true;
    public boolean amountInvalid = true;
    public boolean accountMissing = true;
    /**
     * refreshView only reads this flag. It starts true, so on its own it never blocks the button
     * unless some other code sets it to false.
     */
    public boolean agreementChecked = true;


    /**
     * The suppressions silence the IDE warnings raised by the repeated Integer.parseInt and
     * Double.parseDouble calls on the same text and by the constant comparisons with NONE.
     */
    @SuppressWarnings({"DuplicateExpressions", "ConstantValue"})
    public final void refreshView() {
        DetailInfo info;
        // The binding null check sits inside this guard, so an unknown type returns without
        // touching the binding even before onCreate has run.
        if (this.type == 1 || this.type == 2) {
            ActivityTixianBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Global global = Global.INSTANCE;
            DetailInfo detail = global.getDetail();
            // If the detail is null the whole refresh is skipped, and the button and the flags
            // keep whatever they held from the last refresh.
            if (detail != null) {
                binding.titleText.setText(this.type == 1 ? "金币提现" : "金豆提现");

                binding.availableLabel.setText(this.type == 1 ? "可用金币：" : "可用金豆：");
                // The currency icon and the labels above are set again on every refresh, so a
                // change to type takes effect on the next call.
                binding.currencyIcon.setImageResource(this.type == 1 ? 2131165331 : 2131165311);
                // 余额
                binding.balanceText.setText(String.valueOf(this.type == 1 ? detail.getCoins() : detail.getBean()));

                binding.minAmountHint.setText(this.type == 1 ? "最小提现金额：1元" : "最小提现金额：0.1元（金额须为0.1的倍数）");
                // The input type differs per currency and is set on every refresh. Only the bean
                // mode below checks for a fractional value.
                binding.amountInput.setInputType(this.type == 1 ? 2 : 8194);

                // 名字为 amount 的 EditText
                EditText amount = binding.amountInput;
                // 获取文字内容, 可能为 null
                Editable amountText = amount.getText();
                // 获取提示消息 TextView
                TextView warning2 = binding.warningText;

                // EditText 文字内容不为 null 并且不为空
                if (amountText != null && amountText.length() != 0) {
                    // 表示用户输入过内容
                    this.inputEmpty = false;
                    // 设置可见
                    warning2.setVisibility(View.VISIBLE);

                    // The first element is 1 when the amount is acceptable and NONE when it is
                    // not. The second element is the message shown in warningText.
                    Pair temp;

                    // 判断提现类型
                    switch(this.type) {
                        case 1:
                            // 提现类型为 1

                            int coinValue;
                            try {
                                // Examples: "5" parses to 5 and "-3" parses to -3, which the next
                                // check rejects. Text that is not an integer, such as "1.5", also
                                // lands in the catch branch and shows the insufficient-coins
                                // message.
                                coinValue = Integer.parseInt(amountText.toString());
                            } catch (NumberFormatException e) {
                                // 数字过大，超出 int 范围，所需金币必然超过余额
                                temp = new Pair(NONE, "金币不足");
                                // Inside the switch this break leaves the whole switch, so temp is
                                // already set when control reaches the code after it.
                                break;
                            }
                            // amount 解析为 int 小于或等于 0
                            if (coinValue <= NONE) {
                                // Zero and negative amounts stop here, before any balance check.
                                temp = new Pair(NONE, "金额须大于0");
                            } else {
                                // 解析后的值
                                int parseAmount = Integer.parseInt(amountText.toString());
                                // 所需金币
                                long needCoins = parseAmount * 10000L;
                                // 当前账号信息不为 null 并且需要的金币大于账户金币
                                if (needCoins > ((info = global.getDetail()) != null ? info.getCoins() : NONE)) {
                                    // Worked example: input "5" needs 5 × 10000 = 50000 coins.
                                    // With a balance of 30000 this branch shows the
                                    // insufficient-coins message, while a balance of 60000 goes on
                                    // to the consumption message. A null detail counts as a
                                    // balance of 0, so every positive amount is insufficient.
                                    temp = new Pair(NONE, "金币不足");
                                } else {
                                    // The message is the consumption prefix joined with amount ×
                                    // 10000, built by DurationFormatter.withPrefix, the same
                                    // helper used for the debug log in onCreate.
                                    String textStr = DurationFormatter.withPrefix(Integer.parseInt(amountText.toString()) * 10000, "提现将消耗金币：");
                                    // A first element of 1 marks the amount valid, which clears
                                    // amountInvalid and picks the positive text color.
                                    temp = new Pair(1, textStr);
                                }
                            }
                            break;
                        case 2:
                            DetailInfo detail1;
                            double inputValue;
                            try {
                                // Double.parseDouble accepts forms like "1", "0.5" or ".5".
                                // Anything it rejects gets the multiple-of-0.1 message.
                                inputValue = Double.parseDouble(amountText.toString());
                            } catch (NumberFormatException e) {
                                // 无法解析的输入（如只输入 "."）按非 0.1 倍数提示
                                temp = new Pair(NONE, "输入金额必须为0.1的倍数");
                                break;
                            }
                            // amount Double 解析后等于 0
                            if (Math.abs(inputValue - NONE) < 1E-6) {
                                // The comparison uses a 1E-6 tolerance instead of ==, so "0",
                                // "0.0" and "00" all count as zero and show the
                                // must-be-greater-than-zero message.
                                temp = new Pair(NONE, "金额须大于0");
                            } else {
                                // amount 不能为空字符串
                                if (amountText.toString().length() != 0) {
                                    // This try covers the repeated parses below. A parse failure
                                    // here falls through to the multiple-of-0.1 message after the
                                    // block.
                                    try {
                                        // 用户输入数值
                                        double parseAmountDouble = Double.parseDouble(amountText.toString()) * 10;
                                        // 乘 10 后为整数
                                        if (Math.abs(parseAmountDouble - (long) parseAmountDouble) < 1E-6) {
                                            // 输入数值
                                            double parseAmount = Double.parseDouble(amountText.toString());
                                            // 输入数值乘以 20000
                                            double needBeans = parseAmount * 20000;
                                            // 用户金豆数目
                                            detail1 = global.getDetail();
                                            // A null detail counts as a bean balance of 0, so
                                            // every positive amount is then insufficient.
                                            int bean = detail1 != null ? detail1.getBean() : NONE;

                                            // Worked example: "0.5" × 10 = 5.0, which passes the
                                            // whole-number test, and 0.5 × 20000 = 10000 beans are
                                            // needed. With 8000 beans this shows the
                                            // insufficient-beans message; with 12000 it shows the
                                            // consumption message.
                                            if (needBeans > bean) {
                                                temp = new Pair(NONE, "金豆不足");
                                            } else {
                                                // The product is cast to int, which truncates it, so
                                                // the amount shown in the message is rounded down to
                                                // a whole number of beans.
                                                String textStr = DurationFormatter.withPrefix((int) (Double.parseDouble(amountText.toString()) * 20000), "提现将消耗金豆：");
                                                temp = new Pair(1, textStr);
                                            }
                                            // This break exits the switch directly from inside the
                                            // try, so a valid or insufficient result skips the
                                            // fallback message assigned after the block.
                                            break;
                                        }
                                    } catch (NumberFormatException e) {
                                        // 无法解析时按非 0.1 倍数处理
                                    }
                                }

                                // Reached when amount × 10 is not a whole number. For "0.25", 2.5
                                // minus (long) 2.5 = 0.5, which is not below 1E-6, so the
                                // multiple-of-0.1 message is shown.
                                temp = new Pair(NONE, "输入金额必须为0.1的倍数");
                            }
                            break;
                        default:
                            temp = new Pair(NONE, "类型错误");
                    }

                    // Any result other than 1 (only NONE is produced) marks the amount invalid and
                    // keeps confirmButton disabled.
                    this.amountInvalid = ((Number) temp.getFirst()).intValue() <= 0;

                    // 消息提示 TextView
                    warning2.setTextColor(((Number) temp.getFirst()).intValue() > NONE ? ContextCompat.getColor(this, 2131034893) : ContextCompat.getColor(this, 2131034873));
                    // 设置文字
                    warning2.setText((CharSequence) temp.getSecond());
                } else {
                    // For empty input the warning is hidden and amountInvalid keeps its previous
                    // value. The button still stays disabled, because inputEmpty is set.
                    warning2.setVisibility(View.GONE);
                    this.inputEmpty = true;
                }

                // The payout icon and label depend only on drawWay, so a change to drawWay shows
                // on the next refresh.
                binding.drawWayIcon.setImageResource(this.drawWay == 2 ? 2131165534 : 2131165307);
                binding.drawWayText.setText(this.drawWay == 2 ? "提现到微信" : "提现到支付宝");

                // Both check icons use the same two images in swapped roles, so when drawWay is 1
                // or 2 exactly one of them shows the selected image.
                binding.chooseWechatIcon.setImageResource(this.drawWay == 2 ? 2131165485 : 2131165484);
                binding.alipayCheckIcon.setImageResource(this.drawWay == 1 ? 2131165485 : 2131165484);

                // The account row reads from the same detail as the balance. A blank stored string
                // marks the account as missing and uses the same warning color as an invalid
                // amount.
                TextView relateAlert = binding.accountText;
                // int 枚举类型 微信
                if (this.drawWay == 2) {
                    // The account text is read without a null check, so the detail must supply a
                    // non-null string here.
                    if (detail.getWeiChatStr().length() == 0) {
                        this.accountMissing = true;
                        relateAlert.setText("尚无微信账号信息，点击右侧编辑按钮录入");
                        relateAlert.setTextColor(ContextCompat.getColor(this, 2131034873));
                    } else {
                        this.accountMissing = false;
                        // With an account present, the label is the prefix joined with the stored
                        // value, shown in the same color as a valid amount.
                        relateAlert.setText("微信号：".concat(detail.getWeiChatStr()));
                        relateAlert.setTextColor(ContextCompat.getColor(this, 2131034893));
                    }
                } else {
                    // Every drawWay other than 2 checks the alipay account string, matching the
                    // icon and label chosen above.
                    if (detail.getAlipayStr().length() == 0) {
                        this.accountMissing = true;
                        relateAlert.setText("尚无支付宝账号信息，点击右侧编辑按钮录入");
                        relateAlert.setTextColor(ContextCompat.getColor(this, 2131034873));
                    } else {
                        this.accountMissing = false;
                        relateAlert.setText("支付宝账号：".concat(detail.getAlipayStr()));
                        relateAlert.setTextColor(ContextCompat.getColor(this, 2131034893));
                    }
                }

                Button confirmBtn = binding.confirmButton;
                // The button enables only when there is input, the amount is valid, an account
                // exists for the chosen way and agreementChecked is true. One failed condition
                // keeps it disabled.
                boolean enable = !this.inputEmpty && !this.amountInvalid && !this.accountMissing && this.agreementChecked;
                confirmBtn.setEnabled(enable);
            }
        }

    }

    /**
     * Refreshing on resume redraws the balance and the account from Global each time the screen
     * returns to the foreground, not only at creation.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.refreshView();
    }

    /**
     * It removes the fragment through the inherited removeFragment using the container id, then
     * refreshes so the account row reflects Global's current detail.
     */
    @Override
    public final void closeRelateAccountFragment() {
        ActivityTixianBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.removeFragment(binding.fragmentContainer.getId());
        this.refreshView();
    }

    /**
     * Returns true whenever fragmentContainer holds a fragment, whether that fragment handled the
     * back itself or was removed here. The caller then does not leave the activity. Returns false
     * only when the container is empty.
     */
    public final boolean popRelateFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ActivityTixianBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Fragment fragment = fragmentManager.findFragmentById(binding.fragmentContainer.getId());
        if (fragment != null) {
            // The cast requires that any fragment placed in fragmentContainer is a BaseFragment;
            // any other type throws ClassCastException here.
            BaseFragment frag = (BaseFragment) fragment;
            // A false from onBack means the fragment did not consume the back event, so it is
            // removed and the screen refreshed. A true result leaves the fragment in place.
            if (!frag.onBack()) {
                FragmentManager manager = this.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(frag);
                transaction.commit();
                this.refreshView();
            }

            return true;
        }
        return false;
    }

    @Override
    public final void onBackPressed() {
        // Below API 33 the fragment gets the first chance at back. On 33 and above this override
        // goes straight to super, and onCreate registers a ListenerHolder callback on the back
        // dispatcher for those versions.
        if (Build.VERSION.SDK_INT < 33) {
            if (!this.popRelateFragment()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated with no parent and without attaching, so the binding can be built
        // first and the root set as the content view afterwards.
        View view = this.getLayoutInflater().inflate(2131427385, null, false);
        // 依次查找必需的控件，缺失时 viewId 记录缺失控件的 ID
        int viewId = 2131230772;
        // viewId is set to each id before its lookup. Once a lookup returns null, the nesting
        // unwinds to the throw at the end with viewId naming the missing view.
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131230772);
        if (backButton != null) {
            viewId = 2131230773;
            // Some views are only checked for presence and never stored in the binding. They are
            // still required, so a layout without them fails in the same way.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230773) != null) {
                viewId = 2131230775;
                TextView accountText = (TextView) ViewBindings.findChildViewById(view, 2131230775);
                if (accountText != null) {
                    viewId = 2131230784;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230784) != null) {
                        viewId = 2131230846;
                        ConstraintLayout alipayOption = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131230846);
                        if (alipayOption != null) {
                            viewId = 2131230853;
                            if ((ImageView) ViewBindings.findChildViewById(view, 2131230853) != null) {
                                viewId = 2131230845;
                                ImageView alipayCheckIcon = (ImageView) ViewBindings.findChildViewById(view, 2131230845);
                                if (alipayCheckIcon != null) {
                                    viewId = 2131230860;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230860) != null) {
                                        viewId = 2131230861;
                                        EditText amountInput = (EditText) ViewBindings.findChildViewById(view, 2131230861);
                                        if (amountInput != null) {
                                            viewId = 2131230862;
                                            ImageView currencyIcon = (ImageView) ViewBindings.findChildViewById(view, 2131230862);
                                            if (currencyIcon != null) {
                                                viewId = 2131230863;
                                                TextView availableLabel = (TextView) ViewBindings.findChildViewById(view, 2131230863);
                                                if (availableLabel != null) {
                                                    viewId = 2131230864;
                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131230864) != null) {
                                                        viewId = 2131230865;
                                                        TextView balanceText = (TextView) ViewBindings.findChildViewById(view, 2131230865);
                                                        if (balanceText != null) {
                                                            viewId = 2131231149;
                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231149) != null) {
                                                                viewId = 2131231150;
                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131231150) != null) {
                                                                    viewId = 2131231151;
                                                                    TextView minAmountHint = (TextView) ViewBindings.findChildViewById(view, 2131231151);
                                                                    if (minAmountHint != null) {
                                                                        viewId = 2131231152;
                                                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131231152) != null) {
                                                                            viewId = 2131231153;
                                                                            TextView warningText = (TextView) ViewBindings.findChildViewById(view, 2131231153);
                                                                            if (warningText != null) {
                                                                                viewId = 2131231160;
                                                                                FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131231160);
                                                                                if (fragmentContainer != null) {
                                                                                    // The cast requires the inflated layout root to be a
                                                                                    // ConstraintLayout; it is stored as the binding's
                                                                                    // root.
                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                    viewId = 2131231682;
                                                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231682) != null) {
                                                                                        viewId = 2131231683;
                                                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131231683) != null) {
                                                                                            viewId = 2131231684;
                                                                                            if ((ImageView) ViewBindings.findChildViewById(view, 2131231684) != null) {
                                                                                                viewId = 2131231764;
                                                                                                Button confirmButton = (Button) ViewBindings.findChildViewById(view, 2131231764);
                                                                                                if (confirmButton != null) {
                                                                                                    viewId = 2131231816;
                                                                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231816) != null) {
                                                                                                        viewId = 2131231817;
                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131231817) != null) {
                                                                                                            viewId = 2131231820;
                                                                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131231820);
                                                                                                            if (titleText != null) {
                                                                                                                viewId = 2131231825;
                                                                                                                if ((ImageView) ViewBindings.findChildViewById(view, 2131231825) != null) {
                                                                                                                    viewId = 2131231826;
                                                                                                                    ImageView drawWayIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231826);
                                                                                                                    if (drawWayIcon != null) {
                                                                                                                        viewId = 2131231827;
                                                                                                                        ConstraintLayout drawWayPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231827);
                                                                                                                        if (drawWayPanel != null) {
                                                                                                                            viewId = 2131231828;
                                                                                                                            ConstraintLayout drawWayRow = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231828);
                                                                                                                            if (drawWayRow != null) {
                                                                                                                                viewId = 2131231829;
                                                                                                                                TextView drawWayText = (TextView) ViewBindings.findChildViewById(view, 2131231829);
                                                                                                                                if (drawWayText != null) {
                                                                                                                                    viewId = 2131231946;
                                                                                                                                    ConstraintLayout wechatOption = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231946);
                                                                                                                                    if (wechatOption != null) {
                                                                                                                                        viewId = 2131231947;
                                                                                                                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131231947) != null) {
                                                                                                                                            viewId = 2131231945;
                                                                                                                                            ImageView chooseWechatIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231945);
                                                                                                                                            if (chooseWechatIcon != null) {
                                                                                                                                                // The binding is created only after every lookup has
                                                                                                                                                // succeeded, so it never holds a null view.
                                                                                                                                                this.binding = new ActivityTixianBinding(root, backButton,
                                                                                                                                                        accountText, alipayOption, alipayCheckIcon,
                                                                                                                                                        amountInput, currencyIcon, availableLabel,
                                                                                                                                                        balanceText, minAmountHint, warningText,
                                                                                                                                                        fragmentContainer, confirmButton, titleText,
                                                                                                                                                        drawWayIcon, drawWayPanel, drawWayRow,
                                                                                                                                                        drawWayText, wechatOption, chooseWechatIcon);
                                                                                                                                                EdgeToEdge.enable(this);
                                                                                                                                                ActivityTixianBinding binding = this.binding;
                                                                                                                                                this.setContentView(binding.root);
                                                                                                                                                // This lookup has to come after setContentView,
                                                                                                                                                // because findViewById searches the content view
                                                                                                                                                // that was just set.
                                                                                                                                                View mainView = this.findViewById(2131231365);
                                                                                                                                                ActivityInsetsHandler insetsHandler = new ActivityInsetsHandler(10);
                                                                                                                                                // 仅读取静态字段，值未使用
                                                                                                                                                ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsHandler);
                                                                                                                                                // type must be read before the first refreshView,
                                                                                                                                                // because refreshView does nothing when type is not
                                                                                                                                                // 1 or 2.
                                                                                                                                                this.type = this.getIntent().getIntExtra("type", NONE);
                                                                                                                                                // This first refresh fills the screen immediately.
                                                                                                                                                // onResume, which runs after onCreate, calls
                                                                                                                                                // refreshView again.
                                                                                                                                                this.refreshView();

                                                                                                                                                // Only the drawWay value captured at construction is
                                                                                                                                                // logged, under logTag, as a debug message.
                                                                                                                                                String txt = DurationFormatter.withPrefix(this.drawWay, "drawWay: ");
                                                                                                                                                Log.d(this.logTag, txt);

                                                                                                                                                // One TixianClickListener class serves the root, the
                                                                                                                                                // confirm button and the back button, and each gets
                                                                                                                                                // a different code: 0, 1 and 2.
                                                                                                                                                binding.root.setOnClickListener(new TixianClickListener(this, 0));
                                                                                                                                                // The text watcher is added after the initial
                                                                                                                                                // refresh, so the first draw does not depend on it.
                                                                                                                                                binding.amountInput.addTextChangedListener(new MultiTextWatcher(0, this));
                                                                                                                                                // One TixianOptionClickListener class serves the
                                                                                                                                                // payout row and the two option views. Each gets the
                                                                                                                                                // binding and a different code: 0, 1 or 2.
                                                                                                                                                binding.drawWayRow.setOnClickListener(new TixianOptionClickListener(this, binding, 0));
                                                                                                                                                binding.wechatOption.setOnClickListener(new TixianOptionClickListener(this, binding, 1));
                                                                                                                                                binding.alipayOption.setOnClickListener(new TixianOptionClickListener(this, binding, 2));
                                                                                                                                                binding.confirmButton.setOnClickListener(new TixianClickListener(this, 1));
                                                                                                                                                binding.backButton.setOnClickListener(new TixianClickListener(this, 2));
                                                                                                                                                // This is the same API 33 boundary as in
                                                                                                                                                // onBackPressed, so each Android version gets
                                                                                                                                                // exactly one of the two back paths.
                                                                                                                                                if (Build.VERSION.SDK_INT >= 33) {
                                                                                                                                                    this.getOnBackPressedDispatcher().addCallback(this, new ListenerHolder(this, 2));
                                                                                                                                                }
                                                                                                                                                // This return is the only exit on success. Any other
                                                                                                                                                // path reaches the throw below.
                                                                                                                                                return;
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // viewId holds the id of the first lookup that failed, and the resource name makes the
        // exception message identify which view the layout lacks.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
