package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.DirectDebitRefundResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/** Declares the API of the transaction refund request.
* <p>
* Allows the merchant to refund a payed OP transaction.
* <p>
* This request can refund full amounts of a finished OP transaction.
*/
public interface DirectDebitRefundRequest extends GiroCheckoutRequest
{
	/**
	 * Sends the refund of the full amount of a finished transaction and returns its response.
	 */
	DirectDebitRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
