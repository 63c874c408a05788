/*
 * Getter-only result exposing a pkn plus holder, bank code, bank account and IBAN.
 */
package com.dorvemex.girocheckout.response;

public interface DirectDebitGetPKNResponse extends GiroCheckoutResponse {
    String getPkn();

    String getHolder();

    String getBankcode();

    String getBankaccount();

    String getIban();
}
