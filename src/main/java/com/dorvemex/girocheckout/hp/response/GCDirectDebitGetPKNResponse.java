/*
 * Stores five String values from a direct debit PKN lookup (pkn, holder, bankcode, bankaccount,
 * iban) and returns them unchanged.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.DirectDebitGetPKNResponse;

public class GCDirectDebitGetPKNResponse extends GCGiroCheckoutResponse implements DirectDebitGetPKNResponse {

	protected String pkn;
	protected String holder;
	protected String bankcode;
	protected String bankaccount;
	protected String iban;

	/**
	 * Every parameter is a String, so argument order alone decides which field each value lands
	 * in; nulls are kept.
	 */
	public GCDirectDebitGetPKNResponse(String pkn, String holder, String bankcode, String bankaccount, String iban) {
		this.pkn = pkn;
		this.holder = holder;
		this.bankcode = bankcode;
		this.bankaccount = bankaccount;
		this.iban = iban;
	}

	@Override
	public String getPkn() {
		return this.pkn;
	}

	@Override
	public String getHolder() {
		return this.holder;
	}

	@Override
	public String getBankcode() {
		return this.bankcode;
	}

	@Override
	public String getBankaccount() {
		return this.bankaccount;
	}

	@Override
	public String getIban() {
		return this.iban;
	}
}
