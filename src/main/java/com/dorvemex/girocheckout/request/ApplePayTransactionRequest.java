package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.ApplePayTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * The customer will be redirected to an external payment form after executing this request.
 */
public interface ApplePayTransactionRequest extends GiroCheckoutRequest {

    /**
     * Value for "txType" param.
     */
    String SALE_TYPE = "SALE";

    /**
     * Value for "txType" param.
     */
    String AUTH_TYPE = "AUTH";

    /**
     * Value for "shoppingcartType" param.
     */
    String PHYSICAL_SHOPPING_CART_TYPE = "PHYSICAL";

    /**
     * Value for "shoppingcartType" param.
     */
    String DIGITAL_SHOPPING_CART_TYPE = "DIGITAL";

    /**
     * Value for "shoppingcartType" param.
     */
    String MIXED_SHOPPING_CART_TYPE = "MIXED";

    /**
     * Value for "shoppingcartType" param.
     */
    String ANONYMOUS_DONATION_SHOPPING_CART_TYPE = "ANONYMOUS_DONATION";

    /**
     * Value for "shoppingcartType" param.
     */
    String AUTHORITIES_PAYMENT_SHOPPING_CART_TYPE = "AUTHORITIES_PAYMENT";


    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    ApplePayTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
