/*
 * Holds accountholder, iban and bic for a GiropaySenderInfoResponse. The constructor fills them
 * once, and the three getters return them exactly as stored, with no formatting or check.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.GiropaySenderInfoResponse;

/**
 * Sender account of an earlier transaction, stored as given; any value may be null.
 */
public class GCGiropaySenderInfoResponse extends GCGiroCheckoutResponse implements GiropaySenderInfoResponse {

	protected String accountholder;
	protected String iban;
	protected String bic;

	/**
	 * The three Strings are positional, so passing iban and bic in reverse order still compiles.
	 */
	public GCGiropaySenderInfoResponse(final String accountholder, final String iban, final String bic) {
		this.accountholder = accountholder;
		this.iban = iban;
		this.bic = bic;
	}

	@Override
	public String getAccountholder() {
		return this.accountholder;
	}

	@Override
	public String getIban() {
		return this.iban;
	}

	@Override
	public String getBic() {
		return this.bic;
	}
}
