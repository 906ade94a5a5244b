package home.information;

import model.ModelCallback;

import com.jaldavan.base.viewmodel.BaseViewModel;

public class InformationViewModel extends BaseViewModel implements ModelCallback {

  // 刷新数据
  public final void refresh() {
    InformationModel model = (InformationModel) this.model;
    String cursor = "0";

    model.requestList(cursor);
  }

  // 初始化
  public final void initModel() {
    InformationModel model = new InformationModel();
    model.cursor = 0;

    this.model = model;
    model.setCallback(this);

    refresh();
  }

  // 加载更多
  public final void loadMore() {
    InformationModel model = (InformationModel) this.model;
    String cursor = String.valueOf(model.cursor);

    model.requestList(cursor);
  }
}
