package com.jaldavan.common.event;

import java.io.Serializable;

/**
 * 隐私策略点击事件
 */
public  class PrivacyPolicyClickEvent implements Serializable {

}
