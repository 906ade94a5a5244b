/*
 * Drives paging for the information list. refresh and loadMore ask InformationModel for a page,
 * and its callbacks hand results or failures to the InformationFragment on screen. initModel must
 * run first, since the other calls use the model it creates.
 */
package home.information;

import model.BaseModel;
import model.ModelCallback;

import app.databinding4.RefreshListBinding;
import app.ui.list.InformationAdapter;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.bean.InformationListBean;

public class InformationViewModel extends BaseViewModel implements ModelCallback {

  // 刷新数据
  public final void refresh() {
    InformationModel model = (InformationModel) this.model;
    // Clearing the cursor here also makes a failed refresh count as a first-page failure in
    // onLoadFail.
    model.cursor = 0;
    String cursor = "0";

    model.requestList(cursor);
  }

  // 初始化
  public final void initModel() {
    InformationModel model = new InformationModel();
    model.cursor = 0;

    this.model = model;
    // When offline, requestList reports failure at once, so the callback has to be registered
    // before the first refresh.
    model.setCallback(this);

    refresh();
  }

  // 加载更多
  public final void loadMore() {
    // Sends the cursor saved from the last successful page, so a failed load-more asks again from
    // the same place.
    InformationModel model = (InformationModel) this.model;
    String cursor = String.valueOf(model.cursor);

    model.requestList(cursor);
  }

  // 列表数据：刷新时替换，加载更多时追加
  @Override
  public void onLoadFinish(BaseModel model, String key, Object data) {
    // Replies are dropped while no InformationFragment is the page view.
    if (!(getPageView() instanceof InformationFragment)) {
      return;
    }
    InformationFragment page = (InformationFragment) getPageView();
    RefreshListBinding binding = (RefreshListBinding) page.binding;
    InformationListBean.DataBean list = (InformationListBean.DataBean) data;
    page.showListPage(binding.refreshLayout, (InformationAdapter) binding.recyclerView.getAdapter(), list.getList(), list.isRefresh());
  }

  // 加载失败：结束刷新与加载更多
  @Override
  public void onLoadFail(BaseModel model, String key, String message) {
    if (getPageView() instanceof InformationFragment) {
      InformationFragment page = (InformationFragment) getPageView();
      // The flag is true while cursor is still 0, as it is after a refresh with no page loaded
      // since. If a page had set cursor to 50, a failed load-more would pass false.
      page.showListFailure(((RefreshListBinding) page.binding).refreshLayout, ((InformationModel) model).cursor == 0);
    }
  }
}
