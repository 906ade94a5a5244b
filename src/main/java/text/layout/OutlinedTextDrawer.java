/*
 * Draws a text block onto a canvas, either as a ready bitmap scaled into bounds or from two
 * StaticLayouts. The layout path draws a background rectangle, then an outline or shadow pass with
 * the stroke layout, then the text layout on top. The caller sets the layouts, colours, offsets
 * and bitmap through public fields before calling drawContent. The constructor reads line spacing
 * from the theme and derives one density unit, used as stroke width and shadow size. textPaint is
 * shared across passes and cleared of its shadow after each draw.
 */
package text.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Objects;

public final class OutlinedTextDrawer{
	public final TextPaint textPaint;
	public final Paint backgroundPaint, bitmapPaint;
	public final float densityUnit, shadowRadius, shadowOffset;
	public final float lineSpacingExtra, lineSpacingMultiplier;

	public CharSequence text;
	public StaticLayout textLayout, strokeLayout;
	public int paddingLeft, paddingRight, paddingTop, paddingBottom;
	public int textColor, highlightColor;
	public int effectType, effectColor;
	public float textSize, spread, blurRadius;
	public int backgroundColor, backgroundPadding;
	public int maxLines, alignmentFlag;
	public float scale, scaleX, scaleY;
	public int offsetX, offsetY, gravity;
	public Layout.Alignment alignment;
	public float fadeAlpha;
	public Bitmap bitmap;
	public Rect bitmapBounds;

	public OutlinedTextDrawer(Context context){
		final int[] ATTRIBUTES=new int[]{
			android.R.attr.lineSpacingExtra,
			android.R.attr.lineSpacingMultiplier
		};
		final TypedArray array=context.obtainStyledAttributes(null, ATTRIBUTES, 0, 0);
		lineSpacingExtra=array.getDimensionPixelSize(0, 0);
		lineSpacingMultiplier=array.getFloat(1, 1F);
		array.recycle();
		// At 480 dpi this gives 480*2/160 = 6 px; at 160 dpi it gives 2 px.
		densityUnit=Math.round(context.getResources().getDisplayMetrics().densityDpi*2F/160F);
		shadowRadius=densityUnit;
		shadowOffset=densityUnit;
		textPaint=new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		backgroundPaint=new Paint();
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setStyle(Paint.Style.FILL);
		bitmapPaint=new Paint();
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setFilterBitmap(true);
	}

	public final void drawContent(Canvas canvas, boolean mayDrawBitmap){
		// With mayDrawBitmap false only the bitmap is drawn, and both bitmap and bounds must be
		// set, or requireNonNull throws NullPointerException.
		if(!mayDrawBitmap){
			Objects.requireNonNull(bitmapBounds);
			Objects.requireNonNull(bitmap);
			canvas.drawBitmap(bitmap, null, bitmapBounds, bitmapPaint);
			return;
		}
		final Layout textLayout=this.textLayout;
		final Layout strokeLayout=this.strokeLayout;
		// Both layouts are required; if either is null nothing is drawn at all.
		if(textLayout==null||strokeLayout==null){
			return;
		}
		// Saving first lets restoreToCount undo the translate below, so later drawing on the
		// canvas is not shifted.
		final int count=canvas.save();

		// Draw the background.
		canvas.translate(offsetX, offsetY);
		// A fully transparent colour skips the rectangle; it extends backgroundPadding past both
		// sides of the layout width but not above or below.
		if(Color.alpha(backgroundColor)>0){
			backgroundPaint.setColor(backgroundColor);
			canvas.drawRect(-backgroundPadding, 0, textLayout.getWidth()+backgroundPadding, textLayout.getHeight(), backgroundPaint);
		}

		// Draw the outline or shadows.
		if(effectType==1){
			// Effect 1 gives textPaint a round-joined stroke one density unit wide in effectColor,
			// drawn through the stroke layout under the fill.
			textPaint.setStrokeJoin(Paint.Join.ROUND);
			textPaint.setStrokeWidth(densityUnit);
			textPaint.setColor(effectColor);
			textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			strokeLayout.draw(canvas);
		}else if(effectType==2){
			// Effect 2 draws no extra pass; the shadow applies to the text draw below, offset down
			// and right.
			textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, effectColor);
		}else if(effectType==3||effectType==4){
			// Effects 3 and 4 add two opposite shadows, with -1 meaning white. With shadowRadius
			// 6, effect 3 puts a white shadow at (-3,-3) under the stroke layout and an
			// effectColor one at (3,3) on the text; effect 4 swaps the colours.
			final boolean outerShadow=effectType==3;
			final int outerShadowColor=outerShadow?-1:effectColor;
			final int innerShadowColor=outerShadow?effectColor:-1;

			final float padding=shadowRadius/2F;
			textPaint.setColor(textColor);
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setShadowLayer(shadowRadius, -padding, -padding, outerShadowColor);
			strokeLayout.draw(canvas);
			textPaint.setShadowLayer(shadowRadius, padding, padding, innerShadowColor);
		}

		// Draw the text.
		textPaint.setColor(textColor);
		// Resetting to FILL is needed because effect 1 left the paint as FILL_AND_STROKE in
		// effectColor.
		textPaint.setStyle(Paint.Style.FILL);
		textLayout.draw(canvas);

		// Clear the shadow and restore the saved canvas state.
		textPaint.setShadowLayer(0, 0, 0, 0);
		// Restores the offset translation together with the rest of the saved state.
		canvas.restoreToCount(count);
	}
}
