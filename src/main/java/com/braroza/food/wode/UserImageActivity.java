package com.braroza.food.wode;

import app.core.ObjectHolder;

import G3.ViewFinder;

import G5.RandomHolder;
import G5.RandomSource;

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

import androidx.activity.n_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.U;

import com.bumptech.glide.b_2;
import com.bumptech.glide.l_2;
import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SimpleUser;
import com.yalantis.ucrop.UCropActivity;

import d.ActivityResultLauncher;

import h1.e_2;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import r1.ViewCompat;
import r1.WindowInsetsHolder;

import s.CurrencyFormatter;

import app.ui.actions.ActionClickListener;
import app.callback.ImageLoader;

/**
 * Screen that shows the current user's image and, through startCrop, sends a picture to
 * UCropActivity for a square crop of at most 600 by 600 pixels.
 */
public final class UserImageActivity extends BaseActivity {
    public static final int $stable;
    public final String logTag;
    public final ActivityResultLauncher cropLauncher;
    public ObjectHolder binding;
    public final ActivityResultLauncher pickImageLauncher;
    public final ActivityResultLauncher requestPermissionLauncher;
    public final ActivityResultLauncher takePhotoLauncher;

    /**
     * Every result launcher is registered while the activity is being constructed, because
     * AndroidX only accepts registration before the activity is started. Each callback gets this
     * activity and its own index, 0 to 3.
     */
    public UserImageActivity() {
        this.logTag = "UserActivity";
        ActivityResultLauncher launcher = this.registerForActivityResult(new U(4), new ImageResultCallback(this, 0));
        this.takePhotoLauncher = launcher;
        launcher = this.registerForActivityResult(new U(2), new ImageResultCallback(this, 1));
        this.pickImageLauncher = launcher;
        launcher = this.registerForActivityResult(new U(1), new ImageResultCallback(this, 2));
        this.requestPermissionLauncher = launcher;
        launcher = this.registerForActivityResult(new U(5), new ImageResultCallback(this, 3));
        this.cropLauncher = launcher;
    }

    public final void startCrop(Uri sourceUri) {
        File outputDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        RandomSource randomSource = RandomHolder.instance;
        // A name such as head_<millis>_42.jpg gets a random suffix from 0 to 999, so two crops
        // started in the same millisecond rarely share a file.
        File outputFile = new File(outputDir, "head_" + System.currentTimeMillis() + "_" + RandomHolder.instance.random().nextInt(1000) + ".jpg");
        // The authority is the package name plus ".fileProvider", so it has to match the provider
        // declared for this package.
        e_2 pathStrategy = FileProvider.c(this, this.getPackageName() + ".fileProvider");
        // Build the content:// URI from the most specific configured root containing the file
        String canonicalPath;
        try {
            // The canonical path resolves symlinks and "..", so comparing it with the root paths
            // is done on real locations.
            canonicalPath = outputFile.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + outputFile);
        }
        Map.Entry bestRoot = null;
        // When several roots contain the file, the longest root path wins, so a nested root takes
        // precedence over its parent.
        for (Object item : pathStrategy.b.entrySet()) {
            Map.Entry root = (Map.Entry) item;
            String rootPath = ((File) root.getValue()).getPath();
            if (e_2.a(canonicalPath, rootPath)
                    && (bestRoot == null || rootPath.length() > ((File) bestRoot.getValue()).getPath().length())) {
                bestRoot = root;
            }
        }
        // With no matching root, this throws before any intent is built, and the crop screen never
        // opens.
        if (bestRoot == null) {
            throw new IllegalArgumentException(CurrencyFormatter.concat("Failed to find configured root that contains ", canonicalPath));
        }
        String rootPath = ((File) bestRoot.getValue()).getPath();
        // This strips the root and its separator. For example, root /x/Pictures and file
        // /x/Pictures/head_1_2.jpg give head_1_2.jpg. A root that already ends in "/" only has its
        // own length removed.
        String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                : canonicalPath.substring(rootPath.length() + 1);
        // The root name is fully encoded, while the relative path keeps "/" unescaped so
        // subdirectories stay separate segments. For example, root name "my pics" gives
        // my%20pics/head_1_2.jpg.
        String encodedPath = Uri.encode((String) bestRoot.getKey()) + "/" + Uri.encode(relativePath, "/");
        Uri outputUri = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();
        Intent intent = new Intent();
        Bundle parameters = new Bundle();
        parameters.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
        parameters.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
        parameters.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
        parameters.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
        // Together with the 1:1 aspect ratio, these caps make the output a square no larger than
        // 600 by 600 pixels.
        parameters.putInt("com.yalantis.ucrop.MaxSizeX", 600);
        parameters.putInt("com.yalantis.ucrop.MaxSizeY", 600);
        Bundle options = new Bundle();
        String formatName = Bitmap.CompressFormat.JPEG.name();
        options.putString("com.yalantis.ucrop.CompressionFormatName", formatName);
        options.putInt("com.yalantis.ucrop.CompressionQuality", 90);
        options.putBoolean("com.yalantis.ucrop.ShowCropGrid", false);
        options.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
        options.putString("com.yalantis.ucrop.UcropToolbarTitleText", "");
        // -1 is 0xFFFFFFFF, which is opaque white.
        options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", -1);
        options.putInt("com.yalantis.ucrop.StatusBarColor", Color.TRANSPARENT);
        options.putInt("com.yalantis.ucrop.ToolbarColor", Color.TRANSPARENT);
        // The UI options are merged into the same bundle, so UCropActivity reads every key from
        // one set of extras.
        parameters.putAll(options);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(parameters);
        // The cropped result comes back through the callback registered with index 3.
        this.cropLauncher.launch(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n_2.a(this);
        View view = this.getLayoutInflater().inflate(2131427387, null, false);
        // Id of the first required view that is missing from the layout
        int missingId = 2131230974;
        // Required views are checked in a fixed order. missingId is advanced before each lookup,
        // so the exception names the first view that is absent. The binding is built only after
        // all of them are found.
        if ((ImageView) ViewFinder.findChildViewById(view, 2131230974) != null) {
            missingId = 2131230975;
            if ((TextView) ViewFinder.findChildViewById(view, 2131230975) != null) {
                missingId = 2131230976;
                ConstraintLayout clickLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131230976);
                if (clickLayout != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    missingId = 2131231759;
                    ConstraintLayout otherLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131231759);
                    if (otherLayout != null) {
                        missingId = 2131231760;
                        if ((TextView) ViewFinder.findChildViewById(view, 2131231760) != null) {
                            missingId = 2131231898;
                            ImageView userImage = (ImageView) ViewFinder.findChildViewById(view, 2131231898);
                            if (userImage != null) {
                                missingId = 2131231899;
                                if ((CardView) ViewFinder.findChildViewById(view, 2131231899) != null) {
                                    this.binding = new ObjectHolder(root, clickLayout, otherLayout, userImage, 9);
                                    this.setContentView(root);
                                    View container = this.findViewById(R.id.container);
                                    SrgbInsetsHandler insetsHandler = new SrgbInsetsHandler(4);
                                    WeakHashMap viewMap = WindowInsetsHolder.viewMap;
                                    ViewCompat.setOnApplyWindowInsetsListener(container, insetsHandler);
                                    this.setLightStatusBarStyle(false);
                                    Global global = Global.INSTANCE;
                                    SimpleUser simpleUser = global.getSimpleUser();
                                    // The picture is requested only when a user exists and the
                                    // image name is non-empty; otherwise the layout's own image
                                    // stays. getImage() is dereferenced here, so it must not be
                                    // null.
                                    if (simpleUser != null && simpleUser.getImage().length() > 0) {
                                        l_2 manager = b_2.b(this).c(this);
                                        com.bumptech.glide.j_2 request = ImageLoader.load(global.getObjectAddress(), simpleUser.getImage(), manager).a(global.getImageRequestOption());
                                        request.w((ImageView) this.binding.userImage);
                                    }

                                    ((ConstraintLayout) this.binding.clickLayout).setOnClickListener(new ActionClickListener(10, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of the first missing view, not just its numeric
        // id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    
    static {
        $stable = 0;
    }
}
