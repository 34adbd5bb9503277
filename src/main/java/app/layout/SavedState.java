/*
 * Carries a custom view's selected position, two scroll offsets and two counts through state
 * saving and restoring. writeToParcel writes the parent's saved state and then five ints. The
 * Parcel constructor reads the parent state first and then the five ints in the same order.
 */
package app.layout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import app.savedstate.StateCreator;

/**
 * 自定义 View 状态管理类
 */
public final class SavedState extends AbsSavedState {

    // ==================================================================================== //
    // 成员字段
    // ==================================================================================== //

    public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(1);
    public int selectedPosition = 0;
    public int scrollX;
    public int scrollY;

    public int visibleCount;
    public int pageCount;

    // ==================================================================================== //
    // 初始化
    // ==================================================================================== //

    public SavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * 构造方法，从Parcel对象中读取保存的状态。
     *
     * @param in          要读取数据的Parcel对象。
     * @param classLoader 类加载器，用于加载对象类。
     */
    public SavedState(Parcel in, ClassLoader classLoader) {
        super(in, classLoader);
        // These reads must follow writeToParcel's order exactly, because Parcel values are
        // positional and untyped; swapping two of them, such as scrollX and scrollY, would
        // silently exchange their values.
        selectedPosition = in.readInt();
        scrollX = in.readInt();
        scrollY = in.readInt();
        visibleCount = in.readInt();
        pageCount = in.readInt();
    }

    // ==================================================================================== //
    // 传递参数
    // ==================================================================================== //

    /**
     * 将父类状态和本对象的成员变量写入到Parcel对象中。
     *
     * @param out   要写入数据的Parcel对象。
     * @param flags 对象的写入标志。
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The parent state goes first because the Parcel constructor's super call consumes it
        // before the ints are read.
        super.writeToParcel(out, flags);
        out.writeInt(selectedPosition);
        out.writeInt(scrollX);
        out.writeInt(scrollY);
        out.writeInt(visibleCount);
        out.writeInt(pageCount);
    }

}
