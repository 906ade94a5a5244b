/*
 * Builds a modal update dialog entirely in code: a full-screen translucent mask that centres a
 * white card holding a title, a divider, a scrollable body and a bottom button row. dialogType 2
 * switches to rounded corners and a circular close button, drawn into bitmaps and pinned to the
 * card's top-right corner. Both buttons start hidden, and DialogUpdater later sets their text,
 * listeners and visibility. dismissDialog fades the view out, and DismissAnimationListener then
 * finishes the host activity. onDestroyView clears the view fields, so later updates and
 * dismissals see null and take their early paths.
 */
package beta.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.tasks.TaskRunnable;
import ui.DialogTheme;
import ui.DisplayUtils;
import ui.TouchBackgroundListener;

public  abstract class BetaDialogFragment extends BaseDialogFragment2 {

    // 为2时显示带圆形关闭按钮的样式
    public int dialogType;
    public TextView titleView;//标题TextView,弹框头部,在dialoglayout内部
    public TextView confirmButton;//确认按钮
    public TextView cancelButton;//取消按钮
    public LinearLayout bodyLayout;//内容容器,在scrollView里面,scrollView在dialogLayout里面
    public FragmentActivity hostActivity;
    /**
     * Null before onCreateView and after onDestroyView; dismissDialog relies on that to skip the
     * fade.
     */
    public View rootView;//整个最外部的部件,屏幕铺满
    public FrameLayout contentFrame;
    public LinearLayout dialogLayout;
    public DialogTheme theme;

    /**
     * Fades the dialog out and then finishes the host activity, or finishes it at once when no
     * view exists. That finish runs under this instance's lock, the same monitor
     * BaseDialogFragment2 uses for its active flag.
     */
    public final void dismissDialog() {
        if (rootView == null) {
            synchronized (this) {
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
            return;
        }
        // A 200 ms fade from opaque to transparent; the activity finishes only when
        // DismissAnimationListener sees it end.
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(200);
        com.bumptech.glide.CommonHelpers.b(new TaskRunnable(20,this,animation));
        animation.setAnimationListener(new DismissAnimationListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = getActivity();
        theme = DialogTheme.DEFAULT;
        // 背景蒙层
        rootView = new RelativeLayout(hostActivity);
        ((RelativeLayout)rootView).setGravity(Gravity.CENTER);
        // Alpha 100 of 255, about 39% black, dims what lies behind the dialog.
        rootView.setBackgroundColor(Color.argb(100, 0, 0, 0));

        contentFrame = new FrameLayout(hostActivity);
        // In the layout params below, -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
        ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(-2, -2);
        contentFrame.setLayoutParams(contentParams);

        // 设置白色背景
        dialogLayout = new LinearLayout(hostActivity);
        dialogLayout.setBackgroundColor(Color.WHITE);
        // This one params object is shared by the card and the title, and by the button row until
        // that row gets its own frame params.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        dialogLayout.setGravity(Gravity.CENTER);
        dialogLayout.setLayoutParams(layoutParams);
        // Keeps the card at least 280 dp wide even when its content is narrow.
        dialogLayout.setMinimumWidth(DisplayUtils.dpToPx(hostActivity, 280));
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        if (dialogType == 2) {
            // 圆角设置
            float radius = DisplayUtils.dpToPx(hostActivity, 6);
            // Eight values give an x and a y radius for each of the four corners, all 6 dp.
            float[] outerRadius = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
            // With no inset the drawable is a solid rounded rectangle, and it replaces the plain
            // white background set above.
            RoundRectShape roundRectShape = new RoundRectShape(outerRadius, null, null);
            ShapeDrawable drawable = new ShapeDrawable(roundRectShape);
            drawable.getPaint().setColor(Color.WHITE);
            drawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            dialogLayout.setBackgroundDrawable(drawable);
        }

        // 标题
        titleView = new TextView(hostActivity);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setSingleLine();
        titleView.setTextColor(Color.parseColor("#273238"));
        titleView.setTextSize(18);
        titleView.setLayoutParams(layoutParams);
        titleView.setOnClickListener(null);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        int padding = DisplayUtils.dpToPx(hostActivity, 16);
        titleView.setPadding(padding, 0, padding, 0);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setHeight(DisplayUtils.dpToPx(hostActivity, 42));
        titleView.setTag("beta_title");

        //标题与详情分隔线
        TextView dividerLine = new TextView(hostActivity);
        dividerLine.setBackgroundColor(Color.LTGRAY);
        // The height is 1 raw pixel, not dp, so the line stays one pixel thick at any density.
        dividerLine.setHeight(1);

        // 详情
        ScrollView scrollView = new ScrollView(hostActivity);
        LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(-1, -2);
        // The 52 dp bottom margin leaves room for the button row, which sits not inside the card
        // but over the bottom of contentFrame.
        scrollViewParams.setMargins(0, 0, 0, DisplayUtils.dpToPx(hostActivity, 52));
        scrollView.setLayoutParams(scrollViewParams);
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);

        bodyLayout = new LinearLayout(hostActivity);
        LinearLayout.LayoutParams bodyLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        bodyLayout.setLayoutParams(bodyLayoutParams);
        bodyLayout.setOrientation(LinearLayout.VERTICAL);
        bodyLayout.setPadding(padding, DisplayUtils.dpToPx(hostActivity, 10), padding, 0);

        //底部按钮
        LinearLayout buttonLayout = new LinearLayout(hostActivity);
        buttonLayout.setLayoutParams(layoutParams);
        buttonLayout.setGravity(Gravity.CENTER);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        // With padding at 16 dp, the row's 8 dp side padding plus each button's 8 dp margin puts
        // the outer button edges 16 dp in, matching the title's side padding.
        int halfPadding = padding / 2;
        buttonLayout.setPadding(halfPadding, padding, halfPadding, padding);

        // These frame params with bottom gravity are needed because the row is added to
        // contentFrame, a FrameLayout, where it overlaps the card's bottom margin.
        FrameLayout.LayoutParams buttonLayoutParams = new FrameLayout.LayoutParams(-1, -2);
        buttonLayoutParams.gravity = Gravity.BOTTOM;
        buttonLayout.setLayoutParams(buttonLayoutParams);

        // Zero width with weight 1 splits the row evenly between the visible buttons; a GONE
        // cancel button leaves confirm the full width.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, -2, 1);
        buttonParams.setMargins(halfPadding, 0, halfPadding, 0);

        cancelButton = new TextView(hostActivity);
        cancelButton.setSingleLine();
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setTag("beta_cancel_button");
        new RelativeLayout.LayoutParams(-2, -2);
        // At 30 dp this is the close button's width and height, and the base for the padding that
        // makes room for it.
        int width = DisplayUtils.dpToPx(hostActivity, 30);
        if (dialogType == 2) {
            FrameLayout.LayoutParams cancelButtonFrameParams = new FrameLayout.LayoutParams(width, width);
            cancelButtonFrameParams.gravity = Gravity.TOP|Gravity.RIGHT;
            cancelButton.setLayoutParams(cancelButtonFrameParams);
            // setTextSize takes sp but width is in pixels, so the size grows with density: at
            // density 3, 30 dp is 90 px, giving 27 sp.
            cancelButton.setTextSize((float)(width * 0.3));
        } else {
            cancelButton.setLayoutParams(buttonParams);
            cancelButton.setTextSize(16);
            cancelButton.setTextColor(Color.parseColor("#757575"));
            cancelButton.setPadding(DisplayUtils.dpToPx(hostActivity, 10),
                    DisplayUtils.dpToPx(hostActivity, 5), DisplayUtils.dpToPx(hostActivity, 10),
                    DisplayUtils.dpToPx(hostActivity, 5));
        }

        confirmButton = new TextView(hostActivity);
        confirmButton.setLayoutParams(buttonParams);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setTextSize(16);
        confirmButton.setTextColor(Color.parseColor("#273238"));
        confirmButton.setSingleLine();
        confirmButton.setPadding(
                DisplayUtils.dpToPx(hostActivity, 10), DisplayUtils.dpToPx(hostActivity, 5),
                DisplayUtils.dpToPx(hostActivity, 10), DisplayUtils.dpToPx(hostActivity, 5));
        confirmButton.setTypeface(null, Typeface.BOLD);
        confirmButton.setTag("beta_confirm_button");

        // A 40 dp inset of the card from the screen edges, used only by the plain layout.
        int padding3 = DisplayUtils.dpToPx(hostActivity, 40);
        scrollView.addView(bodyLayout);
        if (dialogType == 2) {
            FrameLayout frameLayout = new FrameLayout(hostActivity);
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            // Insets the card by about half the close button so the circle straddles its corner.
            // With width 90 px the padding is 45 left, 40 top, 40 right and 45 bottom, so the
            // circle's centre, 45 px in from the top and right, sits 5 px inside the card's
            // corner.
            contentFrame.setPadding(width / 2, width / 2 - 5, width / 2 - 5, width / 2);
            frameLayout.addView(contentFrame);
            frameLayout.addView(cancelButton);
            ((RelativeLayout)rootView).addView(frameLayout);
        } else {
            rootView.setPadding(padding3, padding3, padding3, padding3);
            ((RelativeLayout)rootView).addView(contentFrame);
            // Adding cancel before confirm puts cancel on the left.
            buttonLayout.addView(cancelButton);
        }
        dialogLayout.addView(titleView);
        dialogLayout.addView(dividerLine);
        dialogLayout.addView(scrollView);
        // contentFrame takes the card first and the button row after, so the row draws over the
        // card's bottom.
        contentFrame.addView(dialogLayout);
        buttonLayout.addView(confirmButton);
        contentFrame.addView(buttonLayout);

        if (dialogType == 2) {
            // 绘制圆形关闭按钮的普通和按下两种背景
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            // Draws two width-by-width bitmaps: a light gray circle with a gray cross, and the
            // same with the colours swapped.
            Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            int half = width / 2;
            Canvas canvas = new Canvas(bitmap);
            paint.setColor(Color.LTGRAY);
            canvas.drawCircle(half, half, half, paint);
            // Rotating 45° about the centre turns the horizontal and vertical bars below into an
            // X.
            canvas.rotate((float)45, half, half);
            paint.setColor(Color.GRAY);
            // The bars run from 0.4 to 1.6 of the radius, 60% of the diameter: with half at 45 px
            // they span 18 to 72 px, and padding4 of 0.8 dp makes them 1.6 dp thick.
            float startS = 0.4F * (float)half;
            int padding4 = DisplayUtils.dpToPx(hostActivity, 0.8F);
            canvas.drawRect(startS, (float)(half - padding4), (float)half * 1.6F, (float)(half + padding4), paint);
            canvas.drawRect((float)(half - padding4), startS, (float)(half + padding4), 1.6F * (float)half, paint);
            canvas.rotate((float)(-45));
            Bitmap bitmap2 = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap2);
            paint.setColor(Color.GRAY);
            canvas2.drawCircle(half, half, half, paint);
            canvas2.rotate((float)45, half, half);
            paint.setColor(Color.LTGRAY);
            canvas2.drawRect(startS, (float)(half - padding4), (float)half * 1.6F, (float)(half + padding4), paint);
            canvas2.drawRect((float)(half - padding4), startS, (float)(half + padding4), 1.6F * (float)half, paint);
            canvas2.rotate((float)(-45));
            BitmapDrawable bitmap21 = new BitmapDrawable(bitmap);
            BitmapDrawable bitmap22 = new BitmapDrawable(bitmap2);
            cancelButton.setBackgroundDrawable(bitmap21);
            // Passes the swapped-colour bitmap first and the normal bitmap second to
            // TouchBackgroundListener.
            cancelButton.setOnTouchListener(new TouchBackgroundListener(0, new Object[]{bitmap22, bitmap21}));
        }

        // Setting a click listener, even a null one, makes the mask clickable, so taps on it are
        // consumed here.
        rootView.setOnClickListener(null);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        rootView.startAnimation(animation);

        // Buttons stay hidden until DialogUpdater gives them text, and confirm takes the first
        // focus so key navigation starts on it.
        cancelButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        cancelButton.setFocusable(true);
        confirmButton.setFocusable(true);
        confirmButton.requestFocus();
        return rootView;
    }

    /**
     * Drops every view reference, so DialogUpdater's null check returns early and dismissDialog
     * finishes the activity without the fade.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hostActivity = null;
        rootView = null;
        contentFrame = null;
        dialogLayout = null;
        titleView = null;
        cancelButton = null;
        confirmButton = null;
        bodyLayout = null;
    }


   }
