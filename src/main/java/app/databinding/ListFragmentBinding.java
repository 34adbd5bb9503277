package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the imitated reward video (layout fragment_video_ad), under the name that VideoFragment gives it.
 * VideoFragment builds it field by field after its own view lookups.
 */
public final class ListFragmentBinding {
    public ConstraintLayout root;
    public ImageView closeButton;
    public TextView textView;
    public ImageView soundOffIcon;
    public ImageView soundOnIcon;
    public ImageView soundButton;
    public VideoView videoView;
}
