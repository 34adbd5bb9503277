/*
 * Click handler for an OpenActivity, where mode picks the action. Modes 3 and 2 open
 * ReadWebActivity on two different pages under Global.SERVER_URL, passed as the url extra. Mode 1
 * finishes the activity. Mode 0 may record the agreement version and start the main screen. Any
 * other mode opens a fixed web address through an ACTION_VIEW intent.
 */
package app.response;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braroza.food.OpenActivity;
import com.braroza.food.ReadWebActivity;
import com.braroza.food.dataandtool.Global;

public final class MenuClickListener implements View.OnClickListener {
    public final OpenActivity activity;
    public final int mode;

    public MenuClickListener(OpenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        OpenActivity activity = this.activity;
        switch (this.mode) {
            case 3: {
                int unused = OpenActivity.DEFAULT;
                Intent intent = new Intent(activity, ReadWebActivity.class);
                intent.putExtra("url", Global.SERVER_URL + "/privacypolicy.htm");
                activity.startActivity(intent);
                break;
            }
            case 2: {
                int unused = OpenActivity.DEFAULT;
                Intent intent2 = new Intent(activity, ReadWebActivity.class);
                intent2.putExtra("url", Global.SERVER_URL + "/agreement.htm");
                activity.startActivity(intent2);
                break;
            }
            case 1: {
                int unused = OpenActivity.DEFAULT;
                activity.finish();
                break;
            }
            default: {
                int unused = OpenActivity.DEFAULT;
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://beian.miit.gov.cn/")));
                break;
            }
            case 0:
                // Acts only when loadCount is above the stored version: 3 against 2 stores 3 and
                // moves on, while 2 against 2 makes the click do nothing.
                if (activity.loadCount > Global.INSTANCE.getAgreementVer()) {
                    Global.INSTANCE.setAgreementVer(activity.loadCount);
                    activity.startMainActivity();
                }
                break;
        }
    }

}
