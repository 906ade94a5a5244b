/*
 * Copies route extras into a FilmFilterActivity. inject casts the target, reads channelType as an
 * int extra and area and subcat as string extras. Each falls back to the field's current value
 * when the key is missing, and the string reads also check for a null extras bundle.
 */
package com.jaldavan.community.filmFilter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FilmFilterActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public final void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FilmFilterActivity substitute = (FilmFilterActivity)target;
    // getIntExtra needs no bundle check; with no channelType key the field keeps its value, 0 for
    // an unset int.
    substitute.channelType = substitute.getIntent().getIntExtra("channelType", substitute.channelType);
    substitute.area = substitute.getIntent().getExtras() == null ? substitute.area : substitute.getIntent().getExtras().getString("area", substitute.area);
    substitute.subcat = substitute.getIntent().getExtras() == null ? substitute.subcat : substitute.getIntent().getExtras().getString("subcat", substitute.subcat);
  }
}
