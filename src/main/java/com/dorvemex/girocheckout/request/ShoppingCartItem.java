package com.dorvemex.girocheckout.request;

import java.math.BigDecimal;

/**
 * A shopping cart item.
 */
public interface ShoppingCartItem {

    /**
     * @return Item name
     */
    String getName();

    /**
     * @return EAN number
     */
    String getEan();

    /**
     * @return Quantity
     */
    BigDecimal getQuantity();

    /**
     * @return Gross amount
     */
    Integer getGrossAmount();
}
