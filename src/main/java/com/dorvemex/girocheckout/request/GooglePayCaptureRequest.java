package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GooglePayCaptureResponse;

/**
 * Capture an AUTH transaction.
 */
public interface GooglePayCaptureRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    GooglePayCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
