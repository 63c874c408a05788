package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaypalRefundResponse;

/**
 * Refunds a SALE transaction.
 */
public interface PaypalRefundRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    PaypalRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
