package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaypalCaptureResponse;

/**
 * Capture an AUTH transaction.
 */
public interface PaypalCaptureRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    PaypalCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
