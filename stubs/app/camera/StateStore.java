/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package camera;

import java.util.HashMap;

/** The observable camera state with its observers (LiveDataObservable). */
public class StateStore {
    public final HashMap<Object, Object> observers = new HashMap<>();
    /** The live data the observers' wrappers observe (app.dispatch.DispatchRunnable kind 2 removes one on the main thread). */
    public final androidx.lifecycle.MutableLiveData<Object> liveData = new androidx.lifecycle.MutableLiveData<>();
}
