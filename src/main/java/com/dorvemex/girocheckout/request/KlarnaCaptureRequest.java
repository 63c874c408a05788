package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.KlarnaCaptureResponse;

/**
 * Capture an AUTH transaction.
 */
public interface KlarnaCaptureRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    KlarnaCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
