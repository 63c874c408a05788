package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.IdealPaymentResponse;

/**
 * Use this request for an initiation of an Ideal payment.
 * 
 */
public interface IdealPaymentRequest extends GiroCheckoutRequest {

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public IdealPaymentResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
