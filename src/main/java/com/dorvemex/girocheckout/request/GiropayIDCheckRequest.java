package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropayIDCheckResponse;

/**
 * Use this request to check a giropay ID.
 * 
 */
public interface GiropayIDCheckRequest extends GiroCheckoutRequest {

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public GiropayIDCheckResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
