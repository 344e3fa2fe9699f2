/*
 * Holds a user's balance as a plain serializable value object: the current balance and related
 * amounts, plus two child lists of FX values and payment requests. The lists start null and are
 * created on the first add. The two-argument constructor sets the user id and current balance
 * through the setters; every other field is set one by one.
 */
package com.seldafen.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UserBalance implements Serializable {
    private double amt;

    private List<BalanceFXValue> balanceFXValues;

    private String currencyCode;

    private double currentBalance;

    private List<PaymentRequest> paymentRequests;

    private double responses;

    private String userId;

    /**
     * Creates a UserBalance
     **/
    public UserBalance() {
    }

    public UserBalance(String userId, double currentBalance) {
        this.setUserId(userId);
        this.setCurrentBalance(currentBalance);
    }

    /**
     * Creates the list on first use, so callers can add without calling setBalanceFXValues first;
     * addPaymentRequests follows the same pattern.
     */
    public void addBalanceFXValues(BalanceFXValue balanceFXValue) {
        if (this.balanceFXValues == null) {
            this.balanceFXValues = new ArrayList<>();
        }
        this.balanceFXValues.add(balanceFXValue);
    }


    public void addPaymentRequests(PaymentRequest paymentRequest) {
        if (this.paymentRequests == null) {
            this.paymentRequests = new ArrayList<>();
        }
        this.paymentRequests.add(paymentRequest);
    }


    public double getAmt() {
        return amt;
    }

    public void setAmt(double aAmt) {
        amt = aAmt;
    }


    /**
     * Exposes the List as a Collection and returns the same instance, so changes made through it
     * alter this object. It is null until something is added or set.
     */
    public Collection<BalanceFXValue> getBalanceFXValues() {
        return balanceFXValues;
    }

    public void setBalanceFXValues(List<BalanceFXValue> aBalanceFXValues) {
        balanceFXValues = aBalanceFXValues;
    }


    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String aCurrencyCode) {
        currencyCode = aCurrencyCode;
    }


    public double getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(double aCurrentBalance) {
        currentBalance = aCurrentBalance;
    }


    public List<PaymentRequest> getPaymentRequests() {
        return paymentRequests;
    }

    public void setPaymentRequests(List<PaymentRequest> aPaymentRequests) {
        paymentRequests = aPaymentRequests;
    }


    public double getResponses() {
        return responses;
    }

    public void setResponses(double aResponses) {
        responses = aResponses;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String aUserId) {
        userId = aUserId;
    }

}
