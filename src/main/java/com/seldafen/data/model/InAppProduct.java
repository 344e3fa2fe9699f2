/*
 * Holds one purchasable product as a mutable bean: response counts, product identifiers, a display
 * price and numeric price with currency, and a shortlist flag. An instance is either created empty
 * and filled through setters, or created by the three-argument constructor, which sets only the
 * response count, the identifier and the flag. The remaining fields then keep their defaults
 * (null, 0 or false) until set.
 */
package com.seldafen.data.model;

public class InAppProduct {
    private int responsesToBuy;
    private String description;
    private int freeResponses;
    private String productId;
    private String priceText;
    private String title;
    /**
     * Boxed so it can be null; the no-argument constructor leaves it null, and unboxing that value
     * to int would throw NullPointerException.
     */
    private Integer numberOfResponses;
    /**
     * Copied from productId by the three-argument constructor, so it keeps the first identifier
     * after setProductId later replaces productId.
     */
    private String originalProductId;
    private String currency;
    /**
     * Null until setPriceValue is called, since neither constructor assigns it.
     */
    private Double priceValue;
    /**
     * Read through isShortListed and written through setRecommended, which is its only setter.
     */
    private boolean shortListed;

    public InAppProduct() {
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public int getFreeResponses() {
        return freeResponses;
    }

    public Integer getNumberOfResponses() {
        return numberOfResponses;
    }

    public String getOriginalProductId() {
        return originalProductId;
    }

    public String getPriceText() {
        return priceText;
    }

    public Double getPriceValue() {
        return priceValue;
    }

    public String getProductId() {
        return productId;
    }

    public int getResponsesToBuy() {
        return responsesToBuy;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The int argument is autoboxed into the Integer field, so an object built this way never
     * starts with a null response count.
     */
    public InAppProduct(int numberOfResponses, String productId, boolean shortListed) {
        this.numberOfResponses = numberOfResponses;
        this.productId = productId;
        this.originalProductId = productId;
        this.shortListed = shortListed;
    }

    public boolean isShortListed() {
        return shortListed;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFreeResponses(int freeResponses) {
        this.freeResponses = freeResponses;
    }

    public void setNumberOfResponses(Integer numberOfResponses) {
        this.numberOfResponses = numberOfResponses;
    }

    public void setOriginalProductId(String originalProductId) {
        this.originalProductId = originalProductId;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public void setPriceValue(Double priceValue) {
        this.priceValue = priceValue;
    }

    /**
     * Leaves originalProductId unchanged, so the two identifiers can differ after this call.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRecommended(boolean shortListed) {
        this.shortListed = shortListed;
    }

    public void setResponsesToBuy(int responsesToBuy) {
        this.responsesToBuy = responsesToBuy;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
