package com.jaldavan.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Empty ARouter provider contract that adds nothing beyond IProvider's init.
 */
public interface ISettingService extends IProvider {

}
