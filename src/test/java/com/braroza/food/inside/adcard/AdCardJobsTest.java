/*
 * Robolectric tests for ad cards: buying them with beans, making gift cards with a password and
 * postscript, recycling an own gift and receiving someone else's. Each test signs in through
 * WalletSession, sometimes makes a gift straight through send, then drives the screens and checks
 * the ad card count in Global's detail. Looper idling lets pending starts, dialogs and
 * three-second delayed finishes run before the checks.
 */
package com.braroza.food.inside.adcard;

import static com.braroza.food.inside.WalletSession.dialogText;
import static com.braroza.food.inside.WalletSession.send;
import static com.braroza.food.inside.WalletSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braroza.food.AppTest;
import com.braroza.food.R;
import com.braroza.food.dataandtool.GiftAdCard;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.inside.WalletSession;
import com.braroza.food.scan.ScanActivity;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.State;

/** Ad cards (buy, gift, lists) and the gift card screen, as the wallet tab and the scanner open them. */
public class AdCardJobsTest extends AppTest {

    /**
     * Sets an EditText's text, which runs its text watchers at once.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void buyCardsBeansFirstAndRefuseAShortBalance() {
        signIn(server, State.USER_PHONE);
        // Counts taken before the purchase, so the checks after it are relative.
        int cards = Global.INSTANCE.getDetail().getAdProp();
        int beans = Global.INSTANCE.getDetail().getBean();
        AdCardActivity screen = Robolectric.buildActivity(AdCardActivity.class).setup().get();
        View buy = screen.findViewById(R.id.ad_card_buy_button);

        // Each count costs more than the balance. At 1000 beans a card, 3000000 cards cost
        // 3,000,000,000 beans, past the int range, and 12345678901 is past it as typed text. All
        // three must show the shortage hint and disable buy.
        for (String tooMany : new String[]{"9999", "3000000", "12345678901"}) {
            type(screen, R.id.ad_card_buy_count, tooMany);
            assertEquals("账户金额不足", text(screen, R.id.ad_card_buy_hint));
            assertFalse(buy.isEnabled());
        }

        type(screen, R.id.ad_card_buy_count, "1");
        assertTrue(buy.isEnabled());
        buy.performClick();
        waitFor(() -> Global.INSTANCE.getDetail().getAdProp() == cards + 1);
        // One card costs 1000 beans, and the count label follows the new balance.
        assertEquals(beans - 1000, Global.INSTANCE.getDetail().getBean());
        assertEquals("成功购买1个广告卡", dialogText(screen));
        assertEquals(String.valueOf(cards + 1), text(screen, R.id.ad_card_prop_count));
    }

    @Test
    public void makeAGiftCardListItAndOpenTheOtherScreens() throws Exception {
        signIn(server, State.USER_PHONE);
        int cards = Global.INSTANCE.getDetail().getAdProp();
        AdCardActivity screen = Robolectric.buildActivity(AdCardActivity.class).setup().get();
        View gift = screen.findViewById(R.id.ad_card_gift_button);
        type(screen, R.id.ad_card_gift_count, "1");
        // Nine characters is one over the 8-character limit, so the error shows and the gift
        // button stays disabled.
        type(screen, R.id.ad_card_gift_password, "123456789");
        assertEquals("密码长度不要超过8位", text(screen, R.id.ad_card_gift_errors));
        assertFalse(gift.isEnabled());
        type(screen, R.id.ad_card_gift_password, "pw1");
        type(screen, R.id.ad_card_gift_postscript, "新年快乐");
        assertTrue(gift.isEnabled());
        gift.performClick();
        // Making a one-card gift takes one card off the balance. Idling then queues the QR screen
        // start.
        waitFor(() -> Global.INSTANCE.getDetail().getAdProp() == cards - 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent qr = shadowOf(screen).getNextStartedActivity();
        assertEquals(GiftQRCodeActivity.class.getName(), qr.getComponent().getClassName());
        // The new gift goes to the QR screen as a serializable extra and is placed first in the
        // screen's own list.
        GiftAdCard made = (GiftAdCard) qr.getSerializableExtra("giftAdCard");
        assertEquals("新年快乐", made.getPostscript());
        assertEquals(made.getGiftId(), screen.gifts.get(0).getGiftId());

        // pull to refresh reloads the own list from the server
        screen.gifts.clear();
        SwipeRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        // There is no swipe gesture in the test, so the private mListener field of
        // SwipeRefreshLayout is read by reflection and its onRefresh called directly.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> !screen.gifts.isEmpty());
        assertEquals(made.getGiftId(), screen.gifts.get(0).getGiftId());

        // The public link opens the public gift list, and the scan icon opens the scanner.
        screen.findViewById(R.id.ad_card_public_link).performClick();
        assertEquals(PublicAdCardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.ad_card_scan_icon).performClick();
        assertEquals(ScanActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownPendingGiftShowsItsQrAndIsRecycled() {
        signIn(server, State.USER_PHONE);
        // send returns the status at index 0 and the reply body at index 1. The body is parsed
        // into the gift that was just made.
        GiftAdCard card = new Gson().fromJson(send("adCardToGift", "count", "1", "password", "pw", "postscript", "")[1], GiftAdCard.class);
        // The count is read after the gift is made, so recycling should add exactly one back.
        int cards = WalletSession.loadDetail().getAdProp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftQRCodeActivity.class).putExtra("giftAdCard", card);
        GiftQRCodeActivity screen = Robolectric.buildActivity(GiftQRCodeActivity.class, intent).setup().get();
        // An own pending gift shows its QR code, drawn as a bitmap.
        assertEquals(View.VISIBLE, screen.binding.linearLayoutQrCode.getVisibility());
        assertTrue(((ImageView) screen.binding.imageQrCode).getDrawable() instanceof BitmapDrawable);
        // The action recycles the gift. One card comes back, a dialog shows, and the screen
        // finishes after three seconds.
        screen.binding.linearLayoutAction.performClick();
        waitFor(() -> Global.INSTANCE.getDetail().getAdProp() == cards + 1);
        assertEquals("成功回收1张广告卡", dialogText(screen));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void receiveAnothersGiftByIdWithItsPassword() {
        signIn(server, State.ADMIN_PHONE);
        // The admin makes a two-card gift with a password, then the user signs in to receive it.
        String giftId = new Gson().fromJson(send("adCardToGift", "count", "2", "password", "abc", "postscript", "送你")[1], GiftAdCard.class).getGiftId();
        signIn(server, State.USER_PHONE);
        int cards = Global.INSTANCE.getDetail().getAdProp();
        PublicAdCardActivity publicList = Robolectric.buildActivity(PublicAdCardActivity.class).setup().get();
        // The gift must appear in the public list, which is later checked again after the gift is
        // received.
        waitFor(() -> publicList.gifts.stream().anyMatch(g -> g.getGiftId().equals(giftId)));

        // Only the id is passed, so the screen fetches the card itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftQRCodeActivity.class).putExtra("giftId", giftId);
        GiftQRCodeActivity screen = Robolectric.buildActivity(GiftQRCodeActivity.class, intent).setup().get();
        waitFor(() -> screen.getGiftAdCard() != null);
        assertEquals(View.VISIBLE, screen.binding.linearLayoutDownInside.getVisibility());
        assertEquals("附言：送你", screen.binding.textViewPostscript.getText().toString());

        screen.binding.linearLayoutShare.performClick();
        // An empty password is refused without a server call, so its dialog can be read at once.
        assertEquals("密码不能为空", dialogText(screen));
        // Each three-second advance clears the previous dialog before the next attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        screen.binding.editTextPassword.setText("wrong");
        screen.binding.linearLayoutShare.performClick();
        waitFor(() -> screen.isAutoRefresh());
        // A wrong password is refused with the number of attempts left.
        assertEquals("密码错误，还有4次机会", dialogText(screen));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        screen.binding.editTextPassword.setText("abc");
        screen.binding.linearLayoutShare.performClick();
        // The right password adds both cards, and the gift leaves the public list.
        waitFor(() -> Global.INSTANCE.getDetail().getAdProp() == cards + 2);
        assertEquals("成功收取2张广告卡", dialogText(screen));
        waitFor(() -> publicList.gifts.stream().noneMatch(g -> g.getGiftId().equals(giftId)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
        // The screen finishes but keeps the received card.
        assertNotNull(screen.getGiftAdCard());
    }
}
