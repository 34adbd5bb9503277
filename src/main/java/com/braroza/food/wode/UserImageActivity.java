/*
 * Shows the signed-in user's avatar and hands a chosen image to uCrop for a square crop. The
 * constructor registers four result launchers, each paired with an ImageResultCallback that gets
 * this activity and its own index from 0 to 3. onCreate inflates the layout, checks each required
 * child view and builds the binding. It then applies window insets and, when Global holds a user
 * with a non-empty image path, loads that image with Glide. startCrop builds a uCrop intent and
 * launches it through cropLauncher, so the crop result reaches the callback with index 3.
 */
package com.braroza.food.wode;

import app.core.ObjectHolder;
import app.databinding.ActivityUserImageBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.random.Random;

import app.mine.ImageResultCallback;
import app.mine.SrgbInsetsHandler;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SimpleUser;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;


import java.util.WeakHashMap;
import java.util.Map;
import java.io.IOException;
import androidx.core.view.ViewCompat;

import app.ui.actions.ActionClickListener;
import app.callback.ImageLoader;

public final class UserImageActivity extends BaseActivity {
    public static final int $stable;
    public static final int DEFAULT_VALUE = 0;
    public static final int Companion = 0;
    public final String logTag;
    public final ActivityResultLauncher cropLauncher;
    public ActivityUserImageBinding binding;
    public final ActivityResultLauncher pickImageLauncher;
    public final ActivityResultLauncher requestPermissionLauncher;
    public final ActivityResultLauncher takePhotoLauncher;

    /**
     * The launchers are registered while the activity is being constructed because the Activity
     * Result API accepts registration only before the activity reaches the STARTED state. Since
     * the fields are final, each launcher is created once per instance.
     */
    public UserImageActivity() {
        this.logTag = "UserActivity";
        ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ImageResultCallback(this, 0));
        this.takePhotoLauncher = launcher;
        launcher = this.registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ImageResultCallback(this, 1));
        this.pickImageLauncher = launcher;
        launcher = this.registerForActivityResult(new ActivityResultContracts.GetContent(), new ImageResultCallback(this, 2));
        this.requestPermissionLauncher = launcher;
        launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImageResultCallback(this, 3));
        this.cropLauncher = launcher;
    }

    /**
     * The crop is written to a new file in the app-specific external pictures directory, named
     * head_ plus the current milliseconds, an underscore and a random number from 0 to 999, for
     * example head_<millis>_42.jpg. The random suffix makes a name clash between two crops started
     * in the same millisecond unlikely.
     */
    public final void startCrop(Uri sourceUri) {
        File outputDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File outputFile = new File(outputDir, "head_" + System.currentTimeMillis() + "_" + Random.Default.nextInt(1000) + ".jpg");
        // The authority is the package name plus ".fileProvider", so it has to match the provider
        // declared for this package.
        // The authority is the package name plus ".fileProvider", so it has to match the provider
        // declared for this package; the provider maps the file under its "pictures" root.
        Uri outputUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileProvider", outputFile);
        Intent intent = new Intent();
        Bundle parameters = new Bundle();
        // uCrop reads its source and destination from these extra keys. The destination is the
        // FileProvider URI, which lets the crop activity write into this app's own directory.
        parameters.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
        parameters.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
        // A 1 to 1 aspect ratio locks the crop to a square. The 600 maxima mean a larger crop is
        // scaled down so that neither side exceeds 600 pixels.
        parameters.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
        parameters.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
        parameters.putInt("com.yalantis.ucrop.MaxSizeX", 600);
        parameters.putInt("com.yalantis.ucrop.MaxSizeY", 600);
        // Appearance options go into a separate bundle that is merged into parameters, so all of
        // them end up as extras of the same intent.
        Bundle options = new Bundle();
        String formatName = Bitmap.CompressFormat.JPEG.name();
        options.putString("com.yalantis.ucrop.CompressionFormatName", formatName);
        // JPEG at quality 90 matches the .jpg extension chosen for the output file.
        options.putInt("com.yalantis.ucrop.CompressionQuality", 90);
        options.putBoolean("com.yalantis.ucrop.ShowCropGrid", false);
        options.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
        options.putString("com.yalantis.ucrop.UcropToolbarTitleText", "");
        // -1 is the ARGB int for opaque white and is used for the toolbar widgets, while the
        // status bar and toolbar themselves are set transparent.
        options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", -1);
        options.putInt("com.yalantis.ucrop.StatusBarColor", Color.TRANSPARENT);
        options.putInt("com.yalantis.ucrop.ToolbarColor", Color.TRANSPARENT);
        parameters.putAll(options);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(parameters);
        // The crop outcome, including a cancelled crop, comes back to the ImageResultCallback
        // registered with index 3.
        this.cropLauncher.launch(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before the layout is set, so content draws under the system
        // bars; this is why a window insets listener is installed on the container below.
        EdgeToEdge.enable(this);
        View view = this.getLayoutInflater().inflate(2131427387, null, false);
        // Id of the first required view that is missing from the layout
        int missingId = 2131230974;
        // Each nested check first sets missingId to the id it is about to look up. When a lookup
        // returns null, control falls out of the nesting with missingId naming that exact view.
        // Only four of the found views go into the binding, but the others must still exist or
        // onCreate throws.
        if ((ImageView) ViewBindings.findChildViewById(view, 2131230974) != null) {
            missingId = 2131230975;
            if ((TextView) ViewBindings.findChildViewById(view, 2131230975) != null) {
                missingId = 2131230976;
                ConstraintLayout clickLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131230976);
                if (clickLayout != null) {
                    // The root is cast without a check, so the layout's top-level view must be a
                    // ConstraintLayout, or a ClassCastException is thrown.
                    ConstraintLayout root = (ConstraintLayout) view;
                    missingId = 2131231759;
                    ConstraintLayout otherLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231759);
                    if (otherLayout != null) {
                        missingId = 2131231760;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131231760) != null) {
                            missingId = 2131231898;
                            ImageView userImage = (ImageView) ViewBindings.findChildViewById(view, 2131231898);
                            if (userImage != null) {
                                missingId = 2131231899;
                                if ((CardView) ViewBindings.findChildViewById(view, 2131231899) != null) {
                                    this.binding = new ActivityUserImageBinding(root, clickLayout, otherLayout, userImage);
                                    this.setContentView(root);
                                    View container = this.findViewById(R.id.container);
                                    // The listener goes on R.id.container, which is looked up only
                                    // after setContentView because findViewById searches the
                                    // attached content view.
                                    SrgbInsetsHandler insetsHandler = new SrgbInsetsHandler(4);
                                    ViewCompat.setOnApplyWindowInsetsListener(container, insetsHandler);
                                    this.setLightStatusBarStyle(false);
                                    Global global = Global.INSTANCE;
                                    SimpleUser simpleUser = global.getSimpleUser();
                                    // When there is no user or the image string is empty, the
                                    // avatar view keeps what the layout defines. Otherwise
                                    // ImageLoader builds the request from the object address and
                                    // the image path, and Global's shared request options are
                                    // applied before loading into the binding's tertiary view.
                                    if (simpleUser != null && simpleUser.getImage().length() > 0) {
                                        RequestManager manager = Glide.with(this);
                                        RequestBuilder request = ImageLoader.load(global.getObjectAddress(), simpleUser.getImage(), manager).apply(global.getImageRequestOption());
                                        request.into((ImageView) this.binding.tertiary);
                                    }

                                    ((ConstraintLayout) this.binding.primary).setOnClickListener(new ActionClickListener(10, this));
                                    // This return keeps the success path from reaching the
                                    // exception below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed check, and getResourceName turns the id into its
        // full package:type/name entry for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    
    static {
        $stable = 0;
    }
}
