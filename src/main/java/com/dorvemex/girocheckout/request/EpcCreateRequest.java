package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.EpcCreateResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Use this request for a creation of an EPC.
 * 
 */
public interface EpcCreateRequest extends GiroCheckoutRequest {

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public EpcCreateResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
