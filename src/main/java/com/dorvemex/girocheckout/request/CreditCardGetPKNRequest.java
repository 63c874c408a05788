package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.CreditCardGetPKNResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Use this request for an inquiry of a PKN code.
 * 
 */
public interface CreditCardGetPKNRequest extends GiroCheckoutRequest {

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public CreditCardGetPKNResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
