/*
 * Drives a SideSheetBehavior's drag through ViewDragHelper. It decides whether a touched view may
 * be captured, limits the sheet's horizontal position and freezes its vertical one. It mirrors the
 * position onto a sibling view's right margin. On release it picks an expanded (3) or hidden (5)
 * state and passes it to the behavior's c with true. Every value it reads comes from the
 * behavior's fields; the callback keeps no other state.
 */
package app.sidesheet;

import app.media.handler.MultiTypeHandler;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SheetDragCallback extends ViewDragHelper.Callback {

  /**
   * Local copies of the behavior's state codes: 1 is dragging, 3 expanded, 5 hidden.
   */
  private static final int STATE_DRAGGING = 1;
  private static final int STATE_EXPANDED = 3;
  private static final int STATE_HIDDEN = 5;

  public final SideSheetBehavior sideSheetBehavior;

  public SheetDragCallback(SideSheetBehavior sideSheetBehavior) {
    this.sideSheetBehavior = sideSheetBehavior;
  }

  @Override
  public final boolean tryCaptureView(View child, int pointerId) {
    // Capture is refused while the behavior's state h already equals 1, and only the view held in
    // reference o can be captured, so other children of the parent are never dragged.
    return sideSheetBehavior.h != STATE_DRAGGING
        && sideSheetBehavior.o != null
        && sideSheetBehavior.o.get() == child;
  }

  @Override
  public final void onViewPositionChanged(
      View changedView, int left0, int top, int dx, int dy) {
    // The sibling reference p may be null or cleared, and a sibling may have no layout params; in
    // any of these cases the margin step is skipped.
    Reference siblingReference = sideSheetBehavior.p;
    View siblingView = siblingReference != null ? (View) siblingReference.get() : null;
    if (siblingView != null) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) siblingView.getLayoutParams();
      if (params != null) {
        MultiTypeHandler handler =
            sideSheetBehavior.a;
        int childLeft = changedView.getLeft();
        changedView.getRight();
        int hiddenOffset = ((SideSheetBehavior) handler.target).m;
        // The margin is written only when the sheet's left edge is at or left of m; with m = 800
        // and left = 650, rightMargin becomes 150. Past m the old margin stays, though
        // setLayoutParams still runs.
        if (childLeft <= hiddenOffset) {
          params.rightMargin = hiddenOffset - childLeft;
        }
        siblingView.setLayoutParams(params);
      }
    }

    Set<?> callbacks = sideSheetBehavior.t;
    if (!callbacks.isEmpty()) {
      MultiTypeHandler handler =
          sideSheetBehavior.a;
      handler.getMaxOffset();
      Iterator<?> it = callbacks.iterator();
      if (it.hasNext()) {
        throw androidx.fragment.app.AppHelpers.e(it);
      }
    }
  }

  @Override
  public final void onViewDragStateChanged(int state) {
    // Only ViewDragHelper's dragging state is forwarded, and only while the behavior's flag g is
    // set; idle and settling changes are ignored here.
    if (state == ViewDragHelper.STATE_DRAGGING && this.sideSheetBehavior.g) {
      this.sideSheetBehavior.a(STATE_DRAGGING);
    }
  }

  @Override
  public final int clampViewPositionHorizontal(View child, int left0, int dx) {
    // Left is held between getMaxOffset() and m; with bounds 200 and 800, a drag to 900 stops at
    // 800 and a drag to 100 stops at 200.
    return MathUtils.clamp(
        left0, sideSheetBehavior.a.getMaxOffset(), sideSheetBehavior.m);
  }

  /**
   * We don't allow vertical dragging of the side sheet.
   */
  @Override
  public final int clampViewPositionVertical(View child, int top0, int dy) {
    return child.getTop();
  }

  @Override
  public final int getViewHorizontalDragRange(View child) {
    // m serves both as the drag range reported to ViewDragHelper and as the upper clamp bound
    // above.
    return this.sideSheetBehavior.m;
  }

  @Override
  public final void onViewReleased(View child, float xvel, float yvel) {
    int targetState;
    MultiTypeHandler handler = this.sideSheetBehavior.a;
    // Any leftward fling, however slow, expands the sheet without looking at its position.
    if (xvel < 0) {
      targetState = STATE_EXPANDED;
    } else {
      float currentTranslation = child.getRight();
      float hideFriction = ((SideSheetBehavior) handler.target).k;
      // The right edge plus the velocity scaled by k is tested against 0.5. Past it, the sheet
      // hides on a mainly horizontal rightward fling over 500 px/s, or when its left edge is
      // beyond half of m minus getMaxOffset().
      if (Math.abs(currentTranslation + (xvel * hideFriction)) > 0.5f) {
        if ((Math.abs(xvel) > Math.abs(yvel)
            && xvel > 500)
            || (child.getLeft() > (((SideSheetBehavior) handler.target).m
                - handler.getMaxOffset()) / 2)) {
          targetState = STATE_HIDDEN;
        } else {
          targetState = STATE_EXPANDED;
        }
      } else {
        // Below that threshold, any nonzero, mainly horizontal velocity hides the sheet. Otherwise
        // it goes to whichever bound its left edge is nearer, and a tie hides; with bounds 200 and
        // 800, left 500 hides.
        if (xvel != 0.f && Math.abs(xvel) > Math.abs(yvel)) {
          targetState = STATE_HIDDEN;
        } else if (Math.abs(child.getLeft() - handler.getMaxOffset())
            >= Math.abs(child.getLeft() - ((SideSheetBehavior) handler.target).m)) {
          targetState = STATE_HIDDEN;
        } else {
          targetState = STATE_EXPANDED;
        }
      }
    }
    this.sideSheetBehavior.c(child,
                targetState,
                true);
  }
}
