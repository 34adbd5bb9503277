/*
 * Shows one recipe. onCreate inflates the detail layout and checks each required child view, then
 * loads the CaiPu row whose id came in the intent extra caiPuId and fills the views from it. It
 * then posts that id, with the current user's name and logged key, to the server's getCaipuById
 * endpoint, and attaches a scroll listener. Both public fields, binding and caiPu, are set here,
 * and this activity is handed to the scroll listener and to the request's holder object. If a
 * required view is absent, onCreate throws a NullPointerException naming it before setContentView
 * runs.
 */
package com.braroza.food.caipu;

import app.callback.ImageLoader;

import app.core.ObjectHolder;

import actions.ScrollListener;

import databinding.ConstraintLayoutCaipuDetailBinding;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.CaiPu;
import com.braroza.food.dataandtool.CaiPuDao;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.KeyWordDao;
import com.braroza.food.dataandtool.SimpleUser;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class CaiPuDetailActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public CaiPu caiPu;
    public final String TAG = "CaiPuDetailActivity";
    public ConstraintLayoutCaipuDetailBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // 绑定 View
        View view = getLayoutInflater().inflate(2131427359, null, false);
        // ID reported when a required view is missing
        int missingId = 2131230888;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, 2131230888);
        if (firstImage != null) {
            missingId = 2131230944;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131230944);
            if (firstText != null) {
                missingId = 2131230945;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, 2131230945);
                if (secondImage != null) {
                    missingId = 2131230946;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131230946);
                    if (secondText != null) {
                        missingId = 2131230947;
                        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131230947);
                        if (thirdText != null) {
                            // The inflated root is cast only once the first five views are known
                            // to exist.
                            ConstraintLayout root = (ConstraintLayout) view;
                            missingId = 2131231485;
                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131231485);
                            if (scrollView != null) {
                                missingId = 2131231987;
                                // This view is only checked for presence; it is not passed into
                                // the binding.
                                if (ViewBindings.findChildViewById(view, 2131231987) != null) {
                                    binding = new ConstraintLayoutCaipuDetailBinding(root, firstImage, firstText,
                                            secondImage, secondText, thirdText, scrollView);

                                    // 设置内容视图
                                    setContentView(root);

                                    // Without the extra, or when no row has that id, caiPu stays
                                    // null: no image is loaded, the three text views are given
                                    // null and no request is sent.
                                    if (getIntent().hasExtra("caiPuId")) {
                                        int caiPuId = getIntent().getIntExtra("caiPuId", -1);
                                        CaiPuDao caiPuDao = new CaiPuDao(this);
                                        caiPu = caiPuDao.findCaiPuById(caiPuId);
                                    }

                                    setLightStatusBarStyle(false);

                                    if (caiPu != null) {
                                        RequestManager glide = Glide.with(this);
                                        // ImageLoader.load is chained with Glide's apply and into,
                                        // so the large image is requested with the shared request
                                        // options and shown in binding.secondValue.
                                        ImageLoader.load(Global.INSTANCE.getObjectAddress(), caiPu.getLargeImage(), glide)
                                                .apply(Global.INSTANCE.getImageRequestOption())
                                                .into((ImageView) binding.secondValue);
                                    }

                                    ((TextView) binding.fourthValue).setText(caiPu != null ? caiPu.getName() : null);
                                    ((TextView) binding.fifthValue).setText(caiPu != null ? caiPu.getSummary() : null);
                                    ((TextView) binding.thirdValue).setText(caiPu != null ? caiPu.getContent() : null);

                                    // The request body is a map with three keys: name, loggedKey
                                    // and caiPuId. With no signed-in user, name and loggedKey are
                                    // both sent as empty strings.
                                    if (caiPu != null) {
                                        CaiPuDao caiPuDao = new CaiPuDao(this);
                                        KeyWordDao keywordDao = new KeyWordDao(this);
                                        SimpleUser user = Global.INSTANCE.getSimpleUser();
                                        String name = "name";
                                        String value = user != null ? user.getName() : null;
                                        Pair param1 = new Pair(name, value != null ? value : "");

                                        name = "loggedKey";
                                        String value1 = "";
                                        SimpleUser user1 = Global.INSTANCE.getSimpleUser();
                                        if (user1 != null) {
                                            // A user who is present but has no logged key also
                                            // falls back to an empty string.
                                            value1 = ImageLoader.getLoggedKey(user1);
                                            if (value1 == null) {
                                                value1 = "";
                                            }
                                        }
                                        Pair param2 = new Pair(name, value1);

                                        name = "caiPuId";
                                        Object idValue = "-1";
                                        if (caiPu != null) {
                                            idValue = Integer.valueOf(caiPu.getId());
                                        }
                                        Pair param3 = new Pair(name, idValue);

                                        // The name variable is reused here to hold the endpoint
                                        // URL rather than a key.
                                        name = Global.SERVER_URL + "/getCaipuById";
                                        Map<String, Object> params = MapsKt.mapOf(param1, param2, param3);

                                        int INT_FALSE = 0;

                                        // INT_FALSE != 0 evaluates to false, so the holder
                                        // receives false as its last argument, together with this
                                        // activity and both DAOs.
                                        HttpUtil.INSTANCE.post(name, params, new ObjectHolder(this, caiPuDao, keywordDao, 6, INT_FALSE != 0));
                                    }
                                    // The listener is created only after binding is assigned,
                                    // because it is given the binding itself.
                                    ScrollListener listener = new ScrollListener(binding, this);
                                    ((NestedScrollView) binding.sixthValue).setOnScrollChangeListener(listener);
                                    // Returning here keeps the success path from falling through
                                    // to the missing-view exception.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the ID of the lookup that failed, and it is turned into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
