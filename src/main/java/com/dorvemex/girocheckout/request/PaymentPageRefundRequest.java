package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaymentPageRefundResponse;

/**
 * Refunds a SALE transaction.
 */
public interface PaymentPageRefundRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    PaymentPageRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
