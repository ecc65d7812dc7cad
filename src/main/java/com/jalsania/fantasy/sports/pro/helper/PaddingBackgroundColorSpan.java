/*
 * getSize reserves the text width plus padding on both sides within the line. draw fills that
 * width from the line's top to its bottom, then draws the text shifted right by one padding.
 */
package com.jalsania.fantasy.sports.pro.helper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws the spanned text in its own colour on a background box that reaches the given padding
 * beyond the text on each side.
 */
public class PaddingBackgroundColorSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int padding;
    private final int textColor;

    public PaddingBackgroundColorSpan(int backgroundColor, int padding, int textColor) {
        this.backgroundColor = backgroundColor;
        this.padding = padding;
        this.textColor = textColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Rounded text width plus both paddings: 40.4 px of text with padding 6 reserves 40 + 12 =
        // 52 px.
        return Math.round(paint.measureText(text, start, end)) + 2 * padding;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float width = paint.measureText(text, start, end);
        int color = paint.getColor();
        paint.setColor(backgroundColor);
        // The box covers the whole line height, from top to bottom, not just the glyphs.
        canvas.drawRect(new RectF(x, top, x + width + 2 * padding, bottom), paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        // The paint is shared with the rest of the line, so its colour is put back.
        paint.setColor(color);
    }
}
