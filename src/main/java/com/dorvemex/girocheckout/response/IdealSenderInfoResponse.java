/*
 * Getter-only sender details: account holder, IBAN and BIC for this method.
 */
package com.dorvemex.girocheckout.response;

public interface IdealSenderInfoResponse extends GiroCheckoutResponse {
    String getAccountholder();

    String getIban();

    String getBic();
}
