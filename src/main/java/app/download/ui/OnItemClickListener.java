/*
 * Callback that receives the adapter and the clicked row's position.
 */
package app.download.ui;

public interface OnItemClickListener {
    void onItemClick(DownloadAdapter adapter, int position);
}
