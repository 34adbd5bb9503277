/*
 * Shows cards read from CaiPuDao in a two-column grid, shuffled on each load, and reloads them
 * when a NEWCAIPU broadcast arrives. Cards live in CaiPuViewModel so they outlast view recreation;
 * loadCards fills them in onCreate before the view exists, and onCreateView hands that same list
 * to a CardAdapter. The receiver is registered in onCreate, unregistered in onDestroyView and
 * registered again in onViewCreated when the view returns, tracked by receiverRegistered.
 * Broadcasts that arrive while paused set pendingRefresh, which onResume turns into a reload and a
 * fresh adapter.
 */
package app.ui.actions;

import app.core.ObjectHolder;
import app.core.FactorySupplier;
import app.databinding.FragmentCaipuBinding;
import app.core.OwnerSupplier;

import androidx.lifecycle.ViewModelLazy;

import app.video.ViewModelLambda;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseFragment;
import com.braroza.food.dataandtool.CaiPuCard;
import com.braroza.food.dataandtool.CaiPuDao;
import com.braroza.food.dataandtool.Global;

import java.util.Collections;
import java.util.List;

public final class CaiPuFragment extends BaseFragment {
    /**
     * Rebuilt after every reload, and the RecyclerView is pointed at the new instance each time.
     */
    public CardAdapter adapter;
    /**
     * Set in onCreateView and cleared in onDestroyView; the methods that read it assume they run
     * inside that window.
     */
    public FragmentCaipuBinding binding;
    public final String logTag = "CaiPuFragment";
    public CaiPuReceiver newCaiPuReceiver;
    /**
     * Set by CaiPuReceiver when a broadcast arrives while not resumed, and cleared by loadCards.
     */
    public boolean pendingRefresh;
    /**
     * True between onResume and onPause; decides whether a broadcast reloads at once or waits for
     * onResume.
     */
    public boolean resumed;
    /**
     * Prevents registering the receiver twice and unregistering it when it is not registered.
     */
    private boolean receiverRegistered;
    /**
     * Built in the constructor but resolved only on the first getViewModel call; the one ownerLazy
     * feeds the store, factory and extras producers.
     */
    public final ViewModelLazy viewModel$delegate;

    public CaiPuFragment() {
        OwnerSupplier ownerProducer = new OwnerSupplier(12, this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(13, ownerProducer));
        this.viewModel$delegate = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(CaiPuViewModel.class), new ViewModelLambda(ownerLazy, 2), new FactorySupplier(this, 5, ownerLazy), new ViewModelLambda(ownerLazy, 3));
    }

    public final CaiPuViewModel getViewModel() {
        return (CaiPuViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Replaces the view model's list with every card from the database, shuffles it in place and
     * preloads images from position 0. An adapter built earlier still holds the old list object,
     * which is why callers build a new CardAdapter afterwards.
     */
    public final void loadCards() {
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        CaiPuDao caiPuDao = new CaiPuDao(contextRequireContext);
        CaiPuViewModel viewModel = getViewModel();
        List<CaiPuCard> allCaiPuCard = caiPuDao.getAllCaiPuCard();
        // A null list from the DAO throws here before the view model is touched.
        Intrinsics.checkNotNullParameter(allCaiPuCard, "<set-?>");
        viewModel.cards = allCaiPuCard;
        Collections.shuffle(getViewModel().cards);
        preloadImages(0);
        this.pendingRefresh = false;
    }

    // Preloads the small images of the ten cards starting at the given position.
    public final void preloadImages(int i) {
        // The end is inclusive, so starting at 20 covers 20 to 29; if i + 9 overflows, i2 is
        // negative, the guard fails and nothing loads.
        int i2 = i + 9;
        if (i <= i2) {
            while (true) {
                // Positions past the end are skipped, and each position loads at most once because
                // it is recorded in loadedPositions; for example, with 4 cards preloadImages(0)
                // loads 0 to 3 and ignores 4 to 9.
                if (i < getViewModel().cards.size() && !getViewModel().loadedPositions.contains(i)) {
                    // Glide fetches into its cache with no target view; the URL is the global
                    // object address followed by the card's small-image path.
                    Glide.with(this).load(Global.INSTANCE.getObjectAddress() + ((CaiPuCard) getViewModel().cards.get(i)).getSmallImage()).preload();
                    getViewModel().loadedPositions.add(i);
                }
                if (i == i2) {
                    return;
                } else {
                    i++;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.d(this.logTag, "onCreate");
        this.newCaiPuReceiver = new CaiPuReceiver(0, this);
        // Flag 4 is RECEIVER_NOT_EXPORTED, which runtime registration requires from API 33; older
        // versions pass 0.
        int i = Build.VERSION.SDK_INT >= 33 ? 4 : 0;
        Context contextRequireActivity = requireActivity();
        CaiPuReceiver caiPuReceiver = this.newCaiPuReceiver;
        if (caiPuReceiver != null) {
            // Registered on the activity rather than the fragment, so onDestroyView must
            // unregister it against that same activity.
            contextRequireActivity.registerReceiver(caiPuReceiver, new IntentFilter("com.braroza.food.NEWCAIPU"), i);
            this.receiverRegistered = true;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("newCaiPuReceiver");
            throw null;
        }
        // Cards load before any view exists so onCreateView can hand the populated list straight
        // to the adapter.
        loadCards();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Log.d(this.logTag, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_caipu, container, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.recy_card;
        // Each required child is looked up in turn, and i holds the ID being sought so the
        // exception below names the first one missing.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(constraintLayout, R.id.recy_card);
        if (recyclerView != null) {
            i = R.id.upgradeCaiPu;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(constraintLayout, R.id.upgradeCaiPu);
            if (imageView != null) {
                i = R.id.upgrade_tips_caipu;
                if (((ConstraintLayout) ViewBindings.findChildViewById(constraintLayout, R.id.upgrade_tips_caipu)) != null) {
                    // Binding slots: primary is the root layout, secondary the card RecyclerView
                    // and tertiary the update image.
                    this.binding = new FragmentCaipuBinding(constraintLayout, recyclerView, imageView);
                    requireContext();
                    recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                    this.adapter = new CardAdapter(0, getViewModel().cards);
                    FragmentCaipuBinding holder = this.binding;
                    Intrinsics.checkNotNull(holder);
                    CardAdapter cardAdapter = this.adapter;
                    if (cardAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("caiPuCardAdapter");
                        throw null;
                    }
                    ((RecyclerView) holder.secondary).setAdapter(cardAdapter);
                    FragmentCaipuBinding holder2 = this.binding;
                    Intrinsics.checkNotNull(holder2);
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) holder2.primary;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                    return constraintLayout2;
                }
            }
        }
        // Reached only when one of the three required children is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.d(this.logTag, "onDestroyView");
        Context contextRequireActivity = requireActivity();
        CaiPuReceiver caiPuReceiver = this.newCaiPuReceiver;
        if (caiPuReceiver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newCaiPuReceiver");
            throw null;
        }
        // Unregistering only when registered keeps unregisterReceiver from throwing on a receiver
        // that is not registered.
        if (this.receiverRegistered) {
            contextRequireActivity.unregisterReceiver(caiPuReceiver);
            this.receiverRegistered = false;
        }
        FragmentCaipuBinding holder = this.binding;
        Intrinsics.checkNotNull(holder);
        ((RecyclerView) holder.secondary).setAdapter(null);
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d(this.logTag, "onPause");
        this.resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d(this.logTag, "onResume");
        this.resumed = true;
        // Applies a refresh deferred while paused: reload, wrap the new list in a fresh adapter
        // and attach it.
        if (this.pendingRefresh) {
            loadCards();
            this.adapter = new CardAdapter(0, getViewModel().cards);
            FragmentCaipuBinding holder = this.binding;
            Intrinsics.checkNotNull(holder);
            CardAdapter cardAdapter = this.adapter;
            if (cardAdapter != null) {
                ((RecyclerView) holder.secondary).setAdapter(cardAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("caiPuCardAdapter");
                throw null;
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Log.d(this.logTag, "onViewCreated");
        // False only when the view is recreated after onDestroyView unregistered; on first
        // creation onCreate has already registered.
        if (!this.receiverRegistered) {
            requireActivity().registerReceiver(this.newCaiPuReceiver, new IntentFilter("com.braroza.food.NEWCAIPU"), Build.VERSION.SDK_INT >= 33 ? 4 : 0);
            this.receiverRegistered = true;
        }
        FragmentCaipuBinding holder = this.binding;
        Intrinsics.checkNotNull(holder);
        ScrollListener scrollListener = new ScrollListener(0, this);
        ((RecyclerView) holder.secondary).addOnScrollListener(scrollListener);
        FragmentCaipuBinding holder2 = this.binding;
        Intrinsics.checkNotNull(holder2);
        // Kind 0 makes a tap on the update image start the settle flow from this fragment's
        // context.
        ActionClickListener clickListener = new ActionClickListener(0, this);
        ((ImageView) holder2.tertiary).setOnClickListener(clickListener);
    }
}
