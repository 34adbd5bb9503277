/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package capture;

/** Told of the transformation of a surface request, or that it was provided. */
public class RequestListener {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public RequestListener(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** The provided surface is no longer used: no camera runs here, so there is nothing to release. */
    public void onSurfaceNotInUse() {
    }
}
