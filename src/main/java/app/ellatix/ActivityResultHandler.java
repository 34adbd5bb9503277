package app.ellatix;

public final class ActivityResultHandler implements d.b_2 {
  public final EllaTixFragment fragment;

  @Override
  public final void d(Object result) {
    switch (mode) {
      case 0:
        d.a_2 activityResult = (d.a_2) result;
        // Acts only when the result value is -1. Mode 0 rebuilds the views and any other mode
        // reloads the data.
        if (activityResult.H == -1) fragment.setupViews();
        return;
      default:
        activityResult = (d.a_2) result;
        if (activityResult.H == -1) fragment.reloadData();
        return;
    }
  }

  public final int mode;

  public ActivityResultHandler(EllaTixFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }
}
