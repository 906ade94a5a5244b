/*
 * Copies the launch Intent's "type" int extra into RankListActivity.type and keeps the field's
 * current value when the extra is missing. It first looks up the router's SerializationService.
 */
package com.jaldavan.community.rankList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RankListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public final void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RankListActivity substitute = (RankListActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
