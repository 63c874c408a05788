package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropayCancelResponse;

/**
 * Cancels an AUTH transaction.
 */
public interface GiropayCancelRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    GiropayCancelResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
