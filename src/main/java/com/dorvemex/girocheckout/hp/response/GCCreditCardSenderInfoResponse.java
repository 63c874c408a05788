/*
 * Holds four card sender values (accountholder, pan, expdate, brand) as plain Strings and returns
 * each unchanged; no format or masking is applied here.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.CreditCardSenderInfoResponse;

public class GCCreditCardSenderInfoResponse extends GCGiroCheckoutResponse implements CreditCardSenderInfoResponse {

	protected String accountholder;
	protected String pan;
	protected String expdate;
	protected String brand;

	/**
	 * All four parameters are Strings, so only their order ties each argument to the right field.
	 */
	public GCCreditCardSenderInfoResponse(String accountholder, String pan, String expdate, String brand) {
		this.accountholder = accountholder;
		this.pan = pan;
		this.expdate = expdate;
		this.brand = brand;
	}

	@Override
	public String getAccountholder() {
		return this.accountholder;
	}

	@Override
	public String getPan() {
		return this.pan;
	}

	@Override
	public String getExpdate() {
		return this.expdate;
	}

	@Override
	public String getBrand() {
		return this.brand;
	}
}
