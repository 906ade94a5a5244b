/*
 * Empty ARouter provider contract that adds nothing beyond IProvider's init.
 */
package com.jaldavan.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAppInfoService extends IProvider {

}
