package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.DirectDebitCaptureResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/** Declares the API of the transaction capture request.
* <p>
* This request captures full amounts of an open preauthorized transactions.
*/
public interface DirectDebitCaptureRequest extends GiroCheckoutRequest
{
	/**
	 * Sends the capture of the full preauthorized amount and returns its response.
	 */
	DirectDebitCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
