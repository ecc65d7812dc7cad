// Stand-in for the simple-tooltip widget library (com.github.xizzhu.simpletooltip), not served.
// What a tooltip says and how it looks; ToolTipView shows it.
package com.github.xizzhu.simpletooltip;

import android.graphics.Color;

public class ToolTip {

    final CharSequence text;
    final int textColor;
    final int textSize;
    final int backgroundColor;
    final int paddingLeft, paddingTop, paddingRight, paddingBottom;
    final int cornerRadius;

    private ToolTip(Builder builder) {
        text = builder.text;
        textColor = builder.textColor;
        textSize = builder.textSize;
        backgroundColor = builder.backgroundColor;
        paddingLeft = builder.paddingLeft;
        paddingTop = builder.paddingTop;
        paddingRight = builder.paddingRight;
        paddingBottom = builder.paddingBottom;
        cornerRadius = builder.cornerRadius;
    }

    public static class Builder {
        private CharSequence text;
        private int textColor = Color.WHITE;
        private int textSize;
        private int backgroundColor = Color.DKGRAY;
        private int paddingLeft, paddingTop, paddingRight, paddingBottom;
        private int cornerRadius;

        public Builder withText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withTextColor(int color) {
            textColor = color;
            return this;
        }

        // in pixels
        public Builder withTextSize(int size) {
            textSize = size;
            return this;
        }

        public Builder withBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder withPadding(int left, int top, int right, int bottom) {
            paddingLeft = left;
            paddingTop = top;
            paddingRight = right;
            paddingBottom = bottom;
            return this;
        }

        public Builder withCornerRadius(int radius) {
            cornerRadius = radius;
            return this;
        }

        public ToolTip build() {
            return new ToolTip(this);
        }
    }
}
