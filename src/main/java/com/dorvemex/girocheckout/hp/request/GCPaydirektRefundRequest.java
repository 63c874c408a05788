/*
 * Builds a GiroCheckout refund request for a Paydirekt payment, sends it, and turns the JSON reply
 * into a refund response. The constructor checks and stores the refund fields. getRequestUrl and
 * addParameters override base-class hooks, supplying the refund endpoint from the project's
 * merchant URL provider and the form fields. execute sends the request through the inherited
 * executeRequest and copies selected reply fields into a GCPaydirektRefundResponse.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCPaydirektRefundResponse;
import com.dorvemex.girocheckout.request.PaydirektRefundRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaydirektRefundResponse;

import java.util.ArrayList;

/**
 * GiroCheckout implementation for the Paydirekt refund payment
 * request.
 */
public class GCPaydirektRefundRequest extends GCGiroCheckoutRequest implements PaydirektRefundRequest {

	protected static final String MERCHANT_TX_ID = "merchantTxId";
	protected static final String AMOUNT = "amount";
	protected static final String CURRENCY = "currency";
	protected static final String PURPOSE = "purpose";
	protected static final String REFERENCE = "reference";
	protected static final String MERCHANT_RECONCILIATION_REFERENCE_NUMBER = "merchantReconciliationReferenceNumber";

	protected String merchantTxId;

	protected Integer amount;

	protected String currency;

	protected String purpose;

	protected String reference;

	protected String merchantReconciliationReferenceNumber;

	/**
	 * Note the argument order: merchantReconciliationReferenceNumber comes before reference. Null
	 * checks run in field order, so the first null mandatory argument throws NullPointerException
	 * and later arguments are not checked. Only merchantReconciliationReferenceNumber may be null.
	 */
	public GCPaydirektRefundRequest(GCProject project, String merchantTxId, Integer amount,
	        String currency, String purpose, String merchantReconciliationReferenceNumber, String reference) {
		super(project);
		if (merchantTxId == null) {
			throw new NullPointerException("'merchantTxId' is a mandatory field");
		} else {
			this.merchantTxId = merchantTxId;
		}
		if (amount == null) {
			throw new NullPointerException("'amount' is a mandatory field");
		} else {
			this.amount = amount;
		}
		if (currency == null) {
			throw new NullPointerException("'currency' is a mandatory field");
		} else {
			this.currency = currency;
		}
		if (purpose == null) {
			throw new NullPointerException("'purpose' is a mandatory field");
		} else {
			this.purpose = purpose;
		}
		if (reference == null) {
			throw new NullPointerException("'reference' is a mandatory field");
		} else {
			this.reference = reference;
		}
		this.merchantReconciliationReferenceNumber = merchantReconciliationReferenceNumber;
	}

	@Override
	protected String getRequestUrl() {
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getPaydirektRefundUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
		// The constructor rejects a null amount, so toString cannot fail here. The value is sent
		// as a plain decimal string, for example 1250 becomes "1250".
		parameters.add(new RequestEntry(AMOUNT, amount.toString()));
		parameters.add(new RequestEntry(CURRENCY, currency));
		parameters.add(new RequestEntry(PURPOSE, purpose));
		parameters.add(new RequestEntry(REFERENCE, reference));
		// A null optional reference is left out of the parameter list entirely rather than sent as
		// an empty value.
		if (merchantReconciliationReferenceNumber != null) {
			parameters.add(new RequestEntry(MERCHANT_RECONCILIATION_REFERENCE_NUMBER,
					merchantReconciliationReferenceNumber));
		}
	}

	@Override
	public PaydirektRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {

		JsonObject jsonData = this.executeRequest();
		String paramReference = null;
		String paramMerchantTxId = null;
		String paramBackendTxId = null;
		Integer paramAmount = null;
		String paramCurrency = null;
		Integer paramResultPayment = null;

		// amount and resultPayment are read through the inherited getOptionalInteger, while the
		// other fields come from JsonTools.getString. Any Throwable raised while reading, such as
		// a field of unexpected type, is wrapped in a GiroCheckoutException with the original
		// cause kept.
		try {
			paramReference = JsonTools.getString(jsonData, "reference");
			paramMerchantTxId = JsonTools.getString(jsonData, "merchantTxId");
			paramBackendTxId = JsonTools.getString(jsonData, "backendTxId");
			paramAmount = getOptionalInteger(jsonData, "amount");
			paramCurrency = JsonTools.getString(jsonData, "currency");
			paramResultPayment = getOptionalInteger(jsonData, "resultPayment");
		} catch (Throwable throwable) {
			throw new GiroCheckoutException("Error parsing HTTP response", throwable);
		}

		// Values are passed in the response constructor's parameter order, which differs from the
		// order the fields were read.
		return new GCPaydirektRefundResponse(paramReference, paramMerchantTxId, paramBackendTxId, paramAmount,
				paramCurrency, paramResultPayment);
	}

	/**
	 * Only a fixed label is returned, so no request values appear in logs that print this object.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("PaydirektRefund");
		return sb.toString();
	}

}
