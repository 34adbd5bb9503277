/*
 * Broadcast receiver that passes each received Intent to the callback supplied at construction.
 */
package com.braroza.food.dataandtool;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class SimpleBroadcastReceiver extends BroadcastReceiver {
    public static final int $stable = 0;
    private final Function1 callback;

    public SimpleBroadcastReceiver(Function1 callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is dropped without calling the callback.
        if (intent != null) {
            this.callback.invoke(intent);
        }

    }
}
