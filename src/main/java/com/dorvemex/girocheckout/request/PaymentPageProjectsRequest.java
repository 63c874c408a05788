package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaymentPageProjectsResponse;

/** Declares the API of the paymentPageProjects request.
* <p>
* The request paymentPageProjects is used to inquire the allowed values for 
* the backendTransactionId for a specific merchant. 
* The answer to such a paymentPageProjects- request contains the information 
* in which payment methods (e.g. Creditcard, E-Payment) the merchant 
* is registered with the allowed values for the backended transaction id 
* in each case.
*/
public interface PaymentPageProjectsRequest extends GiroCheckoutRequest
{
	/**
	 * Sends the projects inquiry and returns, per registered payment method, the allowed backend
	 * transaction id values.
	 */
	PaymentPageProjectsResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
