package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.ApplePayRefundResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Refunds a SALE transaction.
 */
public interface ApplePayRefundRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    ApplePayRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
