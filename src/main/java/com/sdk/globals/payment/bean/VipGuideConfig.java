package com.sdk.globals.payment.bean;

/**
 * vip引导配置
 */
public class VipGuideConfig {
}
