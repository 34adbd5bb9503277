package app.zendetro.listeners;

import android.view.View;

import app.binding.ActivityTixianBinding;

import com.braroza.food.inside.Zendetro.TixianActivity;

/**
 * Channel chooser of the withdraw screen: mode 0 opens the chooser, 1 picks WeChat (drawWay 2),
 * 2 picks Alipay (drawWay 1); a pick closes the chooser and redraws the screen.
 */
public final class TixianOptionClickListener implements View.OnClickListener {
    public final TixianActivity activity;
    public final ActivityTixianBinding binding;
    public final int mode;

    public TixianOptionClickListener(TixianActivity activity, ActivityTixianBinding binding, int mode) {
        this.activity = activity;
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        this.activity.clearRecyclerFocus();
        switch (this.mode) {
            case 0:
                this.binding.drawWayPanel.setVisibility(View.VISIBLE);
                return;
            case 1:
                this.activity.drawWay = 2;
                break;
            default:
                this.activity.drawWay = 1;
                break;
        }
        this.binding.drawWayPanel.setVisibility(View.GONE);
        this.activity.refreshView();
    }
}
