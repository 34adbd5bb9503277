/*
 * Shows a horizontal list of the ShiCai returned for the current month and a vertical list of
 * recipe cards found for those ShiCai names, with duplicates removed and order shuffled. The lists
 * live in a lazily obtained RecipeViewModel, so they outlast the fragment's view; onCreate fills
 * them, onCreateView binds both RecyclerViews to adapters over them, onViewCreated adds scroll
 * listeners and onDestroyView detaches the adapters. Glide preloads images five indices at a time,
 * and the view model's index sets stop any index being requested twice. updateShiCaiById posts the
 * user's name and key with a ShiCai id.
 */
package app.recipe;

import app.callback.ImageLoader;

import app.core.ObjectHolder;
import app.core.OwnerSupplier;
import app.core.FactorySupplier;

import app.adapter.MixedListAdapter;

import app.ui.actions.CardAdapter;

import app.video.ViewModelLambda;

import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.lifecycle.ViewModelLazy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseFragment;
import com.braroza.food.dataandtool.CaiPuCard;
import com.braroza.food.dataandtool.CaiPuDao;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.ShiCai;
import com.braroza.food.dataandtool.ShiCaiDao;
import com.braroza.food.dataandtool.ShiCaiListener;
import com.braroza.food.dataandtool.SimpleUser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class RecipeFragment extends BaseFragment implements ShiCaiListener {
    public final ViewModelLazy viewModelLazy;
    /**
     * Set in onCreateView and set to null in onDestroyView, so it may only be read while the view
     * exists; onViewCreated relies on that order.
     */
    public ObjectHolder binding;

    public RecipeFragment() {
        OwnerSupplier ownerProducer = new OwnerSupplier(12, this);
        Lazy ownerLazy = LazyKt.lazy(new OwnerSupplier(13, ownerProducer));
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RecipeViewModel.class), new ViewModelLambda(ownerLazy, 6), new FactorySupplier(this, 8, ownerLazy), new ViewModelLambda(ownerLazy, 7));
    }

    public final RecipeViewModel getViewModel() {
        return (RecipeViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Requests the five indices i to i + 4, skipping those past the end of cards or already
     * recorded; e.g. i = 3 with 6 cards preloads 3, 4 and 5. The i <= end test fails only if i + 4
     * overflows, and then nothing is requested.
     */
    public final void preloadCards(int i) {
        int end = i + 4;
        if (i <= end) {
            while (true) {
                if (i < getViewModel().cards.size() && !getViewModel().loadedCardIndices.contains(i)) {
                    // The image URL is the global object address followed by the card's small
                    // image path.
                    Glide.with(this).load(Global.INSTANCE.getObjectAddress() + ((CaiPuCard) getViewModel().cards.get(i)).getSmallImage()).preload();
                    // Recorded as soon as the request is issued, so each index is requested at
                    // most once per card list built in onCreate.
                    getViewModel().loadedCardIndices.add(i);
                }
                if (i == end) {
                    return;
                } else {
                    i++;
                }
            }
        }
    }

    /**
     * Same five-index window as preloadCards, applied to shiCais with their full image path and
     * loadedShiCaiIndices.
     */
    public final void preloadShiCais(int i) {
        int end = i + 4;
        if (i <= end) {
            while (true) {
                if (i < getViewModel().shiCais.size() && !getViewModel().loadedShiCaiIndices.contains(i)) {
                    Glide.with(this).load(Global.INSTANCE.getObjectAddress() + ((ShiCai) getViewModel().shiCais.get(i)).getImage()).preload();
                    getViewModel().loadedShiCaiIndices.add(i);
                }
                if (i == end) {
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
        ShiCaiDao shiCaiDao = new ShiCaiDao(this.requireContext());
        // getValue gives the month as 1 to 12.
        getViewModel().shiCais = shiCaiDao.searchShiCaiByMonth(LocalDateTime.now().getMonth().getValue());
        preloadShiCais(0);
        CaiPuDao caiPuDao = new CaiPuDao(this.requireContext());
        // The view model can outlive this fragment, so onCreate may run again on an existing one;
        // clearing here keeps cards and their preload record from piling up across runs.
        getViewModel().cards.clear();
        getViewModel().loadedCardIndices.clear();
        Iterator<ShiCai> iterator = getViewModel().shiCais.iterator();
        while (iterator.hasNext()) {
            // Cards are appended in ShiCai order, and the same card can come back for more than
            // one name.
            getViewModel().cards.addAll(caiPuDao.searchCaiPuCard(iterator.next().getName()));
        }

        // Remove duplicate cards, keeping their first order
        ArrayList cards = getViewModel().cards;
        // Duplicates are judged by the cards' equals and hashCode.
        List distinctCards = CollectionsKt.toList(new LinkedHashSet<>(cards));
        cards.clear();
        cards.addAll(distinctCards);


        // Because the preload record was cleared above, preloadCards(0) fetches the first five
        // cards of the new shuffled order.
        Collections.shuffle(getViewModel().cards);
        preloadCards(0);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_recipe, viewGroup, false);
        int i = R.id.root_container;
        // Each lookup first sets i to the ID it is about to check, so the exception below names
        // the first required view that is missing; the two TextViews are only checked, not kept.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.root_container)) != null) {
            i = R.id.scrollRecipe;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.scrollRecipe);
            if (recyclerView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.zuiJinContainer)) != null) {
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.scrollZuiJinHot);
                    if (recyclerView2 != null) {
                        i = R.id.txtRecipe2;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txtRecipe2)) != null) {
                            i = R.id.txtRecipe3;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txtRecipe3)) != null) {
                                this.binding = new ObjectHolder(constraintLayout, recyclerView, recyclerView2, 12, false);
                                // Orientation 0 lays the ShiCai list out horizontally; the card
                                // list below uses 1, vertical.
                                recyclerView2.setLayoutManager(new LinearLayoutManager(this.requireContext(), 0, false));

                                recyclerView2.setAdapter(new MixedListAdapter(getViewModel().shiCais, this));
                                recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));

                                recyclerView.setAdapter(new CardAdapter(1, getViewModel().cards));
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) binding.primary;
                                return constraintLayout2;
                            }
                        }
                    } else {
                        i = R.id.scrollZuiJinHot;
                    }
                } else {
                    i = R.id.zuiJinContainer;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((RecyclerView) binding.tertiary).setAdapter(null);
        ((RecyclerView) binding.secondary).setAdapter(null);
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((RecyclerView) binding.tertiary).addOnScrollListener(new PagingScrollListener(this, 0));
        ((RecyclerView) binding.secondary).addOnScrollListener(new PagingScrollListener(this, 1));
    }

    @Override
    public final void updateShiCaiById(ShiCai shiCai) {
        // requireContext throws IllegalStateException if the fragment is not attached, before any
        // request is built.
        Context context = this.requireContext();
        ShiCaiDao shiCaiDao = new ShiCaiDao(context);
        Global global = Global.INSTANCE;
        SimpleUser simpleUser = global.getSimpleUser();
        // With no signed-in user, both name and loggedKey fall back to empty strings, so the
        // request is still sent.
        String name = simpleUser != null ? simpleUser.getName() : null;
        if (name == null) {
            name = "";
        }
        SimpleUser loggedUser = global.getSimpleUser();
        String loggedKey = loggedUser != null ? ImageLoader.loggedKeyOf(loggedUser) : null;
        if (loggedKey == null) {
            loggedKey = "";
        }
        Map params = MapsKt.mapOf(new Pair("name", name), new Pair("loggedKey", loggedKey), new Pair("shiCaiId", shiCai.getId()));
        // The callback object is given this fragment, the ShiCaiDao and the context.
        HttpUtil.INSTANCE.post(Global.SERVER_URL + "/getShicaiById", params, new ObjectHolder(this, shiCaiDao, context, 22, false));
    }
}
