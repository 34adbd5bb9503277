/*
 * Replaces a range of text with one emoji glyph, drawn in its own typeface and scaled to the
 * height of the surrounding font. getSize reads the paint's font height, divides it by the glyph's
 * stored height to get scale, and keeps the scaled stored width in width. draw then uses that
 * width for any background fill and paints the glyph's two chars with the paint's typeface swapped
 * out and restored. Layout must call getSize before draw, since width and scale are filled only
 * there.
 */
package app.emoji;

import D1.j_2;
import D1.w_2;

import G3.q6;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {
    /**
     * Set once at construction; draw reads the typeface and char array through it, and getSize
     * reads the glyph's stored width and height.
     */
    public final w_2 rasterizer;
    /**
     * Scratch metrics refilled from the paint on every getSize call and copied into the caller's
     * fm, so they always reflect the last paint measured.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Created on the first draw that needs merged styles and reused after that; each use
     * overwrites it with set(paint), so no styling carries over between draws.
     */
    public TextPaint cachedPaint;
    /**
     * Holds -1 until getSize runs; draw uses it as the right edge of the background fill.
     */
    public short width;
    public float scale;

    public EmojiSpan(w_2 rasterizer) {
        this.width = (short)-1;
        this.scale = 1.0F;
        q6.e(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint;
        // This span is itself a CharacterStyle, so a result holding only this span means no other
        // styling applies and the incoming paint is used as-is when it is a TextPaint.
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned)text;
            CharacterStyle[] spans = (CharacterStyle[])spanned.getSpans(start, end, CharacterStyle.class);
            if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
                if (this.cachedPaint == null) {
                    this.cachedPaint = new TextPaint();
                }
                textPaint = this.cachedPaint;
                textPaint.set(paint);
                for(int i = 0; i < spans.length; ++i) {
                    spans[i].updateDrawState(textPaint);
                }
            } else if (paint instanceof TextPaint) {
                textPaint = (TextPaint)paint;
            } else {
                textPaint = null;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint)paint;
        } else {
            textPaint = null;
        }

        // The paint's style and color are saved and restored around the fill because drawPaint may
        // be the caller's own paint.
        if (textPaint != null && textPaint.bgColor != 0) {
            float right = (float)(x + (float)this.width);
            Paint.Style style2 = textPaint.getStyle();
            int color2 = textPaint.getColor();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, (float)top, right, (float)bottom, textPaint);
            textPaint.setStyle(style2);
            textPaint.setColor(color2);
        }

        // requires the shared instance to be present
        j_2.a().getClass();
        Paint drawPaint;
        if (textPaint == null) {
            drawPaint = paint;
        } else {
            drawPaint = textPaint;
        }

        w_2 rasterizer = this.rasterizer;
        B.e_2 metadataRepo = rasterizer.b;
        Typeface font = (Typeface)metadataRepo.H;
        Typeface prevFont = drawPaint.getTypeface();
        // The glyph's typeface is set only for this one drawText and then restored, again because
        // drawPaint may belong to the caller.
        drawPaint.setTypeface(font);
        // each emoji occupies two chars in the shared char array
        int charOffset = rasterizer.a * 2;
        canvas.drawText((char[]) metadataRepo.J, charOffset, 2, x, (float)y, drawPaint);
        drawPaint.setTypeface(prevFont);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt fmPaint = this.fontMetrics;
        paint.getFontMetricsInt(fmPaint);
        // Example: ascent -40 and descent 10 give requestedSize 50; a stored height of 100 then
        // gives scale 0.5, and a stored width of 120 gives width 60.
        float requestedSize = Math.abs(fmPaint.descent - fmPaint.ascent) * 1.0F;
        w_2 rasterizer = this.rasterizer;
        E1.c_2 metadata = rasterizer.b();
        int heightOffset = metadata.a(14);
        // A stored value is read as a short from the buffer only when its looked-up offset is
        // non-zero; otherwise 0 is used in its place.
        this.scale = requestedSize / (heightOffset != 0 ? ((ByteBuffer) metadata.d).getShort(heightOffset + metadata.a) : (short) 0);
        E1.c_2 metadata2 = rasterizer.b();
        int heightOffset2 = metadata2.a(14);
        if (heightOffset2 != 0) {
            ((ByteBuffer) metadata2.d).getShort(heightOffset2 + metadata2.a);
        }
        E1.c_2 metadata3 = rasterizer.b();
        int widthOffset = metadata3.a(12);
        // The cast truncates toward zero, so a scaled width of 60.7 becomes 60.
        this.width = (short)((int)((widthOffset != 0 ? ((ByteBuffer) metadata3.d).getShort(widthOffset + metadata3.a) : (short) 0) * this.scale));
        // Copying the paint's own metrics means the emoji leaves line height exactly as the
        // surrounding font would set it.
        if (fm != null) {
            fm.ascent = this.fontMetrics.ascent;
            fm.descent = this.fontMetrics.descent;
            fm.top = this.fontMetrics.top;
            fm.bottom = this.fontMetrics.bottom;
        }

        return this.width;
    }
}
