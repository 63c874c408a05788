package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropayCaptureResponse;

/**
 * Capture an AUTH transaction.
 */
public interface GiropayCaptureRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    GiropayCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
