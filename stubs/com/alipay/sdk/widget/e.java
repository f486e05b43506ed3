package com.alipay.sdk.widget;

/**
 * Stand-in for the Alipay SDK's in-app pay web page: the app only names the type; the stand-in pay
 * call opens no page, so nothing makes one.
 */
public class e {
}
