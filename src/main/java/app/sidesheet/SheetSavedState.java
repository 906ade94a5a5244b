/*
 * Saves and restores the behavior's state code h as a single int written after the parent's saved
 * state; CREATOR comes from SavedStateCreator with selector 3.
 */
package app.sidesheet;

import app.runner.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetSavedState extends AbsSavedState {

  public static final Creator<SheetSavedState> CREATOR =
      new SavedStateCreator(3);

  public final int state;

  public SheetSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    // Read order must match writeToParcel: the superclass data first, then this int.
    state = source.readInt();
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(this.state);
  }

  public SheetSavedState(Parcelable superState, SideSheetBehavior behavior) {
    super(superState);
    state = behavior.h;
  }
}
