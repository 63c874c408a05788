package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.CreditCardSenderInfoResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Execute this service to get additional credit card info.
 */
public interface CreditCardSenderInfoRequest  extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    CreditCardSenderInfoResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
