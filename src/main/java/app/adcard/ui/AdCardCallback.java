/*
 * One object takes one of several roles, set by its constructor and used by the matching methods:
 * a growable set of longs, a bitmap-to-bytes transcoder, a bottom sheet long-click handler, an
 * AlertDialog builder holder, or an OkHttp callback for the ad card screen. Each method casts the
 * shared values field to the type its role needs and reads size as a count, quality, state or
 * extra argument. Calling a method that belongs to another role therefore throws
 * ClassCastException. Network results are posted to the activity's UI thread.
 */
package app.adcard.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.ListAdapter;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.braroza.food.inside.adcard.AdCardActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import androidx.core.util.Preconditions;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class AdCardCallback implements Callback, View.OnLongClickListener, ResourceTranscoder<Bitmap, byte[]> {
    public Object values;
    /**
     * In the set role this is the count of used slots; in the other roles it is the compress
     * quality, the bottom sheet state or the value passed on to the response runnable.
     */
    public int size;

    public AdCardCallback(int size, Object values) {
        this.values = values;
        this.size = size;
    }

    public AdCardCallback(int size, Object[] values) {
        super();
        this.size = size;
        this.values = values;
    }
    public AdCardCallback(Object holder, int maxHolders) {
        super();
        Preconditions.checkNotNull(holder);
        this.values = holder;
        this.size = maxHolders;
    }
    /**
     * An AlertDialog builder for the context (appcompat's AlertDialog.Builder, whose theme
     * resolution and AlertController are package-private there).
     */
    public AdCardCallback(Context context) {
        super();
        this.values = new AlertDialog.Builder(context);
        this.size = 0;
    }

    public void add(long value) {
        int valuesLength;
        // Duplicates are ignored, so each value is stored once.
        if (contains(value)) {
            return;
        }
        // Grows only when full, to the larger of one more slot and double the length: size 2 with
        // length 2 gives length 4, and length 0 gives length 1.
        if (this.size >= ((long[]) this.values).length) {
            long[] copyof = Arrays.copyOf(
                    (long[]) this.values, Math.max(this.size + 1, ((long[]) this.values).length * 2));
            Intrinsics.checkNotNullExpressionValue(copyof, "copyOf(this, newSize)");
            this.values = copyof;
        }
        ((long[]) this.values)[this.size] = value;
        valuesLength = this.size;
        // Always true, so the count rises by exactly one after the value is written at the old
        // end.
        if (valuesLength >= this.size) {
            valuesLength++;
            this.size = valuesLength;
        }
    }
    /**
     * Compresses with the stored format, using size as the quality, then recycles the input
     * resource because only the bytes are returned.
     */
    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTransform, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        toTransform.get().compress(
                (Bitmap.CompressFormat) this.values, this.size, byteArrayOutputStream);
        toTransform.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }

    /**
     * Applies the stored state to the bottom sheet and returns true to consume the long click.
     */
    @Override
    public boolean onLongClick(View v) {
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.values;
        bottomSheetBehavior.setState(this.size);
        return true;
    }
    /**
     * Scans only the used slots, so values left past size never match.
     */
    public boolean contains(long value) {
        int size2 = this.size;
        int i = 0;
        while (i < size2) {
            if (((long[]) this.values)[i] == value) {
                return true;
            }
            i++;
        }
        return false;
    }
    /**
     * Builds the dialog from the stored builder (AlertDialog.Builder.create).
     */
    public AlertDialog buildDialog() {
        return ((AlertDialog.Builder) this.values).create();
    }
    public void removeAt(int index) {
        if (index >= this.size) {
            return;
        }
        int size2 = this.size - 1;
        int start = index;
        // Shifts each later element left by one to close the gap; the old last slot keeps its
        // value but falls outside the new count.
        while (start < size2) {
            ((long[]) this.values)[start] = ((long[]) this.values)[start + 1];
            int next=start;
            start=next+=1;
        }
        this.size--;
    }
    /**
     * Posts connection error code 0 to the UI thread, because OkHttp calls back off the main
     * thread.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        ((AdCardActivity) this.values).runOnUiThread(
                new ConnectionErrorRunnable((AdCardActivity) this.values, 0));
        e.printStackTrace();
    }
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Gson gson;
        Intrinsics.checkNotNullParameter(call, "call");
        ResponseBody body = response.body();
        String str = null;
        // Reads the whole body here, off the UI thread, and leaves the text null when the response
        // has no body.
        if (body != null) {
            str = body.string();
        }
        Gson gson2 = gson = new Gson();
        ((AdCardActivity) this.values).runOnUiThread(
                new BuyPropResponseRunnable(response.code(), gson2, str, (AdCardActivity) this.values, this.size));
    }

    public AdCardCallback() {
    }
}
