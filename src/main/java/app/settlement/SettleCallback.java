/*
 * Receives the results of the settle screen's two HTTP requests, with mode choosing which one: 0
 * for the first, any other value for the second. A failure posts a connection-failed task tagged 0
 * or 1 to the UI thread and prints the stack trace. A response body is read on OkHttp's callback
 * thread, then a ResponseRunnable (tag 3) or a ResponseTask with Gson (tag 12) is posted with the
 * status code so that only the UI thread touches views.
 */
package app.settlement;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.util.Log;

import app.checkin.ResponseRunnable;
import app.response.ResponseTask;

import com.braroza.food.management.settlement.SettleActivity;
import com.google.gson.Gson;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class SettleCallback implements Callback {
	/**
	 * 0 selects the first request's handling; every other value shares the default branch.
	 */
	public final int mode;

	public final SettleActivity activity;

	public SettleCallback(SettleActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onFailure(Call call, IOException e) {
		switch (mode) {
			case 0:
				Intrinsics.checkNotNullParameter(call, "call");
				this.activity.runOnUiThread(new ConnectionFailedRunnable(activity, 0));
				e.printStackTrace();
				return;
			default:
				Intrinsics.checkNotNullParameter(call, "call");
				this.activity.runOnUiThread(new ConnectionFailedRunnable(activity, 1));
				e.printStackTrace();
		}
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException {
		switch (mode) {
			case 0:
				Intrinsics.checkNotNullParameter(call, "call");
				ResponseBody body = response.body();
				// string() reads the whole body here, off the main thread, and a body can only be
				// consumed once; a missing body is passed on as null.
				String str = body != null ? body.string() : null;
				new Gson();
				this.activity.runOnUiThread(new ResponseRunnable(response.code(), activity, str, 3));
				return;
			default:
				Intrinsics.checkNotNullParameter(call, "call");
				ResponseBody body2 = response.body();
				String text = body2 != null ? body2.string() : null;
				// Only the second request logs the raw response text.
				Log.d(activity.tag, "responseData: " + text);
				Gson gson = new Gson();
				this.activity.runOnUiThread(new ResponseTask(response.code(), activity,
						gson, text, 12));
		}
	}
}
