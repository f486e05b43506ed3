/*
 * Mutable holder for order-creation values, all kept as strings, filled field by field through
 * setters or the public fields and read back through getters; toString renders them as
 * single-quoted fields with MessageBuilder.
 */
package com.sdk.globals.payment.bean;

import app.widget.core.MessageBuilder;
import app.widget.core.StringDecoder;

/**
 * 创建订单参数
 */
public class CreateOrderParams {
    /**
     * 用户ID
     */
    public String userId;
    /**
     * 订单号
     */
    public String orderNo;
    /**
     * 应用id
     */
    public String appId;
    /**
     * 支付金额
     */
    public String totalAmount;
    /**
     * 商品id
     */
    public String productId;
    /**
     * 商品名称
     */
    public String productName;
    /**
     * 包名
     */
    public String packageName;
    /**
     * 备注信息
     */
    public String remark;
    /**
     * 支付方式
     */
    public String payWay;

    public String getAppId() {
        return appId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getRemark() {
        return remark;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The amount is kept as a string, so no parsing, rounding or range check happens here; its
     * format is whatever the caller passes.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // The output starts with a decoded prefix, and each value is wrapped in single quotes by
        // appendQuotedField.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decrypt(""));
        MessageBuilder.appendQuotedField(builder, userId, '\'', "");
        MessageBuilder.appendQuotedField(builder, orderNo, '\'', "");
        MessageBuilder.appendQuotedField(builder, appId, '\'', "");
        MessageBuilder.appendQuotedField(builder, totalAmount, '\'', "");
        MessageBuilder.appendQuotedField(builder, productId, '\'', "");
        MessageBuilder.appendQuotedField(builder, productName, '\'', "");
        MessageBuilder.appendQuotedField(builder, packageName, '\'', "");
        // remark closes the text with '}'; payWay is never appended, so it does not appear in this
        // string at all.
        return MessageBuilder.appendLastQuotedField(builder, remark, '\'', '}');
    }
}
