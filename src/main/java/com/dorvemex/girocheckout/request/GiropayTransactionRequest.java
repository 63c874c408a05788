package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropayTransactionResponse;

/**
 * Use this request for an initiation of a giropay payment.
 * 
 */
public interface GiropayTransactionRequest extends GiroCheckoutRequest {

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public GiropayTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
