/*
 * Getter-only sender details: account holder, IBAN and BIC, nothing more.
 */
package com.dorvemex.girocheckout.response;

public interface EpsSenderInfoResponse extends GiroCheckoutResponse {
    String getAccountholder();

    String getIban();

    String getBic();
}
