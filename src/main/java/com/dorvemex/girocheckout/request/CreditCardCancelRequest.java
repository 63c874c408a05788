package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.CreditCardCancelResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/** Declares the API for a transaction cancel.
* <p>
* Allows the merchant to cancel a delayed OP authorization so that the Acquirer will cancel the transaction.
* <p>
* This request can cancel full amounts of an open preauthorized transactions
*/
public interface CreditCardCancelRequest extends GiroCheckoutRequest
{
	/**
	 * Sends the cancel and returns its response; it covers only the full open preauthorized
	 * amount.
	 */
	CreditCardCancelResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
