/*
 * Receives an activity result and acts on the owning EllaTixFragment only when the result reports
 * success. Mode 0 rebuilds its views through setupViews, and any other mode reloads its data
 * through reloadData.
 */
package app.ellatix;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
  public final EllaTixFragment fragment;

  @Override
  public final void onActivityResult(ActivityResult result) {
    // -1 is Activity.RESULT_OK, so a cancelled result leaves the fragment untouched.
    switch (mode) {
      case 0:
        ActivityResult activityResult = (ActivityResult) result;
        if (activityResult.getResultCode() == -1) fragment.setupViews();
        return;
      default:
        activityResult = (ActivityResult) result;
        if (activityResult.getResultCode() == -1) fragment.reloadData();
        return;
    }
  }

  public final int mode;

  public ActivityResultHandler(EllaTixFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }
}
