package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.ApplePayCaptureResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Capture an AUTH transaction.
 */
public interface ApplePayCaptureRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    ApplePayCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
