/*
 * Holds the reference and redirect value returned when an Apple Pay transaction is started, stored
 * and returned unchanged.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.ApplePayTransactionResponse;

public class GCApplePayTransactionResponse extends GCGiroCheckoutResponse implements ApplePayTransactionResponse {

	protected String reference;
	protected String redirect;

	/**
	 * Both arguments are kept as given, and either may be null.
	 */
	public GCApplePayTransactionResponse(String reference, String redirect) {
		this.reference = reference;
		this.redirect = redirect;
	}

	@Override
	public String getReference() {
		return this.reference;
	}

	@Override
	public String getRedirect() {
		return this.redirect;
	}
}
