package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.DirectDebitSenderInfoResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Execute this service to get additional direct debit info.
 */
public interface DirectDebitSenderInfoRequest extends GiroCheckoutRequest{

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    DirectDebitSenderInfoResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
