package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaymentPageResponse;

/** Declares the API for the transaction creation.
* <p>
* Creates a new preauthorized or paid transaction.
*/
public interface PaymentPageRequest extends GiroCheckoutRequest
{
	
	
  /**
   * Sends the payment page request and returns its response or throws one of the declared
   * exceptions.
   */
  PaymentPageResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;


}
