package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaydirektCancelResponse;

/** Declares the API of the transaction cancel request.
* <p>
* Allows the merchant to cancel a delayed OP authorization so that the Acquirer will cancel the transaction.
* <p>
* This request can cancel full amounts of an open preauthorized transactions
 * (amountTotal-ItemCancel)
*/
public interface PaydirektCancelRequest extends GiroCheckoutRequest
{
	/**
	 * Sends the cancel of the remaining open preauthorized amount and returns its response.
	 */
	PaydirektCancelResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
