package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.ApplePayCancelResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Cancels an AUTH transaction.
 */
public interface ApplePayCancelRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    ApplePayCancelResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
