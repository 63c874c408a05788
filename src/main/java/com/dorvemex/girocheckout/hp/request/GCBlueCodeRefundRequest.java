/*
 * Builds and sends a Blue Code refund and maps the JSON answer onto a GCBlueCodeRefundResponse.
 * The constructor rejects null for merchantTxId, amount, currency and reference, in that order.
 * addParameters writes those four, plus purpose and kassenzeichen when present. execute parses the
 * object returned by the base class's executeRequest into seven response values.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCBlueCodeRefundResponse;
import com.dorvemex.girocheckout.request.BlueCodeRefundRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.BlueCodeRefundResponse;

import java.util.ArrayList;

/**
 * Refunds a SALE Blue Code transaction. merchantTxId, amount, currency and reference are
 * mandatory; purpose and kassenzeichen may be null and are then left out of the request.
 */
public class GCBlueCodeRefundRequest extends GCGiroCheckoutRequest implements BlueCodeRefundRequest {

    /**
     * Parameter names as sent; changing a value changes the request the service receives.
     */
    protected static final String MERCHANT_TX_ID = "merchantTxId";
    protected static final String AMOUNT = "amount";
    protected static final String CURRENCY = "currency";
    protected static final String PURPOSE = "purpose";
    protected static final String REFERENCE = "reference";
    protected static final String KASSENZEICHEN = "kassenzeichen";

    /**
     * Set only by the constructor; the four required ones are never null afterwards.
     */
    protected String merchantTxId;
    protected Integer amount;
    protected String currency;
    protected String purpose;
    protected String reference;
    protected String kassenzeichen;

    public GCBlueCodeRefundRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen) {
        super(project);
        // If several required arguments are null, the first in the order merchantTxId, amount,
        // currency, reference is the one named.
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
        this.kassenzeichen = kassenzeichen;
    }

    @Override
    protected String getRequestUrl() {
        // Resolved through the merchant's URL provider on every call.
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getBlueCodeRefundUrl();
    }

    @Override
    protected void addParameters(ArrayList<RequestEntry> parameters) {
        // Four entries always, plus purpose and kassenzeichen when non-null, give 4 to 6 entries
        // in this fixed order; an amount of 500 is sent as "500".
        parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
        parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));
        parameters.add(new RequestEntry(CURRENCY, this.currency));
        if (this.purpose != null)
            parameters.add(new RequestEntry(PURPOSE, this.purpose));
        parameters.add(new RequestEntry(REFERENCE, this.reference));
        if (this.kassenzeichen != null)
            parameters.add(new RequestEntry(KASSENZEICHEN, this.kassenzeichen));
    }

    @Override
    public BlueCodeRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
        JsonObject obj = executeRequest();
        // These locals shadow the request fields of the same names, so within execute
        // merchantTxId, amount and the rest hold response values, not what was sent.
        String reference = null;
        String referenceParent = null;
        String merchantTxId = null;
        String backendTxId = null;
        Integer amount = null;
        String currency = null;
        Integer resultPayment = null;
        // Any Throwable while reading, Errors included, becomes a GiroCheckoutException with the
        // original as cause; exceptions from executeRequest above pass through as thrown.
        try {
            reference = JsonTools.getString(obj, "reference");
            referenceParent = JsonTools.getString(obj, "referenceParent");
            merchantTxId = JsonTools.getString(obj, "merchantTxId");
            backendTxId = JsonTools.getString(obj, "backendTxId");
            amount = getOptionalInteger(obj, "amount");
            currency = JsonTools.getString(obj, "currency");
            resultPayment = getOptionalInteger(obj, "resultPayment");
        } catch (Throwable e) {
            throw new GiroCheckoutException("Error parsing HTTP response", e);
        }
        return new GCBlueCodeRefundResponse(reference, referenceParent, merchantTxId, backendTxId, amount, currency, resultPayment);
    }

    @Override
    public String toString() {
        // Fixed label; no request data is included.
        return "BlueCodeRefund";
    }
}
