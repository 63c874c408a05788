/*
 * Declares the contract for a refund request: calling execute yields a WeroRefundResponse or
 * throws one of two checked exception types.
 */
package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.WeroRefundResponse;

/**
 * Refund payment.
 */
public interface WeroRefundRequest extends GiroCheckoutRequest {
    WeroRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
