package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.DirectDebitGetPKNResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * API-Tool to retrieve list of PKN for a given list of IBANs.
 */
public interface DirectDebitGetPKNRequest extends GiroCheckoutRequest{

    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    DirectDebitGetPKNResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
