package app.adapter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.braroza.food.friends.FriendsActivity;

/**
 * The friend detail screen's result in FriendsActivity (the role CallbackDispatcher kind 3 plays in
 * the first commit, split out because that merged class also carries camera-library internals that
 * are not served here): a change there (RESULT_OK) reloads the list.
 */
public final class FriendsResultCallback implements ActivityResultCallback<ActivityResult> {
    public final FriendsActivity activity;

    public FriendsResultCallback(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        // -1 is Activity.RESULT_OK. Any other result code leaves the list unchanged.
        if (activityResult.getResultCode() == -1) {
            activity.getFriends();
        }
    }
}
