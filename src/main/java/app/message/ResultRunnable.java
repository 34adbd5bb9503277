/*
 * Applies a finished message request's status code to InsideMessageFragment's list and views. For
 * 200, when success is false, it refreshes the whole list and toggles the empty text. When success
 * is true, it announces callback.element new rows at the top and scrolls there. Known error codes
 * show a toast or log a line, and others show a generic toast. Every path ends by stopping the
 * swipe-refresh indicator.
 */
package app.message;

import app.databinding.MessageFragmentBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.util.Log;
import android.widget.Toast;

public final class ResultRunnable implements Runnable {
    public final Ref.IntRef callback;
    public final int code;
    public final InsideMessageFragment fragment;
    public final boolean success;

    /**
     * The IntRef is read only when run executes, so a count written into it after construction is
     * still the one used.
     */
    public ResultRunnable(int i, boolean z, InsideMessageFragment insideMessageFragment, Ref.IntRef intRef) {
        this.code = i;
        this.success = z;
        this.fragment = insideMessageFragment;
        this.callback = intRef;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.code;
        InsideMessageFragment insideMessageFragment = this.fragment;
        switch (i) {
            case 200:
                if (!this.success) {
                    // The empty text is VISIBLE (0) when the list has no messages and INVISIBLE
                    // (4) otherwise.
                    if (insideMessageFragment.messages.isEmpty()) {
                        MessageFragmentBinding binding = insideMessageFragment.binding;
                        // binding must still be set when this runs; once it is null, checkNotNull
                        // throws.
                        Intrinsics.checkNotNull(binding);
                        binding.emptyText.setVisibility(0);
                    } else {
                        MessageFragmentBinding binding2 = insideMessageFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.emptyText.setVisibility(4);
                    }
                    insideMessageFragment.adapter.notifyDataSetChanged();
                    break;
                } else {
                    // The new messages must already sit at indices 0 to element-1 of the list. For
                    // example, element 3 inserts positions 0, 1 and 2, and the view then scrolls
                    // to the top.
                    insideMessageFragment.adapter.notifyItemRangeInserted(0, this.callback.element);
                    MessageFragmentBinding binding3 = insideMessageFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.recyclerView.scrollToPosition(0);
                    break;
                }
            case 401:
                Toast.makeText(insideMessageFragment.requireContext(), "账号信息错误，请重新登录", 0).show();
                break;
            case 404:
                Log.d(insideMessageFragment.logTag, "找不到接口");
                break;
            case 500:
                Toast.makeText(insideMessageFragment.requireContext(), "服务器异常", 0).show();
                break;
            case 501:
                Toast.makeText(insideMessageFragment.requireContext(), "系统维护时间，请明日再试", 0).show();
                break;
            default:
                Toast.makeText(insideMessageFragment.requireContext(), "服务器发生未知错误", 0).show();
                break;
        }
        // This runs after every case, including the error ones, so the refresh spinner always
        // stops.
        MessageFragmentBinding binding4 = insideMessageFragment.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.swipeRefresh.setRefreshing(false);
    }
}
