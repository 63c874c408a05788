package com.dorvemex.girocheckout.response;

public interface EpsBankstatusResponse extends GiroCheckoutResponse {
    String getBic();

    String getBankname();

    Integer getEps();

    /**
     * Boxed constants for matching getEps(); compare them with equals rather than ==.
     */
    Integer EPS_ZAHLUNG_WIRD_NICHT_UNTERSTUETZT = 0;

    Integer EPS_ZAHLUNG_WIRD_UNTERSTUETZT = 1;
}
