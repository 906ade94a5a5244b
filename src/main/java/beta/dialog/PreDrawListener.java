package beta.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Gives an upgrade dialog button its background once its size is known: a light rounded shape
 * that darkens while pressed. Type 1 dialogs get fully rounded ends, others small corners. It
 * runs on the first pre-draw and then removes itself.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final int dialogType;
    public final View view;
    public final int style;

    public PreDrawListener(int kind, int dialogType, View view, int style) {
        this.kind = kind;
        this.dialogType = dialogType;
        this.view = view;
        this.style = style;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        float radius = dialogType == 1 ? view.getHeight() / 2f : view.getResources().getDisplayMetrics().density * 4;
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, shape(Color.parseColor("#D6D6D6"), radius));
        background.addState(new int[0], shape(Color.parseColor("#F2F2F2"), radius));
        view.setBackground(background);
        return true;
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
