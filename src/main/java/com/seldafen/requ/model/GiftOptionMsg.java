/*
 * Maps one gift option (amount and currency, display name and image, terms text, status and
 * ordering) to an ORMLite table row. The app fills it through the setters and reads it through the
 * getters.
 */
package com.seldafen.requ.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A gift option available to the user.
 *
 */
@DatabaseTable
public class GiftOptionMsg {

    /**
     * A boxed Double, so an option can be stored with no amount (NULL).
     */
    @DatabaseField
    private Double amt;
    @DatabaseField
    private String ccy;
    /**
     * Because id=true is set without generation, setId must be called before the row is created.
     * Creating a second object with the same id fails with a primary key conflict.
     */
    @DatabaseField(id=true)
    private Long id;
    @DatabaseField
    private String imageUrl;
    @DatabaseField
    private String optionId;
    @DatabaseField
    private String optionName;
    @DatabaseField
    private String panelKey;
    /**
     * Primitive int, so an option whose sortOrder is never set is saved as 0. ORMLite reads and
     * writes these fields directly, so panelKey, sortOrder and status persist without getters.
     */
    @DatabaseField
    private int sortOrder;
    @DatabaseField
    private String status;
    @DatabaseField
    private String terms1;
    @DatabaseField
    private String terms2;

    public Double getAmt() {

        return amt;
    }

    public String getCcy() {

        return ccy;
    }

    public Long getId() {

        return id;
    }

    public String getImageUrl() {

        return imageUrl;
    }

    public String getOptionId() {

        return optionId;
    }

    public String getOptionName() {

        return optionName;
    }

    public String getTerms1() {

        return terms1;
    }

    public String getTerms2() {

        return terms2;
    }


    public void setAmt(Double amt) {

        this.amt = amt;
    }

    public void setCcy(String ccy) {

        this.ccy = ccy;
    }

    public void setId(Long id) {

        this.id = id;
    }

    public void setImageUrl(String imageUrl) {

        this.imageUrl = imageUrl;
    }

    public void setOptionId(String optionId) {

        this.optionId = optionId;
    }

    public void setOptionName(String optionName) {

        this.optionName = optionName;
    }

    public void setPanelKey(String panelKey) {

        this.panelKey = panelKey;
    }

    public void setSortOrder(int sortOrder) {

        this.sortOrder = sortOrder;
    }

    public void setStatus(String status) {

        this.status = status;
    }

    public void setTerms1(String terms1) {

        this.terms1 = terms1;
    }

    public void setTerms2(String terms2) {

        this.terms2 = terms2;
    }
}
