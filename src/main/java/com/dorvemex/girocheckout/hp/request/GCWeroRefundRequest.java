/*
 * Builds and sends a Wero refund for an earlier transaction, following the same path as the PayPal
 * refund request. The constructor validates and stores the values, and addParameters emits them as
 * ordered request entries. getRequestUrl asks the merchant's URL provider for the Wero refund
 * endpoint, and execute parses the JSON reply into a GCWeroRefundResponse. Unlike the PayPal
 * refund, it can also carry a kassenzeichen, which is sent only when set.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCWeroRefundResponse;
import com.dorvemex.girocheckout.request.WeroRefundRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.WeroRefundResponse;

import java.util.ArrayList;

/**
 * Refund request for an earlier Wero transaction, identified by reference.
 */
public class GCWeroRefundRequest extends GCGiroCheckoutRequest implements WeroRefundRequest {

    protected static final String MERCHANT_TX_ID = "merchantTxId";

    protected static final String AMOUNT = "amount";

    protected static final String CURRENCY = "currency";

    protected static final String PURPOSE = "purpose";

    protected static final String REFERENCE = "reference";

    /**
     * Optional parameter name; the value is checked only for null, never for content.
     */
    protected static final String KASSENZEICHEN = "kassenzeichen";


    protected String merchantTxId;

    protected Integer amount;

    protected String currency;

    protected String purpose;

    protected String reference;

    protected String kassenzeichen;

    /**
     * merchantTxId, amount, currency and reference are required and a null one throws
     * NullPointerException; purpose and kassenzeichen may be null and are then left out.
     */
    public GCWeroRefundRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen) {
        // Argument order here is purpose, then reference, the reverse of the PayPal refund
        // constructor, so argument lists cannot be copied between the two. A failing check throws
        // before later fields are set, and the half-built object is never returned.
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

        this.purpose = purpose;

        if (reference == null) {
            throw new NullPointerException("'reference' is a mandatory field");
        }
        this.reference = reference;

        this.kassenzeichen = kassenzeichen;
    }

    protected String getRequestUrl() {
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getWeroRefundUrl();
    }

    protected void addParameters(ArrayList<RequestEntry> parameters) {
        parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
        // amount is unboxed; the constructor has ruled out null, so 500 becomes "500".
        parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
        parameters.add(new RequestEntry(CURRENCY, currency));
        if (purpose != null) {
            parameters.add(new RequestEntry(PURPOSE, purpose));
        }
        parameters.add(new RequestEntry(REFERENCE, reference));
        // kassenzeichen is the last entry when present; with purpose and kassenzeichen both null,
        // only four entries are sent.
        if (kassenzeichen != null) {
            parameters.add(new RequestEntry(KASSENZEICHEN, kassenzeichen));
        }
    }

    @Override
    public WeroRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {

        JsonObject json = executeRequest();

        // The e_ prefix keeps these reply values apart from the request fields of the same names.
        String e_reference = null;
        String e_referenceParent = null;
        String e_merchantTxId = null;
        String e_backendTxId = null;
        Integer e_amount = null;
        String e_currency = null;
        Integer e_resultPayment = null;

        try {
            e_reference = JsonTools.getString(json, "reference");
            e_referenceParent = JsonTools.getString(json, "referenceParent");
            e_merchantTxId = JsonTools.getString(json, "merchantTxId");
            e_backendTxId = JsonTools.getString(json, "backendTxId");
            e_amount = getOptionalInteger(json, "amount");
            e_currency = JsonTools.getString(json, "currency");
            e_resultPayment = getOptionalInteger(json, "resultPayment");
        } catch (Throwable ex) {
            // Errors while reading the parsed reply become a GiroCheckoutException carrying the
            // original cause; exceptions from executeRequest itself are not caught here.
            throw new GiroCheckoutException("Error parsing HTTP response", ex);
        }

        return new GCWeroRefundResponse(e_reference, e_referenceParent, e_merchantTxId, e_backendTxId, e_amount, e_currency, e_resultPayment);
    }

    public String toString() {

        StringBuilder sb = new StringBuilder();
        // Fixed label; no request values are included.
        sb.append("WeroRefund");

        return sb.toString();
    }
}
