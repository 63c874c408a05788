/*
 * Captures an amount against an earlier payment page transaction named by `reference`. The
 * constructor rejects a null `merchantTxId`, `amount`, `currency` or `reference`; `purpose` and
 * `txreference` are optional. `addParameters` lists the stored values as `RequestEntry` items,
 * leaving out the optional ones when null. `execute` sends them through the inherited
 * `executeRequest` and maps seven fields of the JSON answer onto a `GCPaymentPageCaptureResponse`.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCPaymentPageCaptureResponse;
import com.dorvemex.girocheckout.request.PaymentPageCaptureRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaymentPageCaptureResponse;

import java.util.ArrayList;

/**
 * Request that captures a payment page transaction.
 */
public class GCPaymentPageCaptureRequest extends GCGiroCheckoutRequest
        implements PaymentPageCaptureRequest {

    /**
     * Entry keys; `TX_REFERENCE` is sent under the separate key "txreference", independent of
     * "reference".
     */
    protected static final String MERCHANT_TX_ID = "merchantTxId";
    protected static final String AMOUNT = "amount";
    protected static final String CURRENCY = "currency";
    protected static final String REFERENCE = "reference";
    protected static final String PURPOSE = "purpose";
    protected static final String TX_REFERENCE = "txreference";

    protected String merchantTxId;
    protected Integer amount;
    protected String currency;
    protected String reference;
    protected String purpose;
    protected String txreference;

    /**
     * Checks run in order and the first null mandatory value throws NullPointerException naming
     * the field. `purpose` is assigned before `reference` is checked, which has no effect since a
     * failed constructor yields no object.
     */
    public GCPaymentPageCaptureRequest(GCProject project, 
        String merchantTxId,
        Integer amount,
        String currency,
        String reference,
        String purpose,
        String txreference) {
        super(project);

        if (merchantTxId == null)
            throw new NullPointerException("'merchantTxId' is a mandatory field");
        this.merchantTxId = merchantTxId;

        if (amount == null)
            throw new NullPointerException("'amount' is a mandatory field");
        this.amount = amount;

        if (currency == null)
            throw new NullPointerException("'currency' is a mandatory field");
        this.currency = currency;

        this.purpose = purpose;

        if (reference == null)
            throw new NullPointerException("'reference' is a mandatory field");
        this.reference = reference;

        this.txreference = txreference;
    }

    /* (non-Javadoc)
     * @see com.dorvemex.girocheckout.hp.request.GCGiroCheckoutRequest#getRequestUrl()
     */
    @Override
    protected String getRequestUrl() {
        // Looked up on each call through project, merchant and URL provider.
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getPaymentPageCaptureUrl();
    }

    /* (non-Javadoc)
     * @see com.dorvemex.girocheckout.hp.request.GCGiroCheckoutRequest#addParameters(java.util.ArrayList)
     */
    @Override
    protected void addParameters(ArrayList<RequestEntry> parameters) {

        // add mandatory parameters
        parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
        // Non-null after construction, so unboxing cannot throw; e.g. 500 is sent as "500".
        parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));
        // Entries are appended in this order: `merchantTxId`, `amount`, `currency`, optional
        // `purpose`, `reference`, optional `txreference`.
        parameters.add(new RequestEntry(CURRENCY, this.currency));

        // add optional parameters
        if (this.purpose != null) 
            parameters.add(new RequestEntry(PURPOSE, this.purpose));

        // add mandatory parameters
        parameters.add(new RequestEntry(REFERENCE, this.reference));

        // add optional parameters
        if (this.txreference != null) 
            parameters.add(new RequestEntry(TX_REFERENCE, this.txreference));
    }

    /* (non-Javadoc)
     * @see com.dorvemex.girocheckout.request.PaymentPageCaptureRequest#execute()
     */
    @Override
    public PaymentPageCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
        // do HTTP call and parse response
        JsonObject obj = executeRequest();
        // Preset to null so every local is definitely assigned for the return after the try block.
        String reference = null;
        String referenceParent = null;
        String merchantTxId = null;
        String backendTxId = null;
        Integer amount = null;
        String currency = null;
        Integer resultPayment = null;
        try {
            // The five text fields are read with `JsonTools.getString`, while `amount` and
            // `resultPayment` go through the inherited `getOptionalInteger`.
            reference = JsonTools.getString(obj, "reference");
            referenceParent = JsonTools.getString(obj, "referenceParent");
            merchantTxId = JsonTools.getString(obj, "merchantTxId");
            backendTxId = JsonTools.getString(obj, "backendTxId");
            amount = getOptionalInteger(obj, "amount");
            currency = JsonTools.getString(obj, "currency");
            resultPayment = getOptionalInteger(obj, "resultPayment");
		} catch (Throwable e) {
			// Any Throwable from the reads, including errors, is rewrapped with the original as
			// cause.
			throw new GiroCheckoutException("Error parsing HTTP response", e);
		}

        // The values are passed in the response constructor's parameter order, which must stay
        // aligned with it.
        return new GCPaymentPageCaptureResponse(
        		reference,
        		referenceParent,
        		merchantTxId,
        		backendTxId,
        		amount,
        		currency,
        		resultPayment
            );
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Fixed text "PaymentPageCapture"; no request values are included.
        StringBuilder builder = new StringBuilder();
        builder.append("PaymentPageCapture");
        return builder.toString();
    }

}
