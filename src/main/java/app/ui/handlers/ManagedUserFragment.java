/*
 * Runs the user management search. Listeners, text watchers and a touch listener are wired in
 * onViewCreated. getMore and the layer methods all go through fetchUsers, which posts the form and
 * hands the reply to UserListResponseTask on the main thread. queryParams keeps the current search
 * so getMore can page it, and loading makes fetchUsers ignore calls while a request is pending.
 * fetchUsers uses binding, so it needs a live view.
 */
package app.ui.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MixedListAdapter;
import app.callback.ImageLoader;
import app.databinding.ManagedUserBinding;
import app.fund.actions.TouchListener;
import app.zendetro.listeners.MultiTextWatcher;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.BaseFragment;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.ManagedUser;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.management.user.ManagedUserDetailActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The user management tab of the console: searches users by name, display name, level range or
 * promotion range (getManagedUser), lists them, pages on (lastUserId), walks the license tree up and
 * down, and opens a user's detail screen.
 */
public final class ManagedUserFragment extends BaseFragment {
    public final String TAG = "ManagedUserFragment";
    public ManagedUserBinding binding;
    /**
     * Set by fetchUsers before posting. The failure path clears it on the main thread.
     */
    public boolean loading;
    /**
     * Starts true. getMore asks for no page while it is false.
     */
    public boolean hasMore = true;
    /**
     * Id sent as lastUserId for the next page. While it is null, getMore does nothing.
     */
    public String lastUserId;
    public final Integer pageSize = 20;
    /**
     * The last search's parameters, reused by getMore. The layer methods replace it.
     */
    public Map queryParams = new LinkedHashMap();
    public final ArrayList<ManagedUser> users = new ArrayList<>();
    /**
     * The adapter is built over users itself, so a change to users shows after a notify.
     */
    public final MixedListAdapter adapter = new MixedListAdapter(users, this, 3);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ManagedUserBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All four tabs share mode-0 listeners. The root and the four buttons get modes 1 to 5.
        for (View tab : new View[]{binding.tabOne, binding.tabTwo, binding.tabThree, binding.tabFour}) {
            tab.setOnClickListener(new ManagedUserFragmentClickListener(this, 0));
        }
        binding.getRoot().setOnClickListener(new ManagedUserFragmentClickListener(this, 1));
        binding.firstButton.setOnClickListener(new ManagedUserFragmentClickListener(this, 2));
        binding.secondButton.setOnClickListener(new ManagedUserFragmentClickListener(this, 3));
        binding.thirdButton.setOnClickListener(new ManagedUserFragmentClickListener(this, 4));
        binding.fourthButton.setOnClickListener(new ManagedUserFragmentClickListener(this, 5));
        for (EditText input : new EditText[]{binding.nameInput, binding.displayNameInput, binding.levelStartInput,
                binding.levelEndInput, binding.promotionStartInput, binding.promotionEndInput}) {
            // Each of the six search inputs gets its own watcher of kind 4.
            input.addTextChangedListener(new MultiTextWatcher(4, this));
        }
        binding.recyclerView.setOnTouchListener(new TouchListener(4, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Posts getManagedUser with the search form; the reply (UserListResponseTask) fills or extends the list. */
    public final void fetchUsers(Map params, boolean append) {
        // A second call while a request is pending is dropped, not queued.
        if (loading) return;
        loading = true;
        BaseActivity activity = (BaseActivity) requireActivity();
        binding.emptyView.setVisibility(View.GONE);
        activity.dialogMessage("加载中……", "waiting");
        activity.dialogShow(TAG);
        // Credentials go in first, then params. putAll replaces any key that params repeat.
        LinkedHashMap<String, Object> form = new LinkedHashMap<>();
        SimpleUser user = Global.INSTANCE.getSimpleUser();
        form.put("name", user != null ? user.getName() : "");
        form.put("loggedKey", user != null ? ImageLoader.loggedKeyOf(user) : "");
        form.putAll(params);
        HttpUtil.INSTANCE.post(Global.SERVER_URL + "/getManagedUser", form, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(() -> {
                    activity.dialogMessage("服务器连线失败", "warning");
                    activity.dialogDelayDismiss(2000L, null);
                    // Clearing loading inside the posted block lets the next query start only
                    // after the error has been shown.
                    loading = false;
                });
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // A missing body is treated as empty text. The status and text go to
                // UserListResponseTask with the form and the append flag.
                String text = body != null ? body.string() : "";
                activity.runOnUiThread(new UserListResponseTask(response.code(), new Gson(), text,
                        ManagedUserFragment.this, form, append, activity, activity));
            }
        });
    }

    /** The list's last row asks for the next page of a paged search. */
    public final void getMore() {
        if (!hasMore || loading || lastUserId == null) return;
        // Copying keeps lastUserId out of queryParams, so the stored search stays the first-page
        // query.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>(queryParams);
        params.put("lastUserId", lastUserId);
        fetchUsers(params, true);
    }

    /** Opens the user at the position. */
    public final void open(int position) {
        Intent intent = new Intent(requireContext(), ManagedUserDetailActivity.class);
        intent.putExtra("managedUserName", users.get(position).getName());
        startActivity(intent);
    }

    /** Lists the users one layer below the user at the position (its license's children). */
    public final void openLowerLayer(int position) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("searchType", "license");
        params.put("license", users.get(position).getLicense());
        queryParams = params;
        // append is false here, so the reply fills the list rather than extending it.
        fetchUsers(params, false);
    }

    /** Lists the layer above the user at the position: the users beside its upline. */
    public final void openUpperLayer(int position) {
        String license = users.get(position).getLicense();
        // The license is cut at its dashes. For example, A-B-C gives parent A-B and grandparent A,
        // and listing A's children shows the layer A-B belongs to.
        int cut = license.lastIndexOf('-');
        String parent = cut < 0 ? "" : license.substring(0, cut);
        int cut2 = parent.lastIndexOf('-');
        // A license with no dash, such as A, has no parent. The user is told there is no higher
        // layer, and nothing is fetched.
        if (parent.isEmpty()) {
            BaseActivity activity = (BaseActivity) requireActivity();
            activity.dialogMessage("没有更上层了！", "warning");
            activity.dialogShow(TAG);
            activity.dialogDelayDismiss(1000L, null);
            return;
        }
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("searchType", "license");
        // A two-part license such as A-B leaves no dash in its parent A, so the empty string is
        // sent as the license.
        params.put("license", cut2 < 0 ? "" : parent.substring(0, cut2));
        queryParams = params;
        fetchUsers(params, false);
    }
}
