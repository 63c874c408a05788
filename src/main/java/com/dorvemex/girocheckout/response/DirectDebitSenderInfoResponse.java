/*
 * Getter-only sender details for direct debit: account holder, IBAN and BIC.
 */
package com.dorvemex.girocheckout.response;

public interface DirectDebitSenderInfoResponse extends GiroCheckoutResponse {
    String getAccountholder();

    String getIban();

    String getBic();
}
