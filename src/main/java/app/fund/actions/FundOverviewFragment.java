/*
 * Fund overview screen. onCreateView inflates the layout, confirms that each required child view
 * is present and builds the binding from the ones it keeps. onViewCreated then hooks the five
 * cards to ActionClickListener and the pull-to-refresh to a dispatcher. onResume asks Global for
 * the fund each time the screen returns. The binding lives from onCreateView to onDestroyView, and
 * onViewCreated relies on it already being set.
 */
package app.fund.actions;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.CallbackDispatcher;
import app.databinding.ActivityEllaTixBinding;
import app.databinding.FundOverviewBinding;
import app.response.UnreadBroadcastHandler;

import com.braroza.food.dataandtool.BaseFragment;
import com.braroza.food.dataandtool.Global;

public final class FundOverviewFragment extends BaseFragment {
    
    /**
     * Null before onCreateView and again after onDestroyView; code that reads its views outside
     * that span gets a NullPointerException.
     */
    public FundOverviewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the view and the framework adds it
        // to the container itself.
        View view = inflater.inflate(2131427413, container, false);
        // Every required child is looked up in turn; the first missing one is reported below.
        int missingId = 2131230847;
        // missingId is set to each ID just before that ID's lookup, so a break leaves it naming
        // the view that failed. Only a full pass reaches the return inside this block, and any
        // break falls through to the throw after it.
        lookup: {
            // ViewBindings.findChildViewById searches below the given view and returns null when
            // nothing has that ID, which is what each check tests.
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131230847);
            if (firstText == null) break lookup;
            missingId = 2131230848;
            // Children that are only checked in an if, and not kept in a local, must exist but are
            // not passed to the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, 2131230848) == null) break lookup;
            missingId = 2131230849;
            ConstraintLayout firstCard = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131230849);
            if (firstCard == null) break lookup;
            missingId = 2131230850;
            if ((TextView) ViewBindings.findChildViewById(view, 2131230850) == null) break lookup;
            missingId = 2131230852;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131230852) == null) break lookup;
            missingId = 2131230897;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131230897);
            if (secondText == null) break lookup;
            missingId = 2131230898;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230898) == null) break lookup;
            missingId = 2131230899;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131230899) == null) break lookup;
            missingId = 2131230900;
            if ((TextView) ViewBindings.findChildViewById(view, 2131230900) == null) break lookup;
            missingId = 2131231000;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131231000);
            if (thirdText == null) break lookup;
            missingId = 2131231001;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231001) == null) break lookup;
            missingId = 2131231002;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131231002) == null) break lookup;
            missingId = 2131231003;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231003) == null) break lookup;
            missingId = 2131231110;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231110) == null) break lookup;
            missingId = 2131231113;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231113) == null) break lookup;
            missingId = 2131231172;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231172) == null) break lookup;
            missingId = 2131231174;
            TextView fourthText = (TextView) ViewBindings.findChildViewById(view, 2131231174);
            if (fourthText == null) break lookup;
            missingId = 2131231175;
            ConstraintLayout secondCard = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231175);
            if (secondCard == null) break lookup;
            missingId = 2131231176;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131231176) == null) break lookup;
            missingId = 2131231177;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231177) == null) break lookup;
            missingId = 2131231293;
            TextView fifthText = (TextView) ViewBindings.findChildViewById(view, 2131231293);
            if (fifthText == null) break lookup;
            missingId = 2131231294;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231294) == null) break lookup;
            missingId = 2131231295;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131231295) == null) break lookup;
            missingId = 2131231296;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231296) == null) break lookup;
            missingId = 2131231586;
            TextView sixthText = (TextView) ViewBindings.findChildViewById(view, 2131231586);
            if (sixthText == null) break lookup;
            missingId = 2131231587;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231587) == null) break lookup;
            missingId = 2131231588;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131231588) == null) break lookup;
            missingId = 2131231589;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231589) == null) break lookup;
            missingId = 2131231662;
            if ((ScrollView) ViewBindings.findChildViewById(view, 2131231662) == null) break lookup;
            missingId = 2131231769;
            // The refresh layout is kept because onViewCreated sets its refresh listener.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131231769);
            if (refreshLayout == null) break lookup;
            missingId = 2131231786;
            TextView seventhText = (TextView) ViewBindings.findChildViewById(view, 2131231786);
            if (seventhText == null) break lookup;
            missingId = 2131231787;
            ConstraintLayout thirdCard = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231787);
            if (thirdCard == null) break lookup;
            missingId = 2131231788;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131231788) == null) break lookup;
            missingId = 2131231789;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231789) == null) break lookup;
            missingId = 2131231791;
            TextView eighthText = (TextView) ViewBindings.findChildViewById(view, 2131231791);
            if (eighthText == null) break lookup;
            missingId = 2131231792;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231792) == null) break lookup;
            missingId = 2131231793;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131231793) == null) break lookup;
            missingId = 2131231794;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231794) == null) break lookup;
            missingId = 2131231820;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231820) == null) break lookup;
            missingId = 2131231908;
            TextView ninthText = (TextView) ViewBindings.findChildViewById(view, 2131231908);
            if (ninthText == null) break lookup;
            missingId = 2131231909;
            ConstraintLayout fourthCard = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231909);
            if (fourthCard == null) break lookup;
            missingId = 2131231910;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131231910) == null) break lookup;
            missingId = 2131231911;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231911) == null) break lookup;
            missingId = 2131231937;
            TextView tenthText = (TextView) ViewBindings.findChildViewById(view, 2131231937);
            if (tenthText == null) break lookup;
            missingId = 2131231938;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131231938) == null) break lookup;
            missingId = 2131231939;
            ConstraintLayout fifthCard = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231939);
            if (fifthCard == null) break lookup;
            missingId = 2131231940;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231940) == null) break lookup;
            missingId = 2131231942;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131231942) == null) break lookup;
            // The layout's root must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            // Arguments are positional: a kept child added or removed above must also be placed in
            // this list at the spot the binding's constructor expects.
            this.binding = new FundOverviewBinding(root,
                    firstText, firstCard, secondText, thirdText, fourthText,
                    secondCard, fifthText, sixthText, refreshLayout, seventhText,
                    thirdCard, eighthText, ninthText, fourthCard, tenthText,
                    fifthCard);
            return root;
        }
        // getResourceName throws Resources.NotFoundException if the ID has no resource name,
        // instead of reaching the next line.
        String resourceName = view.getResources().getResourceName(missingId);
        // The message names the missing resource, so a layout edit that drops or renames a
        // required child fails here at inflation rather than later.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops references to the destroyed views, since the fragment object
        // can outlive its view; a new binding is built on the next onCreateView.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to the screen issues a fresh fund
        // request with a handler built from this fragment.
        Global.INSTANCE.getFund((kotlin.jvm.functions.Function1) new UnreadBroadcastHandler(9, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the binding set in onCreateView, which the framework calls before this method.
        FundOverviewBinding binding = this.binding;
        // IDs 0, 1 and 2 pick the fund pool, tax pool and vat pool branches of
        // ActionClickListener.
        binding.fundPoolCard.setOnClickListener(new ActionClickListener(this, 0));
        binding.taxPoolCard.setOnClickListener(new ActionClickListener(this, 1));
        binding.vatPoolCard.setOnClickListener(new ActionClickListener(this, 2));
        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(new CallbackDispatcher(16, this));
        // ID 3 opens wait-draw mode 1; ID 4 has no case of its own and falls to the default
        // branch, which opens mode 2.
        binding.waitDrawModeOneCard.setOnClickListener(new ActionClickListener(this, 3));
        binding.waitDrawModeTwoCard.setOnClickListener(new ActionClickListener(this, 4));
    }
}
