package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.MaestroCaptureResponse;

/** Declares the API of the transaction capture request.
* <p>
* This request captures full amounts of an open preauthorized transactions.
*/
public interface MaestroCaptureRequest extends GiroCheckoutRequest
{
	/**
	 * Sends the capture of the full preauthorized amount and returns its response.
	 */
	MaestroCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
