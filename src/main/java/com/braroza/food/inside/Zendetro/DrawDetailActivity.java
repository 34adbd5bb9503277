/*
 * Shows the detail of one draw. onCreate inflates the card layout, checks that each required child
 * view exists, builds the binding, and then posts a request for the draw's data. The draw id comes
 * from the launching intent's "drawId" extra and is kept in drawId. The request also carries the
 * logged-in user's name and a key that ImageLoader.getLoggedKey derives from that user, and both
 * fall back to empty strings when absent. The reply goes to a MultiCallback created with the
 * number 17 and this activity, so any handling of the response runs there rather than in this
 * class.
 */
package com.braroza.food.inside.Zendetro;

import app.callback.MultiCallback;
import app.callback.ImageLoader;

import app.response.ActivityInsetsHandler;

import app.databinding.ResultCardBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import com.braroza.food.dataandtool.BaseInsideActivity;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleUser;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class DrawDetailActivity extends BaseInsideActivity {
    public static final int $stable;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned in onCreate only after every required view is found, and before setContentView and
     * the request; it stays null if a required view is missing.
     */
    public ResultCardBinding binding;

    /**
     * Holds the empty string rather than null once onCreate has read the intent, so a launch
     * without the extra still sends a request, with an empty id.
     */
    public String drawId;

    public final String TAG;

    static {
        $stable = 0;
    }

    public DrawDetailActivity() {
        this.TAG = "DrawDetailActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Inflated with a null parent and attachToRoot false, so nothing is attached until
        // setContentView installs the root.
        View root = this.getLayoutInflater().inflate(2131427361, null, false);
        // Every view of the layout is required; the first one missing is reported below.
        int missingId = 2131230865;
        // missingId always holds the id about to be looked up, so the first null result falls out
        // of the nesting to the throw at the end with that id. For example, if the first two
        // TextViews exist but the ImageView after them does not, the ImageView's id is reported.
        TextView textView = ViewBindings.findChildViewById(root, 2131230865);
        if (textView != null) {
            missingId = 2131230872;
            TextView textView2 = ViewBindings.findChildViewById(root, 2131230872);
            if (textView2 != null) {
                missingId = 2131230977;
                ImageView imageView = ViewBindings.findChildViewById(root, 2131230977);
                if (imageView != null) {
                    missingId = 2131230978;
                    TextView textView3 = ViewBindings.findChildViewById(root, 2131230978);
                    if (textView3 != null) {
                        missingId = 2131231046;
                        ImageView imageView2 = ViewBindings.findChildViewById(root, 2131231046);
                        if (imageView2 != null) {
                            missingId = 2131231047;
                            TextView textView4 = ViewBindings.findChildViewById(root, 2131231047);
                            if (textView4 != null) {
                                missingId = 2131231078;
                                // Some views, such as this one, are only checked for presence and
                                // are not passed to ResultCardBinding; the activity still fails to
                                // start without them.
                                if (ViewBindings.findChildViewById(root, 2131231078) != null) {
                                    missingId = 2131231109;
                                    if (ViewBindings.findChildViewById(root, 2131231109) != null) {
                                        missingId = 2131231137;
                                        TextView textView5 = ViewBindings.findChildViewById(root, 2131231137);
                                        if (textView5 != null) {
                                            missingId = 2131231223;
                                            TextView textView6 = ViewBindings.findChildViewById(root, 2131231223);
                                            if (textView6 != null) {
                                                missingId = 2131231255;
                                                if (ViewBindings.findChildViewById(root, 2131231255) != null) {
                                                    missingId = 2131231257;
                                                    TextView textView7 = ViewBindings.findChildViewById(root, 2131231257);
                                                    if (textView7 != null) {
                                                        missingId = 2131231310;
                                                        if (ViewBindings.findChildViewById(root, 2131231310) != null) {
                                                            // Cast only once all earlier lookups succeeded; a
                                                            // layout whose root is not a ConstraintLayout would
                                                            // throw ClassCastException here.
                                                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                            missingId = 2131231530;
                                                            TextView textView8 = ViewBindings.findChildViewById(root, 2131231530);
                                                            if (textView8 != null) {
                                                                missingId = 2131231531;
                                                                TextView textView9 = ViewBindings.findChildViewById(root, 2131231531);
                                                                if (textView9 != null) {
                                                                    missingId = 2131231622;
                                                                    TextView textView10 = ViewBindings.findChildViewById(root,
                                                                            2131231622);
                                                                    if (textView10 != null) {
                                                                        missingId = 2131231623;
                                                                        TextView textView11 = ViewBindings.findChildViewById(root,
                                                                                2131231623);
                                                                        if (textView11 != null) {
                                                                            missingId = 2131231752;
                                                                            if (ViewBindings.findChildViewById(root, 2131231752) != null) {
                                                                                missingId = 2131231754;
                                                                                if (ViewBindings.findChildViewById(root, 2131231754) != null) {
                                                                                    missingId = 2131231755;
                                                                                    TextView textView12 = ViewBindings.findChildViewById(root,
                                                                                            2131231755);
                                                                                    if (textView12 != null) {
                                                                                        missingId = 2131231842;
                                                                                        TextView textView13 = ViewBindings.findChildViewById(root,
                                                                                                2131231842);
                                                                                        if (textView13 != null) {
                                                                                            missingId = 2131231934;
                                                                                            if (ViewBindings.findChildViewById(root, 2131231934) != null) {
                                                                                                // Arguments follow lookup order, with the root
                                                                                                // first; the presence-only views have no slot. A
                                                                                                // view that must be reachable through the binding
                                                                                                // needs both a lookup in this chain and a
                                                                                                // constructor argument.
                                                                                                this.binding = new ResultCardBinding(rootLayout, textView,
                                                                                                        textView2, imageView, textView3, imageView2,
                                                                                                        textView4, textView5, textView6, textView7,
                                                                                                        textView8, textView9, textView10, textView11,
                                                                                                        textView12, textView13);
                                                                                                this.setContentView(rootLayout);
                                                                                                // Placed after setContentView because the activity's
                                                                                                // findViewById only searches installed content and
                                                                                                // would return null before it.
                                                                                                ViewCompat.setOnApplyWindowInsetsListener(
                                                                                                        this.findViewById(2131231365),
                                                                                                        new ActivityInsetsHandler(9));
                                                                                                // A missing extra yields null, which is stored as
                                                                                                // "". loggedKey starts as "" so it has the same
                                                                                                // fallback when no key is found.
                                                                                                String s = this.getIntent().getStringExtra("drawId");
                                                                                                String loggedKey = "";
                                                                                                this.drawId = s == null ? "" : s;
                                                                                                // The user is read from Global twice, once for the
                                                                                                // name and once for the key, so each value falls
                                                                                                // back on its own. With no user both are "", and
                                                                                                // with a user whose getName returns null only the
                                                                                                // name becomes "".
                                                                                                Global global = Global.INSTANCE;
                                                                                                SimpleUser simpleUser = global.getSimpleUser();
                                                                                                String name;
                                                                                                if (simpleUser == null
                                                                                                        || (name = simpleUser.getName()) == null) {
                                                                                                    name = "";
                                                                                                }
                                                                                                Pair<String, String> namePair = new Pair<>("name", name);
                                                                                                SimpleUser loggedUser = global.getSimpleUser();
                                                                                                if (loggedUser != null) {
                                                                                                    // A null result from getLoggedKey leaves loggedKey
                                                                                                    // at "".
                                                                                                    String key = ImageLoader.getLoggedKey(loggedUser);
                                                                                                    if (key != null) {
                                                                                                        loggedKey = key;
                                                                                                    }
                                                                                                }
                                                                                                Pair<String, String> keyPair = new Pair<>("loggedKey", loggedKey);
                                                                                                String id = this.drawId;
                                                                                                if (id == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("drawId");
                                                                                                    throw null;
                                                                                                }
                                                                                                // Kotlin's mapOf with several pairs keeps insertion
                                                                                                // order. For a logged-out user launched with drawId
                                                                                                // "42", the map is name="", loggedKey="", id="42".
                                                                                                Map map0 = MapsKt.mapOf(namePair, keyPair, new Pair<>("id", id));
                                                                                                // The URL is Global.SERVER_URL with "/getDrawDetail"
                                                                                                // appended directly, so a trailing slash on
                                                                                                // SERVER_URL would give a doubled separator. The map
                                                                                                // is passed as the request's parameters.
                                                                                                HttpUtil.INSTANCE.post(Global.SERVER_URL + "/getDrawDetail",
                                                                                                        map0, new MultiCallback(17, this));
                                                                                                // Returning here skips the missing-view throw that
                                                                                                // follows the nesting.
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
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified resource name for the message, and throws
        // Resources.NotFoundException if missingId is not a resource id.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
