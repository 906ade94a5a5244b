/*
 * ARouter injector for LoginActivity. inject fetches the serialization service, then fills the
 * target's iLoginService from the provider at "/service/login". A target that is not a
 * LoginActivity makes the cast throw ClassCastException.
 */
package com.jaldavan.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.services.ILoginService;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
  @Override
  public final void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity) target;
    substitute.iLoginService = (ILoginService) ARouter.getInstance().build("/service/login").navigation();
  }
}
