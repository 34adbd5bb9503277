/*
 * Tells the fragment's host the video has ended when the MediaPlayer reports completion.
 */
package app.video;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoFragment fragment;

    public VideoCompletionListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        fragment.host.onVideoEnd();
    }

}
