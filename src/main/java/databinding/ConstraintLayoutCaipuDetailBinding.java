package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * View binding of the recipe detail layout (activity_caipu_detail, CaiPuDetailActivity), as ViewBinding would
 * generate it: firstValue the top icon, secondValue the large image, thirdValue the content, fourthValue the name,
 * fifthValue the summary, sixthValue the scroll view. The constructor takes them in the order the activity looks
 * them up.
 */
public final class ConstraintLayoutCaipuDetailBinding {
    public final ConstraintLayout root;
    public final ImageView firstValue;
    public final ImageView secondValue;
    public final TextView thirdValue;
    public final TextView fourthValue;
    public final TextView fifthValue;
    public final NestedScrollView sixthValue;

    public ConstraintLayoutCaipuDetailBinding(ConstraintLayout root, ImageView firstValue, TextView thirdValue,
            ImageView secondValue, TextView fourthValue, TextView fifthValue, NestedScrollView sixthValue) {
        this.root = root;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
