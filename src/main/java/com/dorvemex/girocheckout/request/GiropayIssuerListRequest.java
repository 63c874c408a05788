package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropayIssuerListResponse;

/**
 * Use this request to retrieve a list of issuers for a giropay payment.
 * 
 */
public interface GiropayIssuerListRequest extends GiroCheckoutRequest {

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public GiropayIssuerListResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
