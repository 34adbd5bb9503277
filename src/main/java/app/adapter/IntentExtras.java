/*
 * Static helpers for typed reads of Serializable intent extras and for back-callback registration.
 * getSerializableExtra(String, Class) and OnBackInvokedDispatcher exist only from API 33, so
 * callers must check the SDK level before using them.
 */
package app.adapter;

import android.content.Intent;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.braroza.food.dataandtool.GiftAdCard;
import com.braroza.food.dataandtool.SimpleUser;

import java.io.Serializable;
import java.time.LocalDate;

public abstract class IntentExtras {
    /**
     * A plain cast, so an object that is not a callback throws ClassCastException.
     */
    public static OnBackInvokedCallback asBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Serializable getDateExtra(Intent intent) {
        // Returns null when the intent has no "date" extra.
        return intent.getSerializableExtra("date", LocalDate.class);
    }

    public static Serializable getFriendExtra(Intent intent) {
        return intent.getSerializableExtra("friend", SimpleUser.class);
    }

    public static Serializable getGiftAdCardExtra(Intent intent) {
        return intent.getSerializableExtra("giftAdCard", GiftAdCard.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is offered Back
        // before callbacks registered at default priority.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
