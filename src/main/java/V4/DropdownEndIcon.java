package V4;

import android.view.View;
import android.widget.AutoCompleteTextView;

/** The drop-down end icon of a text field: h the field it opens a list for, d the icon's view. */
public class DropdownEndIcon {
    public AutoCompleteTextView h;
    public View d;
}
