/*
 * Plays a video from an app resource and reports show, start, click, close and end events to a
 * MultiCallback host. Playback flags, position and sound state live in a PlayerState view model
 * fetched through viewModelDelegate, so they outlive view recreation. onCreateView builds the
 * binding by hand, onViewCreated resets state, starts playback, launches the countdown and wires
 * listeners, onPause and onResume save and restore position, and onDestroyView stops playback.
 * binding is non-null only between onCreateView and onDestroyView.
 */
package app.video;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.callback.MultiCallback;
import app.databinding.ListFragmentBinding;
import lambdas.FactoryProducerLambda;
import lambdas.OwnerProducerLambda;

public final class VideoFragment extends Fragment {
    /**
     * Resolves the PlayerState on the first getValue and returns that same instance afterwards;
     * every state read goes through it.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Null when the no-argument constructor was used; onViewCreated then removes the fragment.
     */
    public final MultiCallback host;
    /**
     * Set by VideoPreparedListener and read by the sound toggle; null until the video is prepared.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Assigned in onCreateView and cleared in onDestroyView; every access goes through
     * checkNotNull and throws outside that window.
     */
    public ListFragmentBinding binding;

    /** Used by the fragment manager when it restores the fragment; with no host it removes itself. */
    public VideoFragment() {
        this(null);
    }

    public VideoFragment(MultiCallback host) {
        this.host = host;
        OwnerProducerLambda fragmentViewModelOwner = new OwnerProducerLambda(6, this);
        // The store owner is wrapped in a Lazy, so no ViewModelStore is touched until getState is
        // first called; ViewModelLambda index 0 supplies the store and index 1 the creation
        // extras.
        kotlin.Lazy storeProducerOwner = LazyKt.lazy(new OwnerProducerLambda(7, fragmentViewModelOwner));
        kotlin.reflect.KClass key = Reflection.getOrCreateKotlinClass(PlayerState.class);
        ViewModelLambda storeProducer = new ViewModelLambda(storeProducerOwner, 0);
        ViewModelLambda extrasProducer = new ViewModelLambda(storeProducerOwner, 1);
        FactoryProducerLambda factoryProducer = new FactoryProducerLambda(this, 4, storeProducerOwner);
        this.viewModelDelegate = new ViewModelLazy(key, storeProducer, factoryProducer, extrasProducer);
    }

    public final PlayerState getState() {
        return (PlayerState) this.viewModelDelegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(2131427414, container, false);
        // viewId is set before each lookup, so when a lookup fails it still names the view that
        // was missing.
        int viewId = 2131230993;
        ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(rootView, 2131230993);
        if (imageView1 != null) {
            viewId = 2131231043;
            TextView textView = (TextView)ViewBindings.findChildViewById(rootView, 2131231043);
            if (textView != null) {
                // The inflated root is itself the ConstraintLayout that becomes binding.root and
                // takes the tap listener.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                viewId = 2131231602;
                ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(rootView, 2131231602);
                if (imageView2 != null) {
                    viewId = 2131231720;
                    ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(rootView, 2131231720);
                    if (imageView3 != null) {
                        viewId = 2131231721;
                        ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(rootView, 2131231721);
                        if (imageView4 != null) {
                            viewId = 2131231914;
                            VideoView videoView = (VideoView)ViewBindings.findChildViewById(rootView, 2131231914);
                            if (videoView != null) {
                                // The binding is built only once all six required child views have
                                // been found.
                                ListFragmentBinding binding = new ListFragmentBinding();
                                binding.root = layout;
                                binding.closeButton = imageView1;
                                binding.textView = textView;
                                binding.soundOffIcon = imageView2;
                                binding.soundOnIcon = imageView3;
                                binding.soundButton = imageView4;
                                binding.videoView = videoView;
                                this.binding = binding;
                                Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                                return layout;
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup; resourceName turns the id of that lookup into a
        // readable name for the exception.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ListFragmentBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((VideoView) binding.videoView).stopPlayback();
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((PlayerState) this.viewModelDelegate.getValue()).paused = true;
        // Position and the playing flag are captured before pausing, so wasPlaying records the
        // state the user left the video in.
        PlayerState state = (PlayerState) this.viewModelDelegate.getValue();
        ListFragmentBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        state.savedPosition = ((VideoView) binding.videoView).getCurrentPosition();
        PlayerState state2 = (PlayerState) this.viewModelDelegate.getValue();
        ListFragmentBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        state2.wasPlaying = ((VideoView) binding2.videoView).isPlaying();
        // Pauses only if the video was actually playing, so a video already paused by the user
        // stays paused.
        if (((PlayerState) this.viewModelDelegate.getValue()).wasPlaying) {
            ListFragmentBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            ((VideoView) binding3.videoView).pause();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        ((PlayerState) this.viewModelDelegate.getValue()).paused = false;
        ListFragmentBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Restores only when the video is not already playing. Example: leaving at 4200 ms
        // mid-play seeks back to 4200 and restarts; leaving while paused only seeks.
        if (!((VideoView) binding.videoView).isPlaying()) {
            ListFragmentBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            int savedPosition = ((PlayerState) this.viewModelDelegate.getValue()).savedPosition;
            ((VideoView) binding2.videoView).seekTo(savedPosition);
            if (((PlayerState) this.viewModelDelegate.getValue()).wasPlaying) {
                ListFragmentBinding binding3 = this.binding;
                Intrinsics.checkNotNull(binding3);
                ((VideoView) binding3.videoView).start();
            }
        }

    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MultiCallback host = this.host;
        // With no host, the fragment removes itself and returns before resetting any state or
        // wiring any listener.
        if (host == null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        host.onShow();
        ((PlayerState) this.viewModelDelegate.getValue()).paused = false;
        ((PlayerState) this.viewModelDelegate.getValue()).soundOn = true;
        ((PlayerState) this.viewModelDelegate.getValue()).videoUri = null;
        ((PlayerState) this.viewModelDelegate.getValue()).savedPosition = 0;
        ((PlayerState) this.viewModelDelegate.getValue()).videoUri = Uri.parse("android.resource://" + requireContext().getPackageName() + "/2131755009");
        // videoUri is cleared and then rebuilt from the package name and a fixed raw resource id,
        // so each new view starts the same clip from position 0.
        ListFragmentBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Uri videoUri = ((PlayerState) this.viewModelDelegate.getValue()).videoUri;
        ((VideoView) binding.videoView).setVideoURI(videoUri);
        ListFragmentBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((VideoView) binding2.videoView).start();
        host.onVideoStart();
        // the coroutine is launched once per view model; later views only reset the countdown
        if (!((PlayerState) this.viewModelDelegate.getValue()).prepared) {
            ((PlayerState) this.viewModelDelegate.getValue()).prepared = true;
            // The coroutine runs in the fragment's lifecycle scope and is cancelled with it;
            // prepared is set back to false in PlayerState.onCleared.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CountdownCoroutine(this, null));
        } else {
            ((PlayerState) this.viewModelDelegate.getValue()).countdown = 10;
        }

        // Listeners are attached after playback has started: a tap on the root maps to action 0,
        // the close button to 1, and the sound button to 2.
        ListFragmentBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        VideoPreparedListener preparedListener = new VideoPreparedListener(this);
        ((VideoView) current.videoView).setOnPreparedListener(preparedListener);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        VideoCompletionListener completionListener = new VideoCompletionListener(this);
        ((VideoView) current.videoView).setOnCompletionListener(completionListener);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        PlayerControlListener rootListener = new PlayerControlListener(this, 0);
        ((ConstraintLayout) current.root).setOnClickListener(rootListener);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        PlayerControlListener closeListener = new PlayerControlListener(this, 1);
        ((ImageView) current.closeButton).setOnClickListener(closeListener);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        PlayerControlListener soundListener = new PlayerControlListener(this, 2);
        ((ImageView) current.soundButton).setOnClickListener(soundListener);
    }
}
