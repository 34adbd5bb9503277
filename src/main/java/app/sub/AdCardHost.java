package app.sub;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adcard.ui.RecordAdapter;
import app.callback.CallbackDispatcher;
import app.callback.ImageLoader;
import app.callback.MultiCallback;
import app.databinding.SubFragmentBinding;

import com.braroza.food.dataandtool.BaseFragment;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.dataandtool.Sub;
import com.braroza.food.friends.FriendDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The inside area's subs tab: the users the current user brought in (/getSubList), each with its promotion count, in
 * RecordAdapter's sub rows; pull to refresh reloads, a tap opens the user's card. The reply is handled by
 * MultiCallback's default kind (ResponseTask getPublicAdList), which refills ads and calls refreshList.
 */
public final class AdCardHost extends BaseFragment {
    public final String logTag = "SubFragment";
    public final ArrayList<Sub> ads = new ArrayList<>();
    public SubFragmentBinding binding;
    public RecordAdapter adapter;

    /** Shows the reloaded list. */
    public static void refreshList(AdCardHost host) {
        host.adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SubFragmentBinding.inflate(inflater, container, false);
        adapter = new RecordAdapter(ads, this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new CallbackDispatcher(15, this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.refreshLayout.setRefreshing(true);
        reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Asks the server for the list again. */
    public void reload() {
        SimpleUser user = Global.INSTANCE.getSimpleUser();
        Map<String, String> params = new HashMap<>();
        params.put("name", user != null ? user.getName() : "");
        params.put("loggedKey", user != null ? ImageLoader.loggedKeyOf(user) : "");
        HttpUtil.post(Global.SERVER_URL + "/getSubList", params, new MultiCallback(0, this));
    }

    /** Opens the card of the sub in the given row. */
    public void open(int position) {
        Intent intent = new Intent(requireContext(), FriendDetailActivity.class);
        intent.putExtra("friend", ads.get(position).simpleUser());
        startActivity(intent);
    }
}
