package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.EpsTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Use this request for an initiation of an EPS payment.
 * 
 */
public interface EpsTransactionRequest extends GiroCheckoutRequest {

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public EpsTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
