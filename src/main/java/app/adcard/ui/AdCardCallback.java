package app.adcard.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.braroza.food.inside.adcard.AdCardActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import app.bytes.ByteArrayResource;
import app.checks.Checks;
import app.dialog.AlertDialogParams;
import app.dialog.ChoiceAdapter;
import app.dialog.ItemClickListener;
import app.dialog.MessageDialog;
import app.dialog.MessageDialogController;
import app.holder.Holder;
import app.keys.DialogKeyListener;
import app.options.Options;
import app.resource.ReferenceHolder;
import app.transform.Transformation;
import app.view.OnLongClick;
import http.Call;
import http.Callback;
import http.HttpResponse;
import http.HttpResponseBody;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * The meaning of values and size depends on the constructor used. They can be a long array with
 * its used count, a compress format with a quality, a bottom sheet with an int, dialog params with
 * a theme id, or the activity with an extra value for the purchase response. Each method casts
 * values to the type it expects, so calling it on an instance built for another use throws
 * ClassCastException.
 */
public final class AdCardCallback implements Callback, OnLongClick, Transformation {
    public Object values;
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
    /**
     * Rejects a null holder before storing it.
     */
    public AdCardCallback(Holder holder, int maxHolders) {
        super();
        Checks.checkNotNull(holder);
        this.values = holder;
        this.size = maxHolders;
    }
    /**
     * The theme resolved from 0 is kept in size and later passed to MessageDialog. A second
     * resolution from that id styles the context wrapper.
     */
    public AdCardCallback(Context context) {
        super();
        int resourceId = MessageDialog.resolveTheme(context, 0);
        int checkedItem = MessageDialog.resolveTheme(context, resourceId);
        this.values = new AlertDialogParams(new ContextThemeWrapper(context, checkedItem));
        this.size = resourceId;
    }
    public void add(long value) {
        int valuesLength;
        // Duplicates are ignored, so the array acts as a set of longs. Membership is checked with
        // a linear scan.
        if (contains(value)) {
            return;
        }
        // When full, the array grows to max(size + 1, 2 * length). A length 4 array grows to 8,
        // and an empty one grows to 1.
        if (this.size >= ((long[]) this.values).length) {
            long[] copyof = Arrays.copyOf(
                    (long[]) this.values, Math.max(this.size + 1, ((long[]) this.values).length * 2));
            Intrinsics.checkNotNullExpressionValue(copyof, "copyOf(this, newSize)");
            this.values = copyof;
        }
        ((long[]) this.values)[this.size] = value;
        // Net effect is that size grows by one after the store.
        valuesLength = this.size;
        if (valuesLength >= this.size) {
            valuesLength++;
            this.size = valuesLength;
        }
    }
    @Override
    public ReferenceHolder transform(ReferenceHolder toTransform, Options options) {
        // Compresses the bitmap using values as the format and size as the quality. The result
        // resource holds only the bytes.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) toTransform.get()).compress(
                (Bitmap.CompressFormat) this.values, this.size, byteArrayOutputStream);
        // The source is recycled only after compression has written every byte.
        toTransform.recycle();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }

    @Override
    public boolean onLongClick(View v) {
        // Passes size to the bottom sheet and returns true so the long click is consumed.
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.values;
        bottomSheetBehavior.E(this.size);
        return true;
    }
    /**
     * Checks only the first size entries. Slots past size can still hold values left behind by
     * removeAt.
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
     * Builds a cancelable dialog from the stored params, using the theme id kept in size. A custom
     * view replaces the title and icon, but the message, buttons and list still apply.
     */
    public MessageDialog buildDialog() {
        LayoutInflater layoutInflater;
        AlertDialogParams alertDialogParams = (AlertDialogParams) this.values;
        MessageDialog alertDialog =
                new MessageDialog(alertDialogParams.context, this.size);
        MessageDialogController alertController = alertDialog.controller;
        View view = alertDialogParams.customView;
        int i = 1;
        if (view != null) {
            alertController.customView = view;
        } else {
            CharSequence text = alertDialogParams.title;
            if (text != null) {
                alertController.title = text;
                TextView textView = alertController.titleView;
                if (textView != null) {
                    textView.setText(text);
                }
            }
            Drawable drawable = alertDialogParams.icon;
            if (drawable != null) {
                alertController.icon = drawable;
                ImageView imageView = alertController.iconView;
                if (imageView != null) {
                    // 0 is View.VISIBLE. The icon view is shown only when an icon is set.
                    imageView.setVisibility(0);
                    alertController.iconView.setImageDrawable(drawable);
                }
            }
        }
        String str = alertDialogParams.message;
        if (str != null) {
            alertController.message = str;
            TextView textView2 = alertController.messageView;
            if (textView2 != null) {
                textView2.setText(str);
            }
        }
        String str2 = alertDialogParams.positiveText;
        int i2 = -1;
        if (str2 != null) {
            // -1 and -2 are the DialogInterface positive and negative button ids.
            alertController.setButton(-1, str2, alertDialogParams.positiveListener);
        }
        String str3 = alertDialogParams.negativeText;
        if (str3 != null) {
            alertController.setButton(-2, str3, alertDialogParams.negativeListener);
        }
        if (!(alertDialogParams.adapter == null)) {
            layoutInflater = alertDialogParams.inflater;
            i2 = alertController.listLayout;
            AlertController$RecycleListView alertController$RecycleListView2 =
                    (AlertController$RecycleListView) layoutInflater.inflate(i2, null);
            int itemLayout = alertDialogParams.checked
                    ? alertController.checkedItemLayout
                    : alertController.itemLayout;
            Object object = alertDialogParams.adapter;
            ListAdapter listAdapter = object == null
                    ? new ChoiceAdapter(alertDialogParams.context, itemLayout, android.R.id.text1, null)
                    : (ListAdapter) object;
            alertController.adapter = listAdapter;
            alertController.checkedItem = alertDialogParams.checkedItem;
            if (alertDialogParams.itemClickListener != null) {
                alertController$RecycleListView2.setOnItemClickListener(
                        new ItemClickListener(alertDialogParams, alertController));
            }
            if (alertDialogParams.checked) {
                // Choice mode 1 is ListView.CHOICE_MODE_SINGLE, applied when items are checkable.
                alertController$RecycleListView2.setChoiceMode(i);
            }
            alertController.listView = alertController$RecycleListView2;
        }
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnCancelListener(alertDialogParams.cancelListener);
        // Clears any earlier dismiss listener. Only the cancel listener comes from the params.
        alertDialog.setOnDismissListener(null);
        DialogKeyListener onKeyListener = alertDialogParams.keyListener;
        if (onKeyListener != null) {
            alertDialog.setOnKeyListener(onKeyListener);
        }
        return alertDialog;
    }
    /**
     * An index at or past size is ignored. Later entries shift left, so removing index 1 from [5,
     * 6, 7] leaves [5, 7] with size 2. The vacated last slot keeps its old value.
     */
    public void removeAt(int index) {
        if (index >= this.size) {
            return;
        }
        int size2 = this.size - 1;
        int start = index;
        while (start < size2) {
            ((long[]) this.values)[start] = ((long[]) this.values)[start + 1];
            int next=start;
            start=next+=1;
        }
        this.size--;
    }
    /**
     * The error is posted with runOnUiThread so that view changes run on the main thread.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        ((AdCardActivity) this.values).runOnUiThread(
                new ConnectionErrorRunnable((AdCardActivity) this.values, 0));
        e.printStackTrace();
    }
    /**
     * The body text is read before posting and is null when there is no body. The status code,
     * text and size go to BuyPropResponseRunnable on the UI thread.
     */
    @Override
    public void onResponse(Call call, HttpResponse response) {
        Gson gson;
        Intrinsics.checkNotNullParameter(call, "call");
        HttpResponseBody body = response.body;
        String str = null;
        if (body != null) {
            str = body.string();
        }
        Gson gson2 = gson = new Gson();
        ((AdCardActivity) this.values).runOnUiThread(
                new BuyPropResponseRunnable(response.code, gson2, str, (AdCardActivity) this.values, this.size));
    }

    public AdCardCallback() {
    }
}
