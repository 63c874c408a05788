package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.DirectDebitCancelResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/** Declares the API of the transaction cancel request.
* <p>
* Allows the merchant to cancel a delayed OP authorization so that the Acquirer will cancel the transaction.
* <p>
* This request can cancel full amounts of an open preauthorized transactions
*/
public interface DirectDebitCancelRequest extends GiroCheckoutRequest
{
	/**
	 * Sends the cancel of the full open preauthorized amount and returns its response.
	 */
	DirectDebitCancelResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
