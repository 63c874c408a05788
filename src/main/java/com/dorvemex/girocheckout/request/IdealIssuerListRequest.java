package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.IdealIssuerListResponse;

/**
 * Use this request to retrieve a list of issuers for an Ideal payment.
 * 
 */
public interface IdealIssuerListRequest extends GiroCheckoutRequest {

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public IdealIssuerListResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
