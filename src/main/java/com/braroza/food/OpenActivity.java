/*
 * Startup screen. It builds its view binding by hand, hides the system bars and shows the layout.
 * It then sends three server requests: one for the server config, and a /getCaipu and a /getShicai
 * post, each carrying the user name, logged key and the local store's largest id. It also attaches
 * click listeners to five views. markLoaded collects three named events, "getCaiPu", "getShiCai"
 * and "openMainActivity", and startMainActivity supplies the last one. The activity finishes only
 * after all three have arrived, in any order.
 */
package com.braroza.food;

import app.callback.ComponentStore;
import app.callback.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import app.core.ObjectHolder;
import app.databinding.ActivityOpenBinding;
import kotlin.Pair;
import app.response.MenuClickListener;
import app.response.NetworkCallback;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.CaiPuDao;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.KeyWordDao;
import com.braroza.food.dataandtool.ShiCaiDao;
import com.braroza.food.dataandtool.SimpleUser;

public final class OpenActivity extends BaseActivity {
    public static final int DEFAULT = 0;
    public ActivityOpenBinding binding;
    /**
     * These flags are set to true only by markLoaded and are never cleared in this class, so
     * repeated or out-of-order events are harmless.
     */
    public boolean caiPuLoaded;
    public boolean shiCaiLoaded;
    public boolean mainOpened;
    public int loadCount;
    public final String TAG = "OpenActivity";
    /** The same tag under the name that the Kotlin reply task reads. */
    public final String tag = TAG;

    /**
     * Sets the flag matching the event name and then checks whether all three are set. For
     * example, the call sequence "getShiCai", "openMainActivity", "getCaiPu" finishes the activity
     * on the third call. A name that matches no case sets nothing but still runs the finish check,
     * and a null name fails at hashCode().
     */
    public final void markLoaded(String event) {
        // A string is matched first by its hash code and then confirmed with equals. A different
        // name that happens to share a hash code therefore falls through without setting any flag.
        switch (event.hashCode()) {
            case -87101614:
                if (event.equals("openMainActivity")) {
                    this.mainOpened = true;
                }
                break;
            case 792641901:
                if (event.equals("getShiCai")) {
                    this.shiCaiLoaded = true;
                }
                break;
            case 1950247290:
                if (event.equals("getCaiPu")) {
                    this.caiPuLoaded = true;
                }
                break;
        }

        // Close the splash only once both downloads are done and the main screen is open.
        if (this.caiPuLoaded && this.shiCaiLoaded && this.mainOpened) {
            // Because the flags stay true, any call that arrives after all three are set reaches
            // finish again.
            this.finish();
        }
    }

    /**
     * Launches MainActivity and at once counts the main screen as opened, without waiting for it
     * to appear. The splash still stays up until both download events have also been marked.
     */
    public final void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // addFlags ORs this raw flag value into the intent's existing flags rather than replacing
        // them.
        intent.addFlags(65536);
        this.startActivity(intent);
        this.markLoaded("openMainActivity");
    }

    /**
     * The work runs in a fixed order: bind views, set the window to full screen, set the content
     * view, send the requests, then wire the clicks. If any required view is absent, nothing after
     * the binding step runs and creation ends with an exception.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false, so the layout's own root becomes the
        // content view later through setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_open, null, false);
        // id is reassigned before every lookup. If a lookup returns null, the error path after the
        // nested checks can then report exactly that view's resource name.
        int id = 2131230725;
        TextView buyTop = (TextView) ViewBindings.findChildViewById(root, id);
        if (buyTop != null) {
            id = 2131230840;
            ConstraintLayout list = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (list != null) {
                id = 2131230841;
                TextView login = (TextView) ViewBindings.findChildViewById(root, id);
                if (login != null) {
                    id = 2131230842;
                    ConstraintLayout me = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                    if (me != null) {
                        id = 2131230866;
                        // Some lookups only check that the view exists and are not stored in the
                        // binding. The layout must still contain them, or onCreate throws.
                        if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                            id = 2131230884;
                            if ((ImageView) ViewBindings.findChildViewById(root, id) != null) {
                                id = 2131230885;
                                if ((ImageView) ViewBindings.findChildViewById(root, id) != null) {
                                    id = 2131230886;
                                    if ((ImageView) ViewBindings.findChildViewById(root, id) != null) {
                                        id = 2131231088;
                                        ConstraintLayout top = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                        if (top != null) {
                                            id = 2131231126;
                                            if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                id = 2131231134;
                                                if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                    id = 2131231345;
                                                    // These two lookups are untyped, so any kind of view
                                                    // with these ids satisfies the check.
                                                    if (ViewBindings.findChildViewById(root, id) != null) {
                                                        id = 2131231346;
                                                        if (ViewBindings.findChildViewById(root, id) != null) {
                                                            // The inflated root is cast here, so the layout's
                                                            // top element must be a ConstraintLayout or a
                                                            // ClassCastException is thrown.
                                                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                            id = 2131231554;
                                                            if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                                id = 2131231561;
                                                                TextView user = (TextView) ViewBindings.findChildViewById(root, id);
                                                                if (user != null) {
                                                                    id = 2131231820;
                                                                    if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                                        id = 2131231957;
                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) != null) {
                                                                            // The binding is filled by hand with only the seven
                                                                            // views the activity uses later; the others were
                                                                            // only required to exist.
                                                                            ActivityOpenBinding binding = new ActivityOpenBinding();
                                                                            binding.root = rootLayout;
                                                                            binding.buyTop = buyTop;
                                                                            binding.list = list;
                                                                            binding.login = login;
                                                                            // The view held locally as me is stored in the
                                                                            // binding under the name warningLayout.
                                                                            binding.warningLayout = me;
                                                                            binding.top = top;
                                                                            binding.user = user;
                                                                            this.binding = binding;

                                                                            // Lets content draw behind the system bars. Together
                                                                            // with hiding the bars below, the screen runs full
                                                                            // bleed.
                                                                            WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
                                                                            Window window = this.getWindow();
                                                                            View decorView = this.getWindow().getDecorView();

                                                                            WindowInsetsControllerCompat insetsController;
                                                                            if (Build.VERSION.SDK_INT >= 30) {
                                                                                WindowInsetsControllerCompat controller30 = new WindowInsetsControllerCompat(
                                                                                    window,
                                                                                    decorView
                                                                                );
                                                                                insetsController = controller30;
                                                                            } else {
                                                                                insetsController = new WindowInsetsControllerCompat(window, decorView);
                                                                            }
                                                                            // Hides both the status and navigation bars. With
                                                                            // BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, a swipe
                                                                            // from the screen edge shows them temporarily, and
                                                                            // they hide again on their own.
                                                                            insetsController.hide(WindowInsetsCompat.Type.systemBars());
                                                                            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

                                                                            // This guards an unassigned binding property. Since
                                                                            // the binding was assigned just above, this check
                                                                            // does not fire here;
                                                                            // throwUninitializedPropertyAccessException throws,
                                                                            // so the throw null after it is never reached.
                                                                            ActivityOpenBinding currentBinding = this.binding;
                                                                            if (currentBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            // The root that was bound is set as the content
                                                                            // view, so the views in the binding are the ones on
                                                                            // screen.
                                                                            this.setContentView((ConstraintLayout) currentBinding.root);

                                                                            HttpUtil httpUtil = HttpUtil.INSTANCE;
                                                                            // The config reply is handled by a NetworkCallback
                                                                            // that holds a reference to this activity.
                                                                            httpUtil.get(Global.SERVER_URL + "/getServerConfig", new NetworkCallback(this));

                                                                            CaiPuDao caiPuDao = new CaiPuDao(this);
                                                                            KeyWordDao keyWordDao = new KeyWordDao(this);
                                                                            Global global = Global.INSTANCE;
                                                                            SimpleUser simpleUser = global.getSimpleUser();
                                                                            // A missing user or a missing name becomes an empty
                                                                            // string, so the form map never carries a null name.
                                                                            // The logged key below uses the same fallback.
                                                                            String userName = simpleUser != null ? simpleUser.getName() : null;
                                                                            if (userName == null) {
                                                                                userName = "";
                                                                            }
                                                                            Pair pair1 = new Pair("name", userName);

                                                                            SimpleUser simpleUser2 = global.getSimpleUser();
                                                                            String loggedKey = simpleUser2 != null ? ImageLoader.getLoggedKey(simpleUser2) : null;
                                                                            if (loggedKey == null) {
                                                                                loggedKey = "";
                                                                            }
                                                                            Pair pair2 = new Pair("loggedKey", loggedKey);

                                                                            // When the CaiPu DAO returns null, the string "-1"
                                                                            // is sent instead. The map value is therefore either
                                                                            // the DAO's value (say 42, giving maxId=42) or the
                                                                            // string "-1".
                                                                            Object maxId = caiPuDao.getMaxId();
                                                                            if (maxId == null) {
                                                                                maxId = "-1";
                                                                            }
                                                                            Pair pair3 = new Pair("maxId", maxId);

                                                                            // The posted form has three keys: name, loggedKey
                                                                            // and maxId. The reply handler gets this activity
                                                                            // plus both the CaiPu and KeyWord DAOs, along with
                                                                            // the extra arguments 2 and false.
                                                                            httpUtil.post(
                                                                                Global.SERVER_URL + "/getCaipu",
                                                                                MapsKt.mapOf(pair1, pair2, pair3),
                                                                                new ObjectHolder(this, caiPuDao, keyWordDao, 2, false)
                                                                            );

                                                                            // This second download repeats the same parameter
                                                                            // building for ShiCai. It uses its own DAO and a
                                                                            // ComponentStore reply handler.
                                                                            ShiCaiDao shiCaiDao = new ShiCaiDao(this);
                                                                            SimpleUser simpleUserShiCai = global.getSimpleUser();
                                                                            String shiCaiName = simpleUserShiCai != null ? simpleUserShiCai.getName() : null;
                                                                            if (shiCaiName == null) {
                                                                                shiCaiName = "";
                                                                            }
                                                                            Pair shiCaiPair1 = new Pair("name", shiCaiName);

                                                                            SimpleUser simpleUserLogged = global.getSimpleUser();
                                                                            String shiCaiLoggedKey = simpleUserLogged != null ? ImageLoader.getLoggedKey(simpleUserLogged) : null;
                                                                            if (shiCaiLoggedKey == null) {
                                                                                shiCaiLoggedKey = "";
                                                                            }
                                                                            Pair shiCaiPair2 = new Pair("loggedKey", shiCaiLoggedKey);

                                                                            Integer maxIdInt = shiCaiDao.getMaxId();
                                                                            // The same null-to-"-1" fallback as for CaiPu,
                                                                            // written as one conditional. Here the value is an
                                                                            // Integer when present.
                                                                            Object maxIdValue = maxIdInt != null ? maxIdInt : "-1";
                                                                            Pair shiCaiPair3 = new Pair("maxId", maxIdValue);

                                                                            httpUtil.post(
                                                                                Global.SERVER_URL + "/getShicai",
                                                                                MapsKt.mapOf(shiCaiPair1, shiCaiPair2, shiCaiPair3),
                                                                                new ComponentStore(this, 11, shiCaiDao)
                                                                            );

                                                                            // The same binding guard as before the content view
                                                                            // was set. It cannot fire here either.
                                                                            ActivityOpenBinding currentBinding2 = this.binding;
                                                                            if (currentBinding2 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }

                                                                            ((ConstraintLayout) currentBinding2.list).setOnClickListener(
                                                                                new MenuClickListener(this, 0)
                                                                            );
                                                                            ((ConstraintLayout) currentBinding2.top).setOnClickListener(
                                                                                new MenuClickListener(this, 1)
                                                                            );
                                                                            ((TextView) currentBinding2.login).setOnClickListener(
                                                                                new MenuClickListener(this, 2)
                                                                            );
                                                                            ((TextView) currentBinding2.user).setOnClickListener(
                                                                                new MenuClickListener(this, 3)
                                                                            );
                                                                            ((TextView) currentBinding2.buyTop).setOnClickListener(
                                                                                new MenuClickListener(this, 4)
                                                                            );
                                                                            // The success path returns here. Only a failed view
                                                                            // lookup falls through to the exception below.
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. id still holds that lookup's id, so the
        // exception names the exact missing view by its resource name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
