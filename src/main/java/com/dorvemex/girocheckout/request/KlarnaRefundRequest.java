package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.KlarnaRefundResponse;

/**
 * Refunds a SALE transaction.
 */
public interface KlarnaRefundRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    KlarnaRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
