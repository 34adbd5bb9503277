/*
 * Robolectric tests of the avatar screen. The first test walks the whole flow by hand: it answers
 * the picker's result request with a local PNG file, runs UCropActivity on the crop request, hands
 * that result back, then waits until the signed-in user's image changes after the upload. The
 * second test denies the storage permission and checks the toast and the hidden view.
 */
package com.braroza.food.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.braroza.food.dataandtool.Global;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Job 5: pick an image, crop it (stand-in cropper), upload it by setUserImage, the new avatar is the user's. */
public class UserImageActivityTest extends AccountTestBase {
    @Test
    public void pickCropAndUploadTheAvatar() throws Exception {
        signIn(State.USER_PHONE);
        // The image is read before the upload so the test can wait for it to change.
        String before = Global.INSTANCE.getSimpleUser().getImage();
        UserImageActivity activity = Robolectric.buildActivity(UserImageActivity.class).setup().get();
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A small 8×8 PNG in the cache stands for the photo the user picked.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity shadow = shadowOf(activity);

        activity.binding.primary.performClick(); // the photo picker
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // The picker's result carries the file Uri, which makes the screen start the crop request
        // read below.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadow.getNextStartedActivityForResult().intent; // 1:1 crop, at most 600 px
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // An AspectRatioX extra of 1.0 confirms the requested square crop.
        assertEquals(1.0f, crop.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0f), 0f);
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The real UCropActivity runs on the crop intent, and its result code and intent go back
        // to the screen as if the user had finished cropping.
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The upload is asynchronous, so the test waits until the user's image differs from the
        // old one.
        waitFor(() -> !before.equals(Global.INSTANCE.getSimpleUser().getImage()));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // hello still answers for this phone with the current logged key, so the session survives
        // the upload.
        assertNotEquals(null, server.state().call("hello", java.util.Map.of("name", State.USER_PHONE,
                "loggedKey", String.valueOf(Global.INSTANCE.getSimpleUser().getLoggedKey())), null).body());
    }

    /** Below API 30 the screen asks for the storage permission first (ActionClickListener 10); refused, it says why. */
    @Test
    public void refusedStoragePermissionShowsItsTip() {
        signIn(State.USER_PHONE);
        UserImageActivity activity = Robolectric.buildActivity(UserImageActivity.class).setup().get();
        // secondary is made visible first, so the check below shows the refusal hid it again.
        activity.binding.secondary.setVisibility(View.VISIBLE);
        activity.takePhotoLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request is denied by answering it with PERMISSION_DENIED for each requested
        // permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // The toast says the album cannot be read and asks the user to enable the permission in
        // the phone's settings.
        assertEquals("无法读取相册，请在手机设置中开启相应权限", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.binding.secondary.getVisibility());
    }
}
