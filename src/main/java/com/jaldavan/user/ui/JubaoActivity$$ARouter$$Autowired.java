/*
 * ARouter injector for JubaoActivity. It copies the "video_id" extra from the launching intent
 * into the activity's video_id field, and keeps the field's current value when there are no extras
 * or the key is absent.
 */
package com.jaldavan.user.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JubaoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public final void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JubaoActivity substitute = (JubaoActivity)target;
    substitute.video_id = substitute.getIntent().getExtras() == null ? substitute.video_id : substitute.getIntent().getExtras().getString("video_id", substitute.video_id);
  }
}
