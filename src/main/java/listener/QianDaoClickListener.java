package listener;

import android.content.Intent;
import android.view.View;

import app.login.LoginNavigator;

import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.QianDaoDao;
import com.braroza.food.qiandao.QianDaoActivity;
import com.braroza.food.wode.UserQRCodeActivity;

/**
 * Clicks of the local check-in screen: 0 checks in today (once a day, stored locally), 1 signs in, or, when signed
 * in but not activated, shows the user's card for an activated user to scan; both come back through
 * pickImageLauncher, whose callback opens the inside area once the account is activated.
 */
public final class QianDaoClickListener implements View.OnClickListener {
    public final QianDaoActivity activity;
    public final int kind;

    public QianDaoClickListener(QianDaoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            if (!activity.checkedIn) {
                new QianDaoDao(activity).insertToday();
                activity.updateCheckInStatus();
            }
            return;
        }
        if (Global.INSTANCE.getSimpleUser() == null) {
            LoginNavigator.launchLogin(activity, activity.pickImageLauncher);
        } else {
            activity.pickImageLauncher.launch(new Intent(activity, UserQRCodeActivity.class));
        }
    }
}
