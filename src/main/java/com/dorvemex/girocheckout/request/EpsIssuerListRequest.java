package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.EpsIssuerListResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Use this request to retrieve a list of issuers for an EPS payment.
 * 
 */
public interface EpsIssuerListRequest extends GiroCheckoutRequest {

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public EpsIssuerListResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
