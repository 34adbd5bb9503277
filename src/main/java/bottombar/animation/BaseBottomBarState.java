package bottombar.animation;

import com.google.android.material.shape.EdgeTreatment;

/**
 * Declares no members of its own. It only joins EdgeTreatment with Cloneable.
 */
public abstract class BaseBottomBarState extends EdgeTreatment implements Cloneable {
}
