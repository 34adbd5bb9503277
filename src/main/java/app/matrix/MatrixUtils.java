/*
 * Geometry helpers. One builds a matrix that maps one rectangle onto another through a normalized
 * square, applying rotation and mirroring on the way. The others check for quarter turns, compare
 * aspect ratios with a one-pixel tolerance and swap a size's sides under rotation. rotateSize
 * folds the angle into 0 to 359 before asking isQuarterTurn.
 */
package app.matrix;

import androidx.core.util.Preconditions;

import app.layout2.DurationFormatter;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Size;

public abstract class MatrixUtils {

    /**
     * This square is centered on the origin, so postRotate without a pivot turns about the middle
     * of the mapped rectangle.
     */
    public static final RectF IDENTITY_RECT = new RectF(-1.0F, -1.0F, 1.0F, 1.0F);

    /**
     * 计算变换矩阵
     *
     * @param currentRect          当前视图的矩形区域
     * @param newRect              目标视图的矩形区域
     * @param currentImageRotation 当前图像的旋转角度
     * @param anInt                是否水平镜像
     * @return 计算得到的变换矩阵
     */
    public static Matrix computeMatrix(RectF currentRect, RectF newRect, int currentImageRotation, boolean anInt) {
        // 初始化当前矩阵，并根据当前图像旋转设置矩阵
        Matrix matrix = new Matrix();
        matrix.setRectToRect(currentRect, IDENTITY_RECT, Matrix.ScaleToFit.FILL);
        matrix.postRotate(currentImageRotation);
        if (anInt) {
            matrix.postScale(-1.0f, 1.0f);
        }
        // 初始化新矩阵，将标准矩形映射到目标矩形
        Matrix newMatrix = new Matrix();
        newMatrix.setRectToRect(IDENTITY_RECT, newRect, Matrix.ScaleToFit.FILL);
        // 将新矩阵与当前矩阵合并
        matrix.postConcat(newMatrix);
        return matrix;
    }

    /**
     * 判断给定的角度是否为四分之一旋转（90度或270度）
     *
     * @param degrees 角度，必须是0, 90, 180, 270中的一个
     * @return 如果角度为90度或270度则返回true，否则返回false
     */
    public static boolean isQuarterTurn(int degrees) {
        switch (degrees) {
            case 0:
            case 180:
                return false;
            case 90:
            case 270:
                return true;
            default:
                throw new IllegalArgumentException(DurationFormatter.concat(degrees, "Invalid rotation degrees: "));
        }
    }

    /**
     * 判断两个矩形是否在给定的宽高比误差范围内
     *
     * @param size  起始矩形的尺寸
     * @param zero  布尔值，决定误差范围的计算方式（true表示严格匹配，false表示放宽匹配）
     * @param size2 需要比较的矩形的尺寸
     * @return 如果两个矩形的宽高比在允许的误差范围内，返回true；否则返回false
     */
    public static boolean aspectRatioFits(Size size, boolean zero, Size size2) {
        // 计算起始矩形的宽高比
        float topRatio, bottomRatio;
        if (zero) {
            topRatio = bottomRatio = (float) size.getWidth() / size.getHeight();
        } else {
            // 增加宽度和减少高度来调整误差范围
            topRatio = (size.getWidth() + 1.0F) / (size.getHeight() - 1.0F);
            bottomRatio = (size.getWidth() - 1.0F) / (size.getHeight() + 1.0F);
        }
        // 计算需要比较的矩形的宽高比，同样调整误差范围
        float newTopRatio = (size2.getWidth() + 1.0F) / (size2.getHeight() - 1.0F);
        float newBottomRatio = (size2.getWidth() - 1.0F) / (size2.getHeight() + 1.0F);
        // Returns true when the two ratio ranges overlap; 1280x720 spans 1.7739 to 1.7816, which
        // overlaps the 1920x1080 range, so it fits.
        return topRatio >= newBottomRatio && newTopRatio >= bottomRatio;
    }

    /**
     * 根据给定的角度旋转矩形
     *
     * @param size          要旋转的矩形尺寸
     * @param rotateDegress 旋转的角度
     * @return 旋转后的矩形尺寸
     */
    public static Size rotateSize(Size size, int rotateDegress) {
        Preconditions.checkArgument(rotateDegress % 90 == 0, "Invalid rotation degrees: " + rotateDegress);
        // Java % keeps the sign, so -90 passes the check above and folds to 270 here, which swaps
        // width and height; 450 folds to 90.
        if (isQuarterTurn((rotateDegress % 360 + 360) % 360)) {
            return new Size(size.getHeight(), size.getWidth());
        } else {
            return size;
        }
    }

}
