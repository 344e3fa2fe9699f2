package com.seldafen.data.model;

import java.io.Serializable;

/**
 * The balance in another currency, held in UserBalance.
 */
public class BalanceFXValue implements Serializable {
}
