package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCDirectDebitTransactionResponse;
import com.dorvemex.girocheckout.request.DirectDebitTransactionRequest;
import com.dorvemex.girocheckout.response.DirectDebitTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/** GiroCheckout.net DTO
 */
public class GCDirectDebitTransactionRequest extends GCGiroCheckoutRequest implements DirectDebitTransactionRequest {
	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String AMOUNT = "amount";
	protected static final String CURRENCY = "currency";
	protected static final String PURPOSE = "purpose";
	protected static final String TYPE = "type";
	protected static final String BANKCODE = "bankcode";
	protected static final String BANKACCOUNT = "bankaccount";
	protected static final String IBAN = "iban";
	protected static final String ACCOUNT_HOLDER = "accountHolder";
	protected static final String MANDATE_REFERENCE = "mandateReference";
	protected static final String MANDATE_SIGNED_ON = "mandateSignedOn";
	protected static final String MANDATE_RECEIVER_NAME = "mandateReceiverName";
	protected static final String MANDATE_SEQUENCE = "mandateSequence";
	protected static final String PKN = "pkn";
	protected static final String URL_NOTIFY = "urlNotify";

	protected String merchantTxId;
	protected Integer amount;
	protected String currency;
	protected String purpose;
	protected String type;
	protected String bankcode;
	protected String bankaccount;
	protected String iban;
	protected String accountHolder;
	protected String mandateReference;
	protected String mandateSignedOn;
	protected String mandateReceiverName;
	protected Integer mandateSequence;
	protected String pkn;
	protected String urlNotify;

	
	/**
	 * Builds a direct debit transaction request. merchantTxId, amount, currency, purpose and
	 * accountHolder are mandatory. The account is given either as iban or as the pair bankcode and
	 * bankaccount.
	 */
	public GCDirectDebitTransactionRequest(GCProject project
			, String merchantTxId
			, Integer amount
			, String currency
			, String purpose
			, String type
			, String bankcode
			, String bankaccount
			, String iban
			, String accountHolder
			, String mandateReference
			, String mandateSignedOn
			, String mandateReceiverName
			, Integer mandateSequence
			, String pkn
			, String urlNotify
			) {
		super(project);
		
		if (merchantTxId == null) {
			throw new NullPointerException("'merchantTxId' is a mandatory field");
		}
		this.merchantTxId = merchantTxId;
		

		if (amount == null) {
			throw new NullPointerException("'amount' is a mandatory field");
		}
		this.amount = amount;
		

		if (currency == null) {
			throw new NullPointerException("'currency' is a mandatory field");
		}
		this.currency = currency;
		

		if (purpose == null) {
			throw new NullPointerException("'purpose' is a mandatory field");
		}
		this.purpose = purpose;
		

		// A null type is accepted and left out of the request. Any other value has to match "SALE"
		// or "AUTH" exactly.
		if (type != null && !type.equals("SALE") && !type.equals("AUTH")) {
				throw new IllegalArgumentException("'type' is unknown");
		} 
		this.type = type;
		

		// bankcode may only be null when iban is given. With iban=null and bankcode=null this
		// throws, but iban="X" with bankcode=null passes.
		if (iban == null && bankcode == null) {
			throw new NullPointerException("'bankcode' is a mandatory field");
		}
		this.bankcode = bankcode;
		

		// Same rule for bankaccount: it is only required when iban is null. Supplying both iban
		// and the bank pair is not rejected, and all three are then sent.
		if (iban == null && bankaccount == null) {
			throw new NullPointerException("'bankaccount' is a mandatory field");
		}
		

		// This check comes before bankaccount and iban are stored. The constructor throws before
		// returning anyway, so no partly filled object escapes.
		if (accountHolder == null) {
			throw new NullPointerException("'accountHolder' is a mandatory field");
		}
		this.accountHolder = accountHolder;
		
		this.bankaccount = bankaccount;
		
		this.iban = iban;
		
		this.mandateReference = mandateReference;
		
		this.mandateSignedOn = mandateSignedOn;
		
		this.mandateReceiverName = mandateReceiverName;
		
		this.mandateSequence = mandateSequence;
		
		this.pkn = pkn;
		
		// Unlike the credit card request, urlNotify is optional here and is only sent when it is
		// non-null.
		this.urlNotify = urlNotify;
		

	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getDirectDebitTransactionUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		// merchantTxId, amount, currency, purpose and accountHolder are always sent. Each other
		// field is sent only when it is non-null.
		parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
		parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));
		parameters.add(new RequestEntry(CURRENCY, this.currency));
		parameters.add(new RequestEntry(PURPOSE, this.purpose));
		if (this.type != null) {
			parameters.add(new RequestEntry(TYPE, this.type));
		}
		if (this.bankcode != null) {
			parameters.add(new RequestEntry(BANKCODE, this.bankcode));
		}
		if (this.bankaccount != null) {
			parameters.add(new RequestEntry(BANKACCOUNT, this.bankaccount));
		}
		if (this.iban != null) {
			parameters.add(new RequestEntry(IBAN, this.iban));
		}
		parameters.add(new RequestEntry(ACCOUNT_HOLDER, this.accountHolder));
		if (this.mandateReference != null) {
			parameters.add(new RequestEntry(MANDATE_REFERENCE, this.mandateReference));
		}
		if (this.mandateSignedOn != null) {
			parameters.add(new RequestEntry(MANDATE_SIGNED_ON, this.mandateSignedOn));
		}
		if (this.mandateReceiverName != null) {
			parameters.add(new RequestEntry(MANDATE_RECEIVER_NAME, this.mandateReceiverName));
		}
		if (this.mandateSequence != null) {
			// mandateSequence goes out as its decimal text, for example 1 becomes "1".
			parameters.add(new RequestEntry(MANDATE_SEQUENCE, Integer.toString(this.mandateSequence)));
		}
		if (this.pkn != null) {
			parameters.add(new RequestEntry(PKN, this.pkn));
		}
		if (this.urlNotify != null) {
			parameters.add(new RequestEntry(URL_NOTIFY, this.urlNotify));
		}
	}

	/**
	 * Reads reference, backendTxId, mandateReference and an optional resultPayment from the reply.
	 * Any failure becomes GiroCheckoutException.
	 */
	@Override
	public DirectDebitTransactionResponse execute()
			throws GiroCheckoutException , GiroCheckoutProtocolException {
		JsonObject jsonObject = executeRequest();
		String reference = null;
		String backendTxId = null;
		String mandateReference = null;
		Integer resultPayment = null;
		try {
			reference = JsonTools.getString(jsonObject, "reference");
			backendTxId = JsonTools.getString(jsonObject, "backendTxId");
			mandateReference = JsonTools.getString(jsonObject, "mandateReference");
			resultPayment = getOptionalInteger(jsonObject, "resultPayment");
		} catch (Throwable t) {
			throw new GiroCheckoutException("Error parsing HTTP response", t);
		}
		return new GCDirectDebitTransactionResponse(reference, backendTxId, mandateReference, resultPayment);
	}

	
	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		buff.append("DirectDebitTransaction");
		return buff.toString();
	}

}
