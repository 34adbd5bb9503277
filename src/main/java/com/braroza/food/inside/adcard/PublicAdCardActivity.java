/*
 * Shows the public ad card gifts fetched from the server in a refreshable list, with a text shown
 * when the list is empty. onCreate binds four views, registers a receiver for the ad card gift
 * broadcast, attaches the adapter over the shared gifts list and requests the list. A swipe
 * gesture is handled by CallbackDispatcher code 9, and open passes the tapped gift to a QR screen.
 * Unlike AdCardActivity, this screen has no purchase or gift form and sends type "public".
 */
package com.braroza.food.inside.adcard;

import app.adcard.ui.RecordAdapter;
import app.callback.CallbackDispatcher;
import app.callback.ImageLoader;
import app.callback.MultiCallback;
import app.core.ObjectHolder;
import app.databinding.ActivityPublicAdCardBinding;
import app.media.MediaPlatformAdapter;
import app.response.ActivityInsetsHandler;
import app.response.UnreadBroadcastHandler;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseInsideActivity;
import com.braroza.food.dataandtool.GiftAdCard;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleBroadcastReceiver;
import com.braroza.food.dataandtool.SimpleListener;
import com.braroza.food.dataandtool.SimpleUser;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import androidx.core.view.ViewCompat;

public final class PublicAdCardActivity extends BaseInsideActivity implements SimpleListener {
  public static final int ZERO = 0;
  public final String tag = "PublicAdCardActivity";
  public ActivityPublicAdCardBinding binding;
  public final ArrayList<GiftAdCard> gifts = new ArrayList<>();
  /**
   * Built over the same gifts list as this activity, with the flag true.
   */
  public final RecordAdapter adapter;
  public final SimpleBroadcastReceiver receiver;

  public PublicAdCardActivity() {
    adapter = new RecordAdapter(gifts, this, true);
    // The handler uses code 5 with this activity. The receiver is registered in onCreate and
    // released in onDestroy.
    receiver = new SimpleBroadcastReceiver(new UnreadBroadcastHandler(5, this));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    LayoutInflater layoutInflater = this.getLayoutInflater();
    View view = layoutInflater.inflate(2131427375, null, false);
    ConstraintLayout root = (ConstraintLayout) view;

    // Each required child view is looked up in turn; the first missing one is reported after the block.
    int missingId;
    bind:
    {
      missingId = 2131231498;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(view, missingId);
      if (emptyText == null) break bind;
      missingId = 2131231621;
      RecyclerView giftListView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
      if (giftListView == null) break bind;
      missingId = 2131231769;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, missingId);
      if (refreshLayout == null) break bind;
      missingId = 2131231820;
      // This view is only checked for presence and is not kept in the binding.
      if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bind;

      this.binding = new ActivityPublicAdCardBinding(root, emptyText, giftListView, refreshLayout);

      setContentView(root);

      ViewCompat.setOnApplyWindowInsetsListener(
          findViewById(R.id.result_card_layout),
          new ActivityInsetsHandler(14)
      );

      // From API 33 the receiver is registered as not exported; on older versions the flags are 0.
      int i = Build.VERSION.SDK_INT >= 33 ? Context.RECEIVER_NOT_EXPORTED : 0;
      IntentFilter filter = new IntentFilter();
      filter.addAction("com.braroza.food.AD_CARD_GIFT");
      this.registerReceiver(
          this.receiver,
          filter,i
      );

      ActivityPublicAdCardBinding binding2 = this.binding;
      if (binding2 == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      RecyclerView recyclerView = (RecyclerView) binding2.secondary;
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      recyclerView.setLayoutManager(layoutManager);

      ActivityPublicAdCardBinding binding3 = this.binding;
      if (binding3 == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      ((RecyclerView) binding3.secondary).setAdapter(this.adapter);

      // The list is requested right after the adapter is attached; no other state needs to be
      // computed first.
      getGiftList();

      ActivityPublicAdCardBinding binding4 = this.binding;
      if (binding4 == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      ((SwipeRefreshLayout) binding4.tertiary).setOnRefreshListener(
      		new CallbackDispatcher(9, this)
      );
      return;
    }
    // Reached only after a break: names the first missing view ID.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    this.unregisterReceiver(this.receiver);
  }

  @Override
  public final void open(int position) {
    GiftAdCard gift = (GiftAdCard)this.gifts.get(position);
    MediaPlatformAdapter.launchGiftQrActivity(this, gift);
  }

  /**
   * Shows the empty text (VISIBLE) when there are no gifts. Otherwise it hides the text with
   * INVISIBLE, which keeps its layout space, unlike GONE.
   */
  public final void refreshEmptyView() {
    if (this.gifts.isEmpty()) {
      ActivityPublicAdCardBinding binding = this.binding;
      if (binding == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      } else {
        ((TextView)binding.primary).setVisibility(0);
      }
    } else {
      ActivityPublicAdCardBinding binding = this.binding;
      if (binding == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      } else {
      		((TextView)binding.primary).setVisibility(4);
      }
    }
  }

  /**
   * Posts name, loggedKey and type "public" to the same endpoint AdCardActivity uses.
   * MultiCallback code 19 handles the reply, and a missing user or key sends empty strings.
   */
  public final void getGiftList() {
    Pair[] pairs = new Pair[3];
    Global global = Global.INSTANCE;
    String name = "";
    SimpleUser user = global.getSimpleUser();
    if (user != null) {
      String userName = user.getName();
      if (userName != null) {
        name = userName;
      }
    }
    pairs[0] = new Pair("name", name);

    String loggedKey = "";
    user = global.getSimpleUser();
    if (user != null) {
      String key = ImageLoader.loggedKey(user);
      if (key != null) {
        loggedKey = key;
      }
    }
    pairs[1] = new Pair("loggedKey", loggedKey);
    pairs[2] = new Pair("type", "public");
    // mapOf takes the pairs in array order, so the keys keep the order name, loggedKey, type.
    Map params = 
    			MapsKt.mapOf(pairs);
        
    HttpUtil.INSTANCE.post(Global.SERVER_URL + "/getAdCardGiftList", params, new MultiCallback(19, this));
  }  
}
