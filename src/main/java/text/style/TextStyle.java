package text.style;

/**
 * Implemented by ColorStyle and by the shared UnspecifiedStyle.INSTANCE.
 */
public interface TextStyle {
    /**
     * 获取当前样式的颜色
     *
     * @return 颜色值
     */
    long getColor();

    /**
     * 获取当前样式的透明度
     *
     * @return 透明度
     */
    float getAlpha();
}
