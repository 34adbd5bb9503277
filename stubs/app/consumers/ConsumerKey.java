/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package consumers;

import android.graphics.Rect;

/** What an output surface of a node is: format, crop, rotation and mirroring. */
public class ConsumerKey {
    public int format;
    public Rect cropRect;
    public int rotation;
    public boolean mirroring;
}
