/*
 * Sends a capture for a Google Pay transaction and turns the JSON reply into a
 * GCGooglePayCaptureResponse. The constructor checks and stores the values. getRequestUrl picks
 * the capture endpoint from the project's merchant URL provider, and addParameters turns the
 * stored fields into request entries. execute calls the inherited executeRequest and reads seven
 * reply fields. Only merchantTxId, amount, currency and reference are required; purpose,
 * kassenzeichen, basket and shippingInfo are sent only when they are not null.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCGooglePayCaptureResponse;
import com.dorvemex.girocheckout.request.GooglePayCaptureRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GooglePayCaptureResponse;

import java.util.ArrayList;

public class GCGooglePayCaptureRequest extends GCGiroCheckoutRequest implements GooglePayCaptureRequest {

    /**
     * Parameter names under which addParameters sends each stored field.
     */
    protected static final String MERCHANT_TX_ID = "merchantTxId";

    protected static final String AMOUNT = "amount";

    protected static final String CURRENCY = "currency";

    protected static final String PURPOSE = "purpose";

    protected static final String REFERENCE = "reference";

    protected static final String KASSENZEICHEN = "kassenzeichen";

    protected static final String BASKET = "basket";

    protected static final String SHIPPINGINFO = "shippingInfo";


    /**
     * Set once in the constructor and read by addParameters when the request is built.
     */
    protected String merchantTxId;

    protected Integer amount;

    protected String currency;

    protected String purpose;

    protected String reference;

    protected String kassenzeichen;

    protected String basket;

    protected String shippingInfo;

    /**
     * Null checks run in field order, so if several required arguments are missing, the exception
     * names the first one (merchantTxId before amount). Empty strings pass these checks, and
     * nullable arguments are stored without any check.
     */
    public GCGooglePayCaptureRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen, String basket, String shippingInfo) {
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

        this.basket = basket;

        this.shippingInfo = shippingInfo;
    }

    /**
     * The endpoint is looked up on every call through the project, its merchant and the URL
     * provider; this class keeps no copy of it.
     */
    protected String getRequestUrl() {
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getGooglePayCaptureUrl();
    }

    /**
     * Entries are appended in a fixed order. Required fields are always present, and an optional
     * field that is null is left out rather than sent as an empty value.
     */
    protected void addParameters(ArrayList<RequestEntry> parameters) {
        parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
        // amount is unboxed here, which only works because the constructor rejected null; it is
        // sent as plain decimal text, so 1250 becomes "1250".
        parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
        parameters.add(new RequestEntry(CURRENCY, currency));
        if (purpose != null) {
            parameters.add(new RequestEntry(PURPOSE, purpose));
        }
        parameters.add(new RequestEntry(REFERENCE, reference));
        if (kassenzeichen != null) {
            parameters.add(new RequestEntry(KASSENZEICHEN, kassenzeichen));
        }
        if (basket != null) {
            parameters.add(new RequestEntry(BASKET, basket));
        }
        if (shippingInfo != null) {
            parameters.add(new RequestEntry(SHIPPINGINFO, shippingInfo));
        }
    }

    @Override
    public GooglePayCaptureResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {

        // Errors thrown by executeRequest itself propagate as declared; only the field reading
        // below is wrapped.
        JsonObject json = executeRequest();

        String e_reference = null;
        String e_referenceParent = null;
        String e_merchantTxId = null;
        String e_backendTxId = null;
        Integer e_amount = null;
        String e_currency = null;
        Integer e_resultPayment = null;

        // Any Throwable raised while reading fields, including runtime errors, is rethrown as
        // GiroCheckoutException with the original as its cause. Callers therefore only see the
        // declared exception types.
        try {
            e_reference = JsonTools.getString(json, "reference");
            e_referenceParent = JsonTools.getString(json, "referenceParent");
            e_merchantTxId = JsonTools.getString(json, "merchantTxId");
            e_backendTxId = JsonTools.getString(json, "backendTxId");
            e_amount = getOptionalInteger(json, "amount");
            e_currency = JsonTools.getString(json, "currency");
            e_resultPayment = getOptionalInteger(json, "resultPayment");
        } catch (Throwable ex) {
            throw new GiroCheckoutException("Error parsing HTTP response", ex);
        }

        return new GCGooglePayCaptureResponse(e_reference, e_referenceParent, e_merchantTxId, e_backendTxId, e_amount, e_currency, e_resultPayment);
    }

    /**
     * Returns only the fixed label and includes no field values.
     */
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("GooglePayCapture");

        return sb.toString();
    }
}
