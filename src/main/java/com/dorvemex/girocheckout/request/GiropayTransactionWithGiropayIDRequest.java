package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropayTransactionWithGiropayIDResponse;

/**
 * Use this request for an initiation of a giropay payment with giropay ID.
 * 
 */
public interface GiropayTransactionWithGiropayIDRequest extends GiroCheckoutRequest {

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public GiropayTransactionWithGiropayIDResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
