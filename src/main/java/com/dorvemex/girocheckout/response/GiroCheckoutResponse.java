package com.dorvemex.girocheckout.response;

/** Interface für eine Antwort eines REST-Services. */
public interface GiroCheckoutResponse {
}
