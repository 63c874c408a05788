package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GooglePayCancelResponse;

/**
 * Cancels an AUTH transaction.
 */
public interface GooglePayCancelRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    GooglePayCancelResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
