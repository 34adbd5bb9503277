/*
 * Handles the activity results of the user image screen and leads them toward an upload. Mode 0
 * receives a permission answer, hides a panel and, if permission was granted, launches the image
 * picker. Modes 1 and 2 receive an image Uri and hand it to startCrop. The remaining mode receives
 * the crop result and maps the output Uri back to a file in the app's external Pictures directory.
 * It then sends that file, the user's name and the logged key as a multipart upload, and
 * MultiHandler mode 17 handles the reply.
 */
package app.mine;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ImageLoader;
import app.core.ObjectHolder;
import app.databinding.ActivityUserImageBinding;
import app.net.MultiHandler;

import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.wode.UserImageActivity;

import java.io.File;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Result callbacks of the user image screen: permission (0), picked or taken image (1, 2) and crop result (other modes).
public final class ImageResultCallback implements ActivityResultCallback {
    public final int mode;
    public final UserImageActivity activity;

    public ImageResultCallback(UserImageActivity userImageActivity, int mode) {
        this.mode = mode;
        this.activity = userImageActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        String errorMessage = null;
        Object imageFile = null;
        int action = this.mode;
        UserImageActivity userImageActivity = this.activity;
        switch (action) {
            case 0:
                // Unboxing throws NullPointerException if the result is null.
                boolean isGranted = (Boolean) result;
                ActivityUserImageBinding objectHolder = userImageActivity.binding;
                if (objectHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ConstraintLayout) objectHolder.secondary).setVisibility(4);
                if (isGranted) {
                    userImageActivity.requestPermissionLauncher.launch("image/*");
                } else {
                    Toast.makeText(userImageActivity, "无法读取相册，请在手机设置中开启相应权限", 0).show();
                }
                return;
            case 1:
                Uri uri = (Uri) result;
                int uriDefault = UserImageActivity.DEFAULT_VALUE;
                // A null Uri is ignored, so no crop starts.
                if (uri != null) {
                    userImageActivity.startCrop(uri);
                }
                return;
            case 2:
                Uri resultUri = (Uri) result;
                int resultUriDefault = UserImageActivity.DEFAULT_VALUE;
                if (resultUri != null) {
                    userImageActivity.startCrop(resultUri);
                }
                return;
            default:
                // The cast requires this mode to be registered with a contract that yields
                // ActivityResult.
                ActivityResult activityResult = (ActivityResult) result;
                int cropDefault = UserImageActivity.DEFAULT_VALUE;
                int resultCode = activityResult.getResultCode();
                Intent intent = activityResult.getData();
                // On RESULT_OK (-1), a missing intent, output Uri or matching file ends the
                // callback silently, with no upload and no message.
                if (resultCode == -1) {
                    if (intent != null) {
                        Uri outputUri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                        Log.d(userImageActivity.logTag, String.valueOf(outputUri));
                        // ImageLoader.buildAuthority builds the expected authority from the
                        // package name and the ".fileProvider" suffix. A Uri with any other
                        // authority is never uploaded.
                        String authority = ImageLoader.buildAuthority(userImageActivity.getPackageName(), ".fileProvider");
                        // Only files of the app's own provider under /pictures/ are uploaded.
                        if (outputUri != null && Intrinsics.areEqual(outputUri.getAuthority(), authority)) {
                            String path = outputUri.getPath();
                            if (path != null && StringsKt.startsWith(path, "/pictures/", false)) {
                                // 10 is the length of "/pictures/". For example, the path
                                // "/pictures/crop_1.jpg" gives "crop_1.jpg", which is then looked
                                // up inside the external "Pictures" directory. The prefix check is
                                // case-sensitive.
                                String fileName = path.substring(10);
                                Intrinsics.checkNotNullExpressionValue(fileName, "substring(...)");
                                File file = new File(userImageActivity.getExternalFilesDir("Pictures"), fileName);
                                // A file that does not exist leaves imageFile null, and the upload
                                // below is skipped.
                                if (file.exists()) {
                                    imageFile = file;
                                }
                            }
                        }
                        if (imageFile != null) {
                            Global global = Global.INSTANCE;
                            SimpleUser simpleUser = global.getSimpleUser();
                            String loggedKey = "";
                            String name;
                            // A missing user or name falls back to an empty string, so the request
                            // is still sent, with an empty name.
                            if (simpleUser == null || (name = simpleUser.getName()) == null) {
                                name = "";
                            }
                            Pair namePair = new Pair("name", name);
                            SimpleUser simpleUser2 = global.getSimpleUser();
                            if (simpleUser2 != null) {
                                // The logged key uses the same fallback: it stays empty unless the
                                // current user yields a non-null key.
                                String key = ImageLoader.loggedKeyOf(simpleUser2);
                                if (key != null) {
                                    loggedKey = key;
                                }
                            }
                            // mapOf keeps insertion order, so the fields go to multipartUpload as
                            // name, loggedKey, then the File under "image".
                            Map params = MapsKt.mapOf(namePair, new Pair("loggedKey", loggedKey), new Pair("image", imageFile));
                            // The upload is only started here. MultiHandler mode 17 receives the
                            // server reply together with this activity.
                            HttpUtil.INSTANCE.multipartUpload(Global.SERVER_URL + "/setUserImage", params, new MultiHandler(17, userImageActivity));
                        }
                    }
                } else if (resultCode == 96 && intent != null) {
                    Throwable error = (Throwable) intent.getSerializableExtra("com.yalantis.ucrop.Error");
                    if (error != null) {
                        errorMessage = error.getMessage();
                    }
                    // If no Throwable was attached, errorMessage stays null and string
                    // concatenation makes the toast end in "null".
                    Toast.makeText(userImageActivity, "裁剪失败：" + errorMessage, 0).show();
                }
                return;
        }
    }
}
