/*
 * Transaction request contract: execute returns a WeroTransactionResponse or throws either checked
 * exception.
 */
package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.WeroTransactionResponse;

public interface WeroTransactionRequest extends GiroCheckoutRequest {
    WeroTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

    /**
     * Implicitly public static final, so shared by every implementer.
     */
    String SALE_TYPE = "SALE";
}
