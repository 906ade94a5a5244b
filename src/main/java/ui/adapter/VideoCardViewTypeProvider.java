/*
 * Adapter with load-more support that supplies per-item view types by inspecting each list
 * element's class.
 */
package ui.adapter;

import app.loadmore.ItemTypeProvider;

import base.BaseAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;

import java.util.List;

/**
 * 视频卡片item获取type
 */
public final class VideoCardViewTypeProvider extends BaseAdapter implements ItemTypeProvider, LoadMoreModule {

    /**
     * 竖版视频卡片返回类型2，其余返回0
     */
    @Override
    public final int getItemViewType(int i, List list) {
        // A null element is not an instance, so it also gets 0.
        return list.get(i) instanceof VerticalVideoCardViewModel ? 2 : 0;
    }

}
