package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.EpsSenderInfoResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Execute this service to get additional eps info.
 */
public interface EpsSenderInfoRequest extends GiroCheckoutRequest {

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    EpsSenderInfoResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
