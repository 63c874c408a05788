package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropayBankstatusResponse;

/**
 * Use this request for an inquiry of the bank status for a giropay payment.
 * 
 */
public interface GiropayBankstatusRequest extends GiroCheckoutRequest {

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public GiropayBankstatusResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
