package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braroza.food.dataandtool.CalendarView;

/**
 * View binding of the local check-in screen (layout activity_qian_dao), as ViewBinding would generate it.
 * QianDaoActivity builds it field by field after its own view lookups.
 */
public final class ActivityQianDaoBinding {
    public CalendarView calendar;
    public TextView dateText;
    public TextView actionText;
    public ConstraintLayout loggedOutLayout;
    public ConstraintLayout loggedInLayout;
    public ImageView checkInButton;
    public TextView statusText;
}
