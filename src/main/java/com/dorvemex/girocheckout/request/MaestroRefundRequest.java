/*
 * Declares the Maestro refund request. Its execute returns a MaestroRefundResponse or throws one
 * of the two declared checked exceptions, and it has no constants.
 */
package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.MaestroRefundResponse;

/** Declares the API for a Maestro refund.
 */
public interface MaestroRefundRequest extends GiroCheckoutRequest
{
	MaestroRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
