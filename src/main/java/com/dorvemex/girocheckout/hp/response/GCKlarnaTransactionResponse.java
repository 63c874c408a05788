/*
 * Pairs the reference and redirect strings of a Klarna transaction for the
 * KlarnaTransactionResponse getters, which return them as the constructor stored them, null
 * included.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.KlarnaTransactionResponse;

public class GCKlarnaTransactionResponse extends GCGiroCheckoutResponse implements KlarnaTransactionResponse {

	protected String reference;
	protected String redirect;

	public GCKlarnaTransactionResponse(String reference, String redirect) {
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
