package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.EpsBankstatusResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Use this request for an inquiry of the bank status for an EPS payment.
 * 
 */
public interface EpsBankstatusRequest extends GiroCheckoutRequest {

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public EpsBankstatusResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
