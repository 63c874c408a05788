package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaymentPageCaptureResponse;

/**
 * Captures an AUTH transaction.
 */
public interface PaymentPageCaptureRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    PaymentPageCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
