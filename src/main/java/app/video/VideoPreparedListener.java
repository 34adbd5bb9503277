/*
 * Stores the MediaPlayer it receives on preparation in the fragment, so the sound toggle can later
 * change its volume.
 */
package app.video;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoFragment fragment;

    public VideoPreparedListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        this.fragment.mediaPlayer = mp;
    }

}
