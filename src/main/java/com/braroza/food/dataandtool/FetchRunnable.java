/*
 * Runnable that, when run, forwards its stored activity and callback to one of two static
 * showConnectionFailure helpers, chosen by taskId.
 */
package com.braroza.food.dataandtool;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class FetchRunnable implements Runnable {
    // 0：详情请求，其他：基金请求
    public final int taskId;

    public final Activity activity;
    public final Function1 callback;

    public FetchRunnable(Activity activity, Function1 function1, int i) {
        this.taskId = i;
        this.activity = activity;
        this.callback = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects the detail helper; every other id, including negative ones, takes the
        // default branch.
        switch (this.taskId) {
            case 0:
                Global$getDetailInfo$1.showConnectionFailure(this.activity, this.callback);
                return;
            default:
                Global$getFund$1.showConnectionFailure(this.activity, this.callback);
                return;
        }
    }
}
