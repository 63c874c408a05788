package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.EpcGetResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Use this request to retrieve an existing EPC.
 * 
 */
public interface EpcGetRequest extends GiroCheckoutRequest {

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public EpcGetResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
