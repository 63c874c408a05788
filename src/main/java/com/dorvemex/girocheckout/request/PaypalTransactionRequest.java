package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaypalTransactionResponse;

/**
 * Use this request for an initiation of a Paypal payment.
 * 
 */
public interface PaypalTransactionRequest extends GiroCheckoutRequest {

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public PaypalTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
