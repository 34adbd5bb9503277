/*
 * One click listener class serves three controls of VideoFragment, picked by action: 0 forwards to
 * the host's onClick, 1 to its onClose, and any other value toggles sound. The toggle flips
 * soundOn in the fragment's PlayerState, applies full or zero volume to the player captured on
 * preparation, and shows whichever of the two sound icons matches the new flag.
 */
package app.video;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import app.databinding.ListFragmentBinding;

public final class PlayerControlListener implements View.OnClickListener {
    public final VideoFragment fragment;
    // selects which of the three handlers runs
    public final int action;

    public PlayerControlListener(VideoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // These listeners are attached only after onViewCreated has confirmed that host is
        // non-null.
        switch (action) {
            case 0:
                fragment.host.onClick();
                break;
            case 1:
                fragment.host.onClose();
                break;
            default:
                fragment.getState().soundOn = !fragment.getState().soundOn;
                boolean isOn = fragment.getState().soundOn;
                MediaPlayer player = fragment.mediaPlayer;
                // mediaPlayer stays null until the prepared callback fires, so a toggle before
                // then only changes the flag and the icons.
                if (player != null) {
                    try {
                        if (isOn) {
                            player.setVolume(1.0F, 1.0F);
                        } else {
                            player.setVolume(0.0F, 0.0F);
                        }
                    } catch (IllegalStateException ignored) {
                        // The player is already released; the new one takes the flag when prepared.
                    }
                }

                // The icons follow the state flag rather than the volume call, so they change even
                // when there is no player or the call threw; 4 is View.INVISIBLE and 0 is
                // View.VISIBLE.
                if (!fragment.getState().soundOn) {
                    ListFragmentBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((ImageView)binding.soundOnIcon).setVisibility(4);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((ImageView)binding.soundOffIcon).setVisibility(0);
                } else {
                    ListFragmentBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((ImageView)binding.soundOnIcon).setVisibility(0);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((ImageView)binding.soundOffIcon).setVisibility(4);
                }
        }
    }
}
