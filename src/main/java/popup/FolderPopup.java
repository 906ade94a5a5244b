package popup;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import adapter.FolderAdapter;

/** The image picker's popup list of photo folders. */
public final class FolderPopup extends PopupWindow implements DialogHost {
    public RecyclerView recyclerView;
    public FolderAdapter adapter;
}
