/*
 * Custom view that moves a scan-line drawable down itself at a fixed pixels-per-second speed,
 * whatever the frame rate. Each onDraw measures the time since the last draw, moves the line,
 * wraps it back once it passes the bottom, and draws it inset from both sides. It then calls
 * invalidate, so drawing repeats continuously.
 */
package com.braroza.food.dataandtool;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.braroza.food.R;

@SuppressLint("UseCompatLoadingForDrawables")
public final class ScanningLineView extends View {
    public static final int $stable = 8;
    private Drawable scanLine;
    /**
     * Vertical position of the line's top edge, in pixels from the view's top.
     */
    private float scanLinePosition = 200.0F; // 初始位置
    private final float targetSpeedPerSecond = 480.0F; // 目标速度：每秒移动480像素
    private long lastDrawTime = 0; // 上次绘制时间

    public ScanningLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        scanLine = context.getDrawable(R.drawable.scanning_line_texture);
    }

    // 将 dp 转换为像素值
    private final float dpToPixel(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        
        // 获取当前时间
        long currentTime = System.currentTimeMillis();
        
        // 计算时间差（秒）
        float deltaTime = (lastDrawTime == 0) ? 0 : (currentTime - lastDrawTime) / 1000.0f;
        lastDrawTime = currentTime;
        
        // 根据时间差计算移动距离
        float movementDistance = targetSpeedPerSecond * deltaTime;
        
        this.scanLinePosition += movementDistance; // 更新动画线的位置
        // The reset goes to 200 px, not 0, so the line sweeps from 200 to the bottom; in a view
        // shorter than 200 px it is reset every frame and stays at 200.
        if (this.scanLinePosition > getHeight()) {
            this.scanLinePosition = 200.0F; // 如果超出视图高度，则重置位置
        }

        // The drawable is 5 dp tall and spans the width minus 15 dp on each side, with each edge
        // rounded separately.
        if (scanLine != null) {
            // 设置动画线Drawable的边界
            this.scanLine.setBounds(
                    MathKt.roundToInt(dpToPixel(15.0f)),
                    MathKt.roundToInt(scanLinePosition),
                    getWidth() - MathKt.roundToInt(dpToPixel(15.0f)),
                    MathKt.roundToInt(scanLinePosition + dpToPixel(5.0f))
            );
            this.scanLine.draw(canvas); // 绘制动画线
        }
        // 触发下一次重绘以创建动画效果
        invalidate();
    }

}
