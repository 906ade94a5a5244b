/*
 * Copies intent extras into an ActivityTikTok when ARouter's inject runs for it, after looking up
 * the serialization service.
 */
package com.jaldavan.community.tikTok;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;

public class ActivityTikTok$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public final void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityTikTok substitute = (ActivityTikTok)target;
    // The field's current value is the default, so a missing "currentPosition" extra keeps -1,
    // while a missing "videoModel" extra gives null.
    substitute.mCurrentPosition = substitute.getIntent().getIntExtra("currentPosition", substitute.mCurrentPosition);
    substitute.mVideoModel = (VerticalVideoCardViewModel) substitute.getIntent().getSerializableExtra("videoModel");
  }
}
