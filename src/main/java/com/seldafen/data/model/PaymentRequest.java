package com.seldafen.data.model;

import java.io.Serializable;

/**
 * A payment request of the user, held in UserBalance and read from JSON by PaymentActivity.
 */
public class PaymentRequest implements Serializable {

    /**
     * The payment options the app accepts, spelled as the server names them.
     */
    public enum PaymentMethod {
        Paypal, Revolut, Skrill, Donate, GiftCard
    }
}
