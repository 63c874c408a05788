/*
 * Holds the two values of a Wero transaction response, the reference and the redirect, both set by
 * the constructor and returned unchanged by the WeroTransactionResponse getters.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.WeroTransactionResponse;

public class GCWeroTransactionResponse extends GCGiroCheckoutResponse implements
		WeroTransactionResponse {

	public static final String REFERENCE = "reference";
	public static final String REDIRECT = "redirect";

	protected String reference;
	protected String redirect;

	/**
	 * Neither argument is checked, so either may be null.
	 */
	public GCWeroTransactionResponse(final String reference, final String redirect) {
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
