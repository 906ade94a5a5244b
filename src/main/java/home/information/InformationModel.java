/*
 * Fetches one page of the information list, 50 items at a time, starting at a given cursor, and
 * remembers where the next page begins. Results and failures go back through the BaseModel
 * callback that InformationViewModel registers.
 */
package home.information;

import android.content.Context;

import app.config.HttpConfig;
import app.http.GetRequest;
import app.http.HttpRequest;
import network.NetworkUtils;

import base.BaseModel;

import com.jaldavan.common.bean.InformationListBean;

import java.util.LinkedHashMap;

public final class InformationModel extends BaseModel {

  /**
   * Position of the next page. Each successful reply sets it, and a refresh resets it to 0.
   */
  public int cursor;
  
  
  @Override
  public final void onAttach() {
  
  }

  // 请求列表
  public final void requestList(String cursor) {
    HttpRequest getRequest = new GetRequest("/api/portal/information/getInformationList");
    
    getRequest.params.put("cursor", cursor);
    getRequest.params.put("page_size", "50");
    
    String key = "HOME_INFORMATION_LIST";
    
    // Every page shares this one cache key.
    getRequest.cacheKey = key;

    String url = getRequest.url;
    if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
      String baseUrl = HttpConfig.getInstance().baseUrl;
    }
    Context context = getRequest.context;
    // The request is sent when the network check is turned off or the network is up. Otherwise the
    // failure is reported at once and nothing is sent.
    if (!NetworkUtils.isCheckEnabled() || NetworkUtils.isAvailable(context)) {
      getRequest.build();
      LinkedHashMap<String, String> urlParamsMap = getRequest.params.urlParamsMap;
      getRequest.execute(new Answer(getRequest.url, body -> {
        InformationListBean.DataBean data = HttpRequest.dataOf(body, InformationListBean.DataBean.class);
        if (data != null) {
          // The next page starts where this one ended.
          this.cursor = data.getCursor();
        }
        return data;
      }));
    } else {
      loadFail(getRequest.url, "");
    }
  }
}
