package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropayRefundResponse;

/**
 * Refunds a SALE transaction.
 */
public interface GiropayRefundRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    GiropayRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
