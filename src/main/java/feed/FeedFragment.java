package feed;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A list screen whose pull-to-refresh only stops the spinner (CallbackDispatcher's default refresh kind). */
public class FeedFragment extends Fragment {
    public SwipeRefreshLayout refreshLayout;
}
