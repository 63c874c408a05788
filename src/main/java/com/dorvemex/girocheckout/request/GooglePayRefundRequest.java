package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GooglePayRefundResponse;

/**
 * Refunds a SALE transaction.
 */
public interface GooglePayRefundRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    GooglePayRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
