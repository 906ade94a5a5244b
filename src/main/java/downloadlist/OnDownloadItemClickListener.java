package downloadlist;

import adapter.BaseQuickAdapter;

/** Told of a tap on a row of a download list, with the list and the row's position. */
public interface OnDownloadItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, int position);
}
