package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaydirektTransactionResponse;

import java.math.BigDecimal;

/** Declares the API for the transaction creation.
* <p>
* Creates a new paid or preauthorized transaction.
* The customer will be redirected to an external payment form after executing this request.
*/
public interface PaydirektTransactionRequest extends GiroCheckoutRequest
{
	/**
	 * Sends the transaction and returns its response or throws one of the declared exceptions.
	 */
	PaydirektTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

	/**
	 * SALE creates a paid transaction, AUTH a preauthorized one.
	 */
	String SALE_TYPE = "SALE";
	String AUTH_TYPE = "AUTH";
	/**
	 * Allowed shopping cart type values, sent as these exact strings.
	 */
	String PHYSICAL_SHOPPING_CART_TYPE = "PHYSICAL";
	String DIGITAL_SHOPPING_CART_TYPE = "DIGITAL";
	String MIXED_SHOPPING_CART_TYPE = "MIXED";
	String ANONYMOUS_DONATION_SHOPPING_CART_TYPE = "ANONYMOUS_DONATION";
	String AUTHORITIES_PAYMENT_SHOPPING_CART_TYPE = "AUTHORITIES_PAYMENT";

  /**
   * One shopping cart line. Quantity is a BigDecimal so fractional amounts are possible; the gross
   * amount is an Integer.
   */
  interface Item extends ShoppingCartItem
  {
    String getName();
    String getEan();
    BigDecimal getQuantity();
    Integer getGrossAmount();
      
  }
	
	
}
