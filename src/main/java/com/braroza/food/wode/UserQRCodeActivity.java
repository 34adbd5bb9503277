/*
 * Shows the signed-in user's QR code card: a code image, the avatar, the display name, a masked
 * account name and a fixed tip line. onCreate inflates the layout, checks each required child view
 * in a fixed order, builds the binding from six of them and applies window insets to
 * R.id.container. When Global holds a user, a payload built from the user's id is passed through
 * simpleEncrypt and drawn by generateQRCode. The avatar is loaded with Glide only when the image
 * path is non-empty. With no user, the screen keeps the layout's default content.
 */
package com.braroza.food.wode;

import app.callback.ImageLoader;
import app.databinding.ActivityUserQrcodeBinding;

import androidx.viewbinding.ViewBindings;

import app.mine.SrgbInsetsHandler;

import kotlin.text.StringsKt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SimpleUser;

import java.util.WeakHashMap;
import androidx.core.view.ViewCompat;

public final class UserQRCodeActivity extends BaseActivity {
    public static final int $stable;
    public static final int DEFAULT_VALUE = 0;
    public ActivityUserQrcodeBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View view = this.getLayoutInflater().inflate(2131427388, null, false);
        // Id of the first required view that is missing from the layout
        int missingId = 2131230729;
        // missingId is advanced before each lookup, so a null result drops out of the nesting with
        // missingId naming that very view. Both checked-only ConstraintLayouts, the CardView and
        // one TextView are verified here but not kept in the binding.
        ImageView codeImage = (ImageView) ViewBindings.findChildViewById(view, 2131230729);
        if (codeImage != null) {
            missingId = 2131231090;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131231090);
            if (firstText != null) {
                missingId = 2131231257;
                TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131231257);
                if (secondText != null) {
                    // The root is cast without a check, so the layout's top-level view must be a
                    // ConstraintLayout, or a ClassCastException is thrown.
                    ConstraintLayout root = (ConstraintLayout) view;
                    missingId = 2131231893;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231893) != null) {
                        missingId = 2131231898;
                        ImageView userImage = (ImageView) ViewBindings.findChildViewById(view, 2131231898);
                        if (userImage != null) {
                            missingId = 2131231899;
                            if ((CardView) ViewBindings.findChildViewById(view, 2131231899) != null) {
                                missingId = 2131231900;
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231900) != null) {
                                    missingId = 2131231906;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131231906) != null) {
                                        missingId = 2131231907;
                                        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131231907);
                                        if (thirdText != null) {
                                            this.binding = new ActivityUserQrcodeBinding(codeImage, userImage, firstText, secondText, thirdText, root);
                                            this.setContentView(root);
                                            View container = this.findViewById(R.id.container);
                                            SrgbInsetsHandler insetsHandler = new SrgbInsetsHandler(5);
                                            ViewCompat.setOnApplyWindowInsetsListener(container, insetsHandler);
                                            Global global = Global.INSTANCE;
                                            SimpleUser simpleUser = global.getSimpleUser();
                                            if (simpleUser != null) {
                                                // The payload is "1@" followed by the user's id, for
                                                // example id 42 gives 1@42. host holds the same
                                                // string and is what simpleEncrypt receives.
                                                String userCode = "1@" + simpleUser.getId();
                                                String host = userCode;


                                                Bitmap centerIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.appicon);
                                                // The app icon bitmap is passed along with a 600 by
                                                // 600 size. A null result from generateQRCode leaves
                                                // the code image as the layout set it rather than
                                                // clearing it.
                                                Bitmap qrBitmap = this.generateQRCode(this.simpleEncrypt(host), centerIcon, 600, 600);
                                                if (qrBitmap != null) {
                                                    ((ImageView) this.binding.codeImage).setImageBitmap(qrBitmap);
                                                }

                                                // The avatar request mirrors the user image screen:
                                                // ImageLoader with the object address and the path,
                                                // then Global's shared options. Further down, an
                                                // 11-character name such as 12345678901 becomes
                                                // 123*****901, keeping three characters at each end,
                                                // while a 10-character name is shown unchanged.
                                                if (simpleUser.getImage().length() > 0) {
                                                    RequestManager manager = Glide.with(this);
                                                    RequestBuilder request = ImageLoader.load(global.getObjectAddress(), simpleUser.getImage(), manager).apply(global.getImageRequestOption());
                                                    request.into((ImageView) this.binding.userImage);
                                                }

                                                ((TextView) this.binding.displayNameText).setText(simpleUser.getDisplayName());

                                                // Names of 11 or more characters are shown masked
                                                String displayPhone = simpleUser.getName().length() >= 11 ? StringsKt.take(simpleUser.getName(), 3) + "*****" + StringsKt.takeLast(simpleUser.getName(), 3) : simpleUser.getName();
                                                ((TextView) this.binding.accountText).setText(displayPhone);

                                                ((TextView) this.binding.tipText).setText("打开APP，扫描上面二维码添加好友。");
                                                // The tip is a fixed literal set in code rather than
                                                // a string resource, so it does not change with the
                                                // device language.
                                                return;
                                            }
                                            // Without a user, this return skips all user-specific
                                            // content, leaving the code image, avatar and texts as
                                            // the layout inflated them.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a check fails, and the message names the resource entry of the
        // first absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    
    static {
        $stable = 0;
    }


}
