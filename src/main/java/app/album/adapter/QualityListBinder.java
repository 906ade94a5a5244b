/*
 * Fills a bottom dialog view with the same view ids as QualityDialogBinder, but lists the episodes
 * in one vertical RecyclerView instead of pages. The AlbumEpisodeAdapter is set up field by field.
 * It takes its episodes from the provider's periodAdapter when that adapter holds data.
 */
package app.album.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import album.episode.AlbumEpisodeAdapter;
import files.FileSizeUtils;
import ui.listener.ViewClickCallback;
import app.home.card.CardProviderSelector;
import util.AppUtils;

public final class QualityListBinder implements ViewClickCallback {
    public final AlbumDetailCardProvider provider;
    public final com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment dialog;

    public QualityListBinder(AlbumDetailCardProvider provider, com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment dialog) {
        this.provider = provider;
        this.dialog = dialog;
    }

    @Override
    public final void onViewClicked(View view) {
        TextView menuText = view.findViewById(2131363012);
        menuText.setText("高清720P");
        menuText.setOnClickListener(new QualityPopupListener(this));

        RecyclerView recyclerView = view.findViewById(2131362234);
        AlbumDetailCardProvider fragment = this.provider;
        Context context = fragment.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        Context adapterContext = fragment.getContext();
        // The fields are set directly: an empty episode list, adUnlocked false, and a context and
        // inflater taken from the provider's context.
        AlbumEpisodeAdapter adapter = new AlbumEpisodeAdapter();
        adapter.episodes = new ArrayList();
        adapter.adUnlocked = false;
        adapter.context = adapterContext;
        adapter.inflater = LayoutInflater.from(adapterContext);

        CardProviderSelector fragmentAdapter = fragment.periodAdapter;
        // A periodAdapter that is null before the provider's first bind, or empty, leaves the list
        // empty. Otherwise the adapter uses periodAdapter's data list object itself, not a copy.
        if (fragmentAdapter != null && fragmentAdapter.data.size() > 0) {
            adapter.episodes = fragment.periodAdapter.data;
        }

        recyclerView.setAdapter(adapter);

        TextView openDownload = view.findViewById(2131363317);
        openDownload.setOnClickListener(new OpenDownloadFromListListener());

        TextView spaceInfo = view.findViewById(2131363318);
        long appCacheSize = AppUtils.getTop();
        // As in QualityDialogBinder, the getTop value is multiplied by 1024 before formatting.
        spaceInfo.setText(Html.fromHtml("剩余<font color= #FE8402>" + FileSizeUtils.formatSize(1024 * appCacheSize) + "</font>可用"));

        ((ImageView) view.findViewById(2131362222)).setOnClickListener(new DismissQualityListener(this));
    }
}
