/*
 * Switches the inside screen's content to the fragment for a fixed tab index, then highlights that
 * tab. All branches place the fragment into the same container, which is the view held in
 * headerView.
 */
package app.inside.tabs

import android.view.View
import android.widget.FrameLayout
import app.databinding.NavigationBinding
import com.braroza.food.inside.InsideMainActivity

class InsideTabClickListener(val activity: InsideMainActivity, val layout: NavigationBinding,val tabIndex: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // Indices 0, 1 and 2 map to task, qianBao and message in that order. Every other index,
        // including negatives, falls to subFragment.
        when(tabIndex) {
            0 -> {
                activity.apply {
                    // headerView must be a FrameLayout or this cast throws. Its id tells
                    // updateFragment which container receives the fragment.
                    updateFragment((layout.headerView as FrameLayout).id,taskFragment)
                    // highlightTab receives the same fragment that was just placed, so the
                    // highlighted tab and the content stay in step.
                    highlightTab(taskFragment)
                }
            }
            1 -> {
                activity.apply {
                    updateFragment((layout.headerView as FrameLayout).id,qianBaoFragment)
                    highlightTab(qianBaoFragment)
                }
            }
            2 -> {
                activity.apply {
                    updateFragment((layout.headerView as FrameLayout).id,messageFragment)
                    highlightTab(messageFragment)
                }
            }
            else -> {
                activity.apply {
                    updateFragment((layout.headerView as FrameLayout).id,subFragment)
                    highlightTab(subFragment)
                }
            }
        }
    }

}
