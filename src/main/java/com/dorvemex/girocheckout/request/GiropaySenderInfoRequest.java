package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropaySenderInfoResponse;

/** Declares the API of the giropay recipient confirmation (sender info)
* <p>
* Is used to complete and confirm a giropay transaction as the recipient's bank.
*/
public interface GiropaySenderInfoRequest extends GiroCheckoutRequest
{  
	/**
	 * Sends the sender info inquiry and returns its response or throws one of the declared
	 * exceptions.
	 */
	GiropaySenderInfoResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
