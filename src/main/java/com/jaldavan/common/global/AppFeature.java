package com.jaldavan.common.global;

/**
 * 功能开关枚举
 * 用于统一控制应用各项功能模块的启用/禁用状态
 */
public enum AppFeature {
    /** 直播标签页 */
    LIVE_TAB,       // 直播标签页是否启用
    /** 邮箱登录功能 */
    EMAIL_LOGIN,    // 邮箱登录功能是否启用
    /** 国内支付功能 */
    DOMESTIC_PAYMENT, // 国内支付功能是否启用
    /** 应用内购订阅功能 */
    PLAY_SUBSCRIPTION, // 应用内购订阅功能是否启用
    /** 广告功能 */
    ADS,           // 广告功能是否启用
    /** 应用自更新功能 */
    SELF_UPDATE,   // 应用自更新是否启用
    /** 微信登录功能 */
    WECHAT_LOGIN    // 微信登录功能是否启用
}
