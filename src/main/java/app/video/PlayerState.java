package app.video;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

/**
 * Held by the view model store, so these values outlive the fragment's view. countdown starts at
 * 10, the same value VideoFragment resets it to.
 */
public final class PlayerState extends ViewModel {
    public Uri videoUri;
    public boolean prepared;
    public boolean paused;

    public int savedPosition;
    public boolean wasPlaying;
    public int countdown = 10;

    public boolean soundOn = true;

    /** Cleared with the removed fragment's store; VideoFragment keeps this object, so the next ad launches its countdown anew. */
    @Override
    protected void onCleared() {
        prepared = false;
        countdown = 10;
    }
}
