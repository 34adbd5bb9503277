package app.callback;

import com.braroza.food.OpenActivity;
import com.braroza.food.dataandtool.ShiCaiDao;
import com.braroza.food.inside.Zendetro.TixianActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;

import app.response.ResponseHandler;
import app.response.ResponseKind;
import app.response.ToastRunnable;
import app.response.ResponseTask;
import kotlin.jvm.internal.Ref;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reply handler of a request whose form map the reply needs again. kind names the request:
 * 19 is the withdrawal (/draw) of TixianActivity, owner the activity and request the sent map;
 * 21 is /setRelatedAccount of AccountSetFragment, owner the fragment and request the sent map.
 * The UI work runs on the owner's main thread.
 */
public final class ComponentStore implements Callback {
    public final Object owner;
    public final int kind;
    public final Object request;

    public ComponentStore(Object owner, int kind, Object request) {
        this.owner = owner;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        switch (this.kind) {
            case 11: {
                // Like the recipe download, the ingredient download counts as done on failure too.
                OpenActivity activity = (OpenActivity) this.owner;
                activity.runOnUiThread(new ToastRunnable(activity, 0));
                activity.runOnUiThread(() -> activity.markLoaded("getShiCai"));
                e.printStackTrace();
                return;
            }
            case 19: {
                TixianActivity activity = (TixianActivity) this.owner;
                activity.runOnUiThread(new TaskRunnable(18, activity));
                e.printStackTrace();
                return;
            }
            case 21: {
                // /setRelatedAccount of AccountSetFragment: the toast, and the submit switch opens again.
                account.ui.AccountSetFragment fragment = (account.ui.AccountSetFragment) this.owner;
                android.app.Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new account.ui.ConnectFailRunnable(fragment, 1));
                }
                e.printStackTrace();
                return;
            }
            default:
                throw new IllegalStateException("ComponentStore kind " + this.kind);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        switch (this.kind) {
            case 11: {
                // ResponseHandler kind 1 stores the new ingredients (200) or logs and toasts the other codes.
                OpenActivity activity = (OpenActivity) this.owner;
                ResponseBody body = response.body();
                String json = body != null ? body.string() : "";
                activity.runOnUiThread(new ResponseHandler(response.code(), new Gson(), json, activity, this.request, 1));
                activity.runOnUiThread(() -> activity.markLoaded("getShiCai"));
                return;
            }
            case 19: {
                TixianActivity activity = (TixianActivity) this.owner;
                ResponseBody body = response.body();
                // The reply's own text is the message until the reply handler picks one by code.
                Ref.ObjectRef<String> message = new Ref.ObjectRef<>();
                message.element = body != null ? body.string() : "";
                activity.runOnUiThread(new ResponseTask(response.code(), activity,
                        (Serializable) this.request, message, ResponseKind.getTixianResult));
                return;
            }
            case 21: {
                // /setRelatedAccount of AccountSetFragment (request = the sent map): the reply goes to
                // ResponseHandler's AccountSetFragment kind on the main thread.
                account.ui.AccountSetFragment fragment = (account.ui.AccountSetFragment) this.owner;
                ResponseBody body = response.body();
                String text = body != null ? body.string() : "";
                android.app.Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new app.response.ResponseHandler(response.code(), fragment,
                            (java.util.Map<?, ?>) this.request, new com.google.gson.Gson(), text));
                }
                return;
            }
            default:
                throw new IllegalStateException("ComponentStore kind " + this.kind);
        }
    }

    /** The camera role that ResultConsumer calls; nothing to do for a reply handler. */
    public void refresh() {
    }
}
