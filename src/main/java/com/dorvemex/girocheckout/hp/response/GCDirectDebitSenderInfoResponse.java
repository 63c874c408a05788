/*
 * Carries a sender's accountholder, iban and bic strings, set once by the constructor, and hands
 * them back unchanged through the DirectDebitSenderInfoResponse getters; no value is checked, so
 * any of them may be null.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.DirectDebitSenderInfoResponse;

public class GCDirectDebitSenderInfoResponse extends GCGiroCheckoutResponse implements DirectDebitSenderInfoResponse {

	protected String accountholder;
	protected String iban;
	protected String bic;

	public GCDirectDebitSenderInfoResponse(String accountholder, String iban, String bic) {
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
