/*
 * Lists the logged-in user's friends in a RecyclerView and opens a detail screen for the one
 * tapped. onCreate binds the list to a MixedListAdapter built over the friends list. When a login
 * exists it registers friendLauncher and calls getFriends; without a login the activity finishes.
 * getFriends posts the name and loggedKey to /getFriends and hands the reply to FriendsCallback.
 * open, the SimpleListener entry point, starts FriendDetailActivity, whose result goes to
 * FriendsResultCallback.
 */
package com.braroza.food.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleListener;
import com.braroza.food.dataandtool.SimpleUser;

import app.callback.CallbackDispatcher;
import app.callback.ImageLoader;
import app.callback.MultiCallback;

import databinding.ListBinding;

import app.response.ActivityInsetsHandler;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import app.adapter.FriendsCallback;
import app.adapter.FriendsResultCallback;
import app.adapter.MixedListAdapter;

import androidx.viewbinding.ViewBindings;

public final class FriendsActivity extends BaseActivity implements SimpleListener {
    public static final int INITIAL_VALUE = 0;

    public ListBinding binding;
    public final String logTag = "FriendsActivity";
    /**
     * The adapter is built over these rows; open(i) reads the friend at the same position i from
     * this list.
     */
    public final ArrayList<SimpleUser> friends = new ArrayList<>();
    public MixedListAdapter adapter;

    /** The adapter under the name that the Kotlin reply task reads. */
    public final MixedListAdapter getFriendsAdapter() {
        return adapter;
    }
    /**
     * Set only in onCreate when a login exists. registerForActivityResult has to run before the
     * activity is started, which is why it is registered there and not in open.
     */
    public ActivityResultLauncher friendLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // The only required child is the RecyclerView; if it is missing, onCreate throws with its
        // resource name before anything is shown.
        View view = getLayoutInflater().inflate(2131427364, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131231621);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131231621);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ListBinding(layout, recyclerView);
        setContentView(layout);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsHandler(6));

        // The layout manager must be set, because a RecyclerView without one draws no rows.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MixedListAdapter(friends, this);
        binding.recyclerView.setAdapter(adapter);

        if (Global.INSTANCE.getSimpleUser() != null) {
            friendLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FriendsResultCallback(this));
            getFriends();
        } else {
            // Without a login the screen closes at once, no request is sent and friendLauncher
            // stays unset.
            finish();
        }
    }

    public final void getFriends() {
        SimpleUser nameUser = Global.INSTANCE.getSimpleUser();
        // Each missing value falls back to an empty string, so with no login the map still holds
        // two non-null entries: name "" and loggedKey "".
        String name = nameUser == null ? null : nameUser.getName();
        if (name == null) {
            name = "";
        }
        SimpleUser keyUser = Global.INSTANCE.getSimpleUser();
        String loggedKey = keyUser == null ? null : ImageLoader.getLoggedKey(keyUser);
        if (loggedKey == null) {
            loggedKey = "";
        }
        Map<String, String> params = MapsKt.mapOf(
                new Pair<>("name", name),
                new Pair<>("loggedKey", loggedKey)
        );

        // The method sends the request and returns; filling the list is left to FriendsCallback,
        // which receives this activity.
        HttpUtil.INSTANCE.post(Global.SERVER_URL + "/getFriends", params, new FriendsCallback(this));
    }

    @Override
    public final void open(int i) {
        // i is a position in friends; ArrayList.get throws IndexOutOfBoundsException when it is
        // outside 0 to size minus 1.
        SimpleUser user = friends.get(i);
        Intent intent = new Intent(this, FriendDetailActivity.class);
        // The whole SimpleUser goes into the intent under the key "friend".
        intent.putExtra("friend", user);
        friendLauncher.launch(intent);
    }
}
