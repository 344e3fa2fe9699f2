/*
 * Records one completed purchase as a mutable bean: order and product identifiers, purchase time,
 * purchase token, raw response data with its signature, and an install key. There is no explicit
 * constructor, so every field starts null and is filled only through setters.
 */
package com.seldafen.data.model;

import java.util.Date;

public class InAppPurchase {
    private String orderId;
    private String productId;
    /**
     * getPurchaseTime returns this same Date instance, so a caller that mutates it also changes
     * the time held here.
     */
    private Date purchaseTime;
    private String purchaseToken;
    /**
     * Stored exactly as given; this class does not check it against signature.
     */
    private String responseData;
    private String signature;
    private String installKey;

    public String getInstallKey() {
        return installKey;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public Date getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getResponseData() {
        return responseData;
    }

    public String getSignature() {
        return signature;
    }

    public void setInstallKey(String installKey) {
        this.installKey = installKey;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseTime(Date purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
