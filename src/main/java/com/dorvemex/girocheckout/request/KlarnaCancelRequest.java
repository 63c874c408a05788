package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.KlarnaCancelResponse;

/**
 * Cancels an AUTH transaction.
 */
public interface KlarnaCancelRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    KlarnaCancelResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
