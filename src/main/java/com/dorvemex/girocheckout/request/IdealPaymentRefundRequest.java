/*
 * Declares the iDEAL refund request. Its execute returns an IdealPaymentRefundResponse or throws
 * one of the two declared checked exceptions, and it has no constants.
 */
package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.IdealPaymentRefundResponse;

/** Declares the API for a iDEAL refund.
 */
public interface IdealPaymentRefundRequest extends GiroCheckoutRequest
{
	IdealPaymentRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
