package bottombar.animation;

import support.SettleCompanion;

/**
 * Declares no members of its own. It only joins SettleCompanion with Cloneable.
 */
public abstract class BaseBottomBarState extends SettleCompanion implements Cloneable {
}
