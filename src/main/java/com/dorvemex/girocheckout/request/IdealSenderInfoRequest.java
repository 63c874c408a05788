package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.IdealSenderInfoResponse;

/**
 * Execute this service to get additional ideal info.
 */
public interface IdealSenderInfoRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    IdealSenderInfoResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
