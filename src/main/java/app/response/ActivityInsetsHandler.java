/*
 * One object serves three unrelated Android callbacks, and the mode field steers only the
 * window-insets one. As an insets listener it replaces the view's padding with the system bar
 * insets and returns the insets untouched. Each mode first reads a static field of one activity
 * class, but every branch pads the same way. As a corner-size operator it turns absolute corner
 * sizes into clamped ones and leaves other kinds alone. As a camera surface provider it answers
 * each request with a fresh Surface over a SurfaceTexture sized to the requested resolution.
 */
package app.response;

import util.CameraExecutors;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import com.braroza.food.MainActivity;
import com.braroza.food.ReadWebActivity;
import com.braroza.food.friends.AddFriendActivity;
import com.braroza.food.friends.FriendDetailActivity;
import com.braroza.food.friends.FriendImageActivity;
import com.braroza.food.friends.FriendsActivity;
import com.braroza.food.hongbao.HongBaoActivity;
import com.braroza.food.inside.InsideMainActivity;
import com.braroza.food.inside.Zendetro.DrawDetailActivity;
import com.braroza.food.inside.Zendetro.TixianActivity;
import com.braroza.food.inside.Zendetro.ZendetroActivity;
import com.braroza.food.inside.adcard.AdCardActivity;
import com.braroza.food.inside.adcard.GiftQRCodeActivity;
import com.braroza.food.inside.adcard.PublicAdCardActivity;
import com.braroza.food.ellatix.EllaTixActivity;
import com.braroza.food.management.ManagementActivity;
import com.braroza.food.management.fund.FundPoolActivity;
import com.braroza.food.management.fund.TaxPoolActivity;
import com.braroza.food.management.fund.WaitDrawActivity;
import com.braroza.food.management.report.DailyReportActivity;
import com.braroza.food.management.settlement.SettleActivity;
import com.braroza.food.management.settlement.SettleRecordActivity;
import com.braroza.food.management.user.ManagedUserDetailActivity;
import com.braroza.food.qiandao.QianDaoActivity;
import com.braroza.food.search.SearchActivity;
import com.braroza.food.wode.AboutActivity;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import app.settlement.SettleCompanion;

import app.fund.FundPoolCompanion;

import companions.TaxPoolCompanion;


import androidx.core.graphics.Insets;

import app.surface.SurfaceReleaseCallback;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import camera.SurfaceRequest;
import camera.SurfaceProvider;

public final class ActivityInsetsHandler implements OnApplyWindowInsetsListener, SurfaceProvider, ShapeAppearanceModel.CornerSizeUnaryOperator {
    /**
     * Fixed at construction and read only by onApplyWindowInsets. Modes without a case of their
     * own (2, 15, 26, 27, and anything below 0 or above 28) take the default branch.
     */
    public final  int mode;

    public ActivityInsetsHandler(int mode) {
        this.mode = mode;
    }

    /**
     * ShapeAppearanceModel applies this operator to each corner when it transforms its corner
     * sizes, so all four corners are handled independently.
     */
    @Override
    public CornerSize apply(CornerSize insets) {
        // Only absolute sizes change; relative and other CornerSize kinds come back as the same
        // object.
        if (insets instanceof AbsoluteCornerSize) {
            AbsoluteCornerSize absoluteCorner = (AbsoluteCornerSize) insets;
            // The wrapper keeps the same pixel value, and ClampedCornerSize then caps it at half
            // the shorter side of the bounds; for example, 40px on 60x200 bounds draws as 30px.
            return new ClampedCornerSize(absoluteCorner.getCornerSize());
        }
        return insets;
    }

    /**
     * Runs whenever insets are dispatched to v, such as after a rotation, so the padding follows
     * the current bars instead of being set once.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat ins) {
        // Each case reads a static field of its activity, then pads the view by the system bar insets.
        switch (this.mode) {
            // Case labels match by value, not by position. The branches differ only in the static
            // field they read, so the padding is the same for every mode.
            case 0: {
                int unused = MainActivity.DEFAULT_VALUE;
                // Mask 7 combines statusBars (1), navigationBars (2) and captionBar (4), the same
                // set as WindowInsetsCompat.Type.systemBars().
                Insets bars = ins.getInsets(7);
                // setPadding replaces all four sides, so any padding set in layout XML is lost.
                // For example, a 63px status bar with a 126px navigation bar gives left 0, top 63,
                // right 0, bottom 126.
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                // The insets are returned unconsumed, so children and later listeners still see
                // the full system bar insets.
                return ins;
            }
            case 1: {
                int unused = ReadWebActivity.DEFAULT;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 3: {
                int unused = AddFriendActivity.INITIAL_VALUE;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 4: {
                int unused = FriendDetailActivity.DEFAULT_VALUE;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 5: {
                int unused = FriendImageActivity.INITIAL_VALUE;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 6: {
                int unused = FriendsActivity.INITIAL_VALUE;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 7: {
                int unused = HongBaoActivity.DEFAULT_INDEX;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 8: {
                int unused = InsideMainActivity.DEFAULT_INDEX;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 9: {
                int unused = DrawDetailActivity.DEFAULT_INDEX;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 10: {
                int unused = TixianActivity.NONE;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 11: {
                int unused = ZendetroActivity.FIRST_INDEX;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 12: {
                int unused = AdCardActivity.ZERO;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 13: {
                int unused = GiftQRCodeActivity.ZERO;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 14: {
                int unused = PublicAdCardActivity.ZERO;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            // Its position in the middle of the switch does not change matching; every case label
            // is still tried first.
            default: {
                int unused = AboutActivity.DEFAULT_FLAG;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 16: {
                int unused = EllaTixActivity.DEFAULT_VALUE;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 17: {
                int unused = ManagementActivity.START_TAB;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 18: {
                FundPoolCompanion unused = FundPoolActivity.DELEGATE_HELPER;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 19: {
                TaxPoolCompanion unused = TaxPoolActivity.cache;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 20: {
                WaitDrawActivity.Companion unused = WaitDrawActivity.Companion;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 21: {
                int unused = DailyReportActivity.DEFAULT_INDEX;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 22: {
                SettleCompanion unused = SettleActivity.dispatcher;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 23: {
                FundPoolCompanion unused = SettleRecordActivity.Companion;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 24: {
                TaxPoolCompanion unused = ManagedUserDetailActivity.requestLimiter;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 25: {
                int unused = QianDaoActivity.DEFAULT_FLAG;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
            case 28: {
                int unused = SearchActivity.DEFAULT_MODE;
                Insets bars = ins.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return ins;
            }
        }
    }

    /**
     * A new SurfaceTexture and Surface are made for every request and nothing is kept in this
     * object, so each request owns its own pair.
     */
    @Override
    public final void onSurfaceRequested(SurfaceRequest request) {
        // Texture name 0 goes to the constructor; within this method the texture is only sized,
        // detached from GL and wrapped.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // Sets the default buffer size that producers get to the requested resolution; for
        // example, a 1280x720 request.resolution gives 1280x720 buffers.
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The release callback receives both the Surface and the SurfaceTexture, with 0 as its
        // second argument, and is passed along with the executor from
        // CameraExecutors.directExecutor().
        request.provideSurface(surface, CameraExecutors.directExecutor(), new SurfaceReleaseCallback(surface, 0, surfaceTexture));
    }

}
