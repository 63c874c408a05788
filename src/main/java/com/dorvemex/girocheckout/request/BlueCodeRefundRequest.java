package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.BlueCodeRefundResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Refunds a SALE transaction.
 */
public interface BlueCodeRefundRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    BlueCodeRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
