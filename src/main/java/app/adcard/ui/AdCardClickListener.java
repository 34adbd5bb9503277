/*
 * Handles clicks on the ad card screen by the action code given at construction. Code 0 only calls
 * clearRecyclerFocus, code 1 calls it and then opens the scan screen, and any other value opens
 * the public ad card screen.
 */
package app.adcard.ui;

import android.content.Intent;
import android.view.View;
import com.braroza.food.inside.adcard.AdCardActivity;
import com.braroza.food.inside.adcard.PublicAdCardActivity;
import com.braroza.food.scan.ScanActivity;

public final class AdCardClickListener implements View.OnClickListener {
    public final int action;
    public final AdCardActivity  activity;

    public AdCardClickListener(AdCardActivity activity,int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AdCardActivity adCardActivity=this.activity;
        // The activity serves as the Intent's context, so each screen is launched from the ad card
        // activity; unknown codes fall to the default branch.
        switch (action) {
            case 0:

                int i3 = AdCardActivity.ZERO;
                adCardActivity.clearRecyclerFocus();
                return;
            case 1:

                int i4 = AdCardActivity.ZERO;
                adCardActivity.clearRecyclerFocus();
                Intent intent2 = new Intent(adCardActivity, ScanActivity.class);
                adCardActivity.startActivity(intent2);
                return;


            default:

                int i5 = AdCardActivity.ZERO;
                Intent intent = new Intent(adCardActivity, PublicAdCardActivity.class);
                adCardActivity.startActivity(intent);
                return;


        }

    }
}
