package com.dorvemex.girocheckout.response;

/**
 * Interface für eine Antwort auf eine PayPal-Transaktion.
 */
public interface PaypalTransactionResponse extends GiroCheckoutResponse {
    
    /** Referenz */
    public String getReference();

    /** Redirect */
    public String getRedirect();

}
