package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.CreditCardRefundResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/** Declares the API for a transaction refund.
* <p>
* Allows the merchant to refund a payed OP transaction.
* <p>
* This request can refund full amounts of a finished OP transaction.
*/
public interface CreditCardRefundRequest extends GiroCheckoutRequest
{
	/**
	 * Sends the refund of the full amount of a finished transaction and returns its response.
	 */
	CreditCardRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
