/*
 * Lets one TextWatcher class serve several screens. The type code selects the behaviour, and the
 * untyped `any` is cast to the owner expected for that code. beforeTextChanged never acts.
 * onTextChanged acts only for code 6, where it re-sets a SearchView's query. Most work runs in
 * afterTextChanged. Codes 0 to 4 re-evaluate buttons on their owner, code 5 fills search
 * suggestions, and any other code refreshes a TextInputLayout.
 */
package app.zendetro.listeners

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import app.callback.ImageLoader
import app.ui.handlers.ManagedUserFragment
import com.braroza.food.inside.Zendetro.TixianActivity
import com.braroza.food.management.fund.TaxPoolActivity
import com.braroza.food.management.settlement.SettleRecordActivity
import com.braroza.food.management.user.ManagedUserDetailActivity
import com.braroza.food.search.SearchActivity
import com.google.android.material.textfield.TextInputLayout

/**
 * `type` has to match the class of `any`. Each cast below throws if `any` is null or of another
 * class, and the cast happens on every keystroke.
 */
class MultiTextWatcher(val type: Int, val any: Any?) : TextWatcher {

    /**
     * These codes cover 0 to 6. A type outside this range skips all of onTextChanged and falls
     * into the TextInputLayout branch of afterTextChanged.
     */
    companion object {
        private const val DRAW_AMOUNT_INPUT = 0
        private const val NAME_SET_DIALOG = 1
        private const val BILL_SET_DIALOG = 2
        private const val PASSWORD_SET_FRAGMENT = 3
        private const val POSTPONE_PASSWORD_SET_FRAGMENT = 4
        private const val HISTORY_SEARCH = 5
        private const val ACCOUNT_NUMBER_INPUT_AFTER = 6
    }

    /**
     * Every branch is empty, so this callback has no effect for any type.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            DRAW_AMOUNT_INPUT -> {}
            NAME_SET_DIALOG -> {}
            BILL_SET_DIALOG -> {}
            PASSWORD_SET_FRAGMENT -> {}
            POSTPONE_PASSWORD_SET_FRAGMENT -> {}
            HISTORY_SEARCH -> {}
            ACCOUNT_NUMBER_INPUT_AFTER -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            DRAW_AMOUNT_INPUT -> {}
            NAME_SET_DIALOG -> {}
            BILL_SET_DIALOG -> {}
            PASSWORD_SET_FRAGMENT -> {}
            POSTPONE_PASSWORD_SET_FRAGMENT -> {}
            HISTORY_SEARCH -> {}
            ACCOUNT_NUMBER_INPUT_AFTER -> {
                // For code 6, `any` must be a SearchView.
                any as SearchView
                // SearchView's own query watcher (user query, submit, close and voice buttons) is
                // private in appcompat: setting the query text again runs it.
                any.setQuery(any.query, false)
                s.toString()
            }
            else -> {}
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            DRAW_AMOUNT_INPUT -> {
                any as TixianActivity
                any.refreshView()
            }
            NAME_SET_DIALOG -> {
                any as TaxPoolActivity
                TaxPoolActivity.refreshButtons(any)
            }
            BILL_SET_DIALOG -> {
                any as SettleRecordActivity
                any.updateButtons()
            }
            PASSWORD_SET_FRAGMENT -> {
                any as ManagedUserDetailActivity
                ManagedUserDetailActivity.updateButtonStates(any)
            }
            POSTPONE_PASSWORD_SET_FRAGMENT -> {
                any as ManagedUserFragment
                // The owner's binding must still be set when text changes, or the `!!` throws.
                val binding = any.binding!!
                // each button is enabled once its input field(s) hold text
                binding.firstButton.isEnabled = !ImageLoader.isTextEmpty(binding.nameInput, "getText(...)")
                binding.secondButton.isEnabled = !ImageLoader.isTextEmpty(binding.displayNameInput, "getText(...)")
                // Either end of the range is enough. For example, an empty start field with "5" in
                // the end field enables the third button.
                binding.thirdButton.isEnabled = !ImageLoader.isTextEmpty(binding.levelStartInput, "getText(...)") ||
                        !ImageLoader.isTextEmpty(binding.levelEndInput, "getText(...)")
                binding.fourthButton.isEnabled = !ImageLoader.isTextEmpty(binding.promotionStartInput, "getText(...)") ||
                        !ImageLoader.isTextEmpty(binding.promotionEndInput, "getText(...)")
            }
            HISTORY_SEARCH -> {
                any as SearchActivity
                // Trimming makes a blank entry such as "  " count as empty, so the suggestion
                // fragment is removed.
                val text = s.toString().trim()
                // Edits made while focusRequested is false leave the suggestion list and fragments
                // untouched.
                if (any.focusRequested) {
                    // Clearing the list first makes each lookup replace the earlier results
                    // instead of adding to them.
                    any.viewModel.items.clear()
                    if (text.isNotEmpty()) {
                        any.viewModel.items.addAll(any.keyWordDao.findKeyWord(text))
                        any.updateFragment((any.binding.fragmentContainer as FrameLayout).id,any.emptyState,check = false)
                    } else {
                        any.removeFragment((any.binding.fragmentContainer as FrameLayout).id)
                    }
                    // If the fragment's view does not exist yet, its adapter cannot be notified.
                    // In that case only the pendingRefresh flag is set.
                    if (any.emptyState.viewCreated) {
                        any.emptyState.keyWordAdapter.notifyDataSetChanged()
                    } else {
                        any.emptyState.pendingRefresh = true
                    }
                    Log.d(any.TAG,any.viewModel.items.toString())
                }
            }
            ACCOUNT_NUMBER_INPUT_AFTER -> {
            }
            else -> {
                // This branch is reached for every type code above 6 or below 0.
                any as TextInputLayout
                // TextInputLayout's own edit-text watcher is private in Material: its label,
                // counter and placeholder updates run through the public setters.
                any.refreshDrawableState()
                if (any.isCounterEnabled) {
                    // Reassigning the current value to itself makes the setter run again, which
                    // refreshes the counter.
                    any.counterMaxLength = any.counterMaxLength
                }
                if (any.placeholderText != null) {
                    any.placeholderText = any.placeholderText
                }
            }
        }
    }

}
