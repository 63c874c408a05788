package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.DirektubwTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

/**
 * Defines only the SALE value for txType, with no AUTH value.
 */
public interface DirektubwTransactionRequest extends GiroCheckoutRequest {

    /**
     * Value for "txType" param.
     */
    String SALE_TYPE = "SALE";




    /**
     * @return Returns the Response object.
     * @throws GiroCheckoutException
     */
    DirektubwTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;
}
