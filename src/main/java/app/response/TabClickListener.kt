/*
 * Serves as the click listener for the main screen's tabs, with `mode` choosing which of the
 * activity's fragments to show. Each branch swaps that fragment into the fragment container and
 * then records it as the activity's current fragment.
 */
package app.response

import android.view.View
import app.databinding.MainBinding
import com.braroza.food.MainActivity

class TabClickListener(
    @JvmField val activity: MainActivity,
    @JvmField val binding: MainBinding,
    @JvmField val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val binding = this.binding
        when (mode) {
            0 -> {
                val id = binding.fragmentContainer.id
                activity.updateFragment(id, activity.caipuFragment)
                activity.setCurrentFragment(activity.caipuFragment)
            }
            1 -> {
                val id = binding.fragmentContainer.id
                activity.updateFragment(id, activity.shilingFragment)
                activity.setCurrentFragment(activity.shilingFragment)
            }
            2 -> {
                val id = binding.fragmentContainer.id
                activity.updateFragment(id, activity.xiaoxiFragment)
                activity.setCurrentFragment(activity.xiaoxiFragment)
            }
            3 -> {
                val id = binding.fragmentContainer.id
                activity.updateFragment(id, activity.ellatixFragment)
                activity.setCurrentFragment(activity.ellatixFragment)
            }
            else -> {
                // Any mode other than 0 to 3, including negative values, shows wodeFragment.
                val id = binding.fragmentContainer.id
                activity.updateFragment(id, activity.wodeFragment)
                activity.setCurrentFragment(activity.wodeFragment)
            }
        }
    }
}
