// Stand-in for the simple-tooltip widget library (com.github.xizzhu.simpletooltip), not served.
// A small working view: the tooltip's text on a rounded background, shown in a PopupWindow
// centred below (Gravity.BOTTOM) or above (Gravity.TOP) the anchor view. A tap on it or anywhere
// outside it dismisses it.
package com.github.xizzhu.simpletooltip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ToolTipView extends TextView {

    private final View anchor;
    private final int gravity;
    private final PopupWindow popupWindow;

    private ToolTipView(Context context, View anchor, ToolTip toolTip, int gravity) {
        super(context);
        this.anchor = anchor;
        this.gravity = gravity;
        setText(toolTip.text);
        setTextColor(toolTip.textColor);
        if (toolTip.textSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, toolTip.textSize);
        }
        setPadding(toolTip.paddingLeft, toolTip.paddingTop, toolTip.paddingRight, toolTip.paddingBottom);
        GradientDrawable background = new GradientDrawable();
        background.setColor(toolTip.backgroundColor);
        background.setCornerRadius(toolTip.cornerRadius);
        setBackground(background);
        popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        setOnClickListener(v -> popupWindow.dismiss());
    }

    public void show() {
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - getMeasuredWidth()) / 2;
        int y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                ? -(anchor.getHeight() + getMeasuredHeight()) : 0;
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private ToolTip toolTip;
        private int gravity = Gravity.BOTTOM;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder withToolTip(ToolTip toolTip) {
            this.toolTip = toolTip;
            return this;
        }

        public Builder withGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public ToolTipView build() {
            return new ToolTipView(context, anchor, toolTip, gravity);
        }
    }
}
