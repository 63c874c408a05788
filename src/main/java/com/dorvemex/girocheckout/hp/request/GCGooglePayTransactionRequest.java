/*
 * Starts a Google Pay transaction and returns the reference and redirect taken from the JSON
 * reply. The constructor enforces that merchantTxId, amount, currency, purpose, urlRedirect,
 * urlNotify, billingAddress and basket are present, and that type, when given, is SALE or AUTH.
 * addParameters sends these values to the endpoint that getRequestUrl resolves through the
 * merchant's URL provider. execute calls the inherited executeRequest and wraps any parsing
 * failure in GiroCheckoutException.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCGooglePayTransactionResponse;
import com.dorvemex.girocheckout.request.GooglePayTransactionRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GooglePayTransactionResponse;

import java.util.ArrayList;

public class GCGooglePayTransactionRequest extends GCGiroCheckoutRequest implements GooglePayTransactionRequest {

    /**
     * Keys under which addParameters sends the matching fields.
     */
    protected static final String MERCHANT_TX_ID = "merchantTxId";

    protected static final String AMOUNT = "amount";

    protected static final String CURRENCY = "currency";

    protected static final String PURPOSE = "purpose";

    protected static final String TYPE = "type";

    protected static final String URL_REDIRECT = "urlRedirect";

    protected static final String URL_NOTIFY = "urlNotify";

    protected static final String BILLINGADDRESS = "billingAddress";

    protected static final String SHIPPINGADDRESS = "shippingAddress";

    protected static final String CUSTOMERINFO = "customerInfo";

    protected static final String BASKET = "basket";

    protected static final String KASSENZEICHEN = "kassenzeichen";


    /**
     * Fields are filled by the constructor and only read afterwards by addParameters.
     */
    protected String merchantTxId;

    protected Integer amount;

    protected String currency;

    protected String purpose;

    protected String type;

    protected String urlRedirect;

    protected String urlNotify;

    protected String billingAddress;

    protected String shippingAddress;

    protected String customerInfo;

    protected String basket;

    protected String kassenzeichen;

    /**
     * Checks run in parameter order, so the first failing argument decides which exception is
     * thrown. For example, an unknown type together with a null urlRedirect gives
     * IllegalArgumentException, because type is checked first.
     */
    public GCGooglePayTransactionRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String type, String urlRedirect, String urlNotify, String billingAddress, String shippingAddress, String customerInfo, String basket, String kassenzeichen) {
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

        // A null type is allowed and simply left out of the request. Otherwise the value must
        // match "SALE" or "AUTH" exactly, so "sale" is rejected because equals is case-sensitive.
        if (type != null && !(type.equals("SALE") || type.equals("AUTH"))) {
            throw new IllegalArgumentException("'type' is unknown");
        }
        this.type = type;

        if (urlRedirect == null) {
            throw new NullPointerException("'urlRedirect' is a mandatory field");
        }
        this.urlRedirect = urlRedirect;

        if (urlNotify == null) {
            throw new NullPointerException("'urlNotify' is a mandatory field");
        }
        this.urlNotify = urlNotify;

        if (billingAddress == null) {
            throw new NullPointerException("'billingAddress' is a mandatory field");
        }
        this.billingAddress = billingAddress;

        // shippingAddress, customerInfo and kassenzeichen are optional and stored without checks.
        this.shippingAddress = shippingAddress;

        this.customerInfo = customerInfo;

        if (basket == null) {
            throw new NullPointerException("'basket' is a mandatory field");
        }
        this.basket = basket;

        this.kassenzeichen = kassenzeichen;
    }

    /**
     * Looked up through project, merchant and URL provider on every call.
     */
    protected String getRequestUrl() {
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getGooglePayTransactionUrl();
    }

    /**
     * Appends entries in a fixed order. type, shippingAddress, customerInfo and kassenzeichen are
     * skipped when null, and every other field is always sent.
     */
    protected void addParameters(ArrayList<RequestEntry> parameters) {
        parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
        // amount is non-null by construction, so unboxing is safe and the value goes out as
        // decimal text, e.g. 500 becomes "500".
        parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
        parameters.add(new RequestEntry(CURRENCY, currency));
        parameters.add(new RequestEntry(PURPOSE, purpose));
        if (type != null) {
            parameters.add(new RequestEntry(TYPE, type));
        }
        parameters.add(new RequestEntry(URL_REDIRECT, urlRedirect));
        parameters.add(new RequestEntry(URL_NOTIFY, urlNotify));
        parameters.add(new RequestEntry(BILLINGADDRESS, billingAddress));
        if (shippingAddress != null) {
            parameters.add(new RequestEntry(SHIPPINGADDRESS, shippingAddress));
        }
        if (customerInfo != null) {
            parameters.add(new RequestEntry(CUSTOMERINFO, customerInfo));
        }
        parameters.add(new RequestEntry(BASKET, basket));
        if (kassenzeichen != null) {
            parameters.add(new RequestEntry(KASSENZEICHEN, kassenzeichen));
        }
    }

    @Override
    public GooglePayTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {

        // Exceptions from executeRequest itself pass through unchanged.
        JsonObject json = executeRequest();

        String e_reference = null;
        String e_redirect = null;

        // Only reference and redirect are read. Any Throwable raised while reading them is
        // rethrown as GiroCheckoutException with the cause attached.
        try {
            e_reference = JsonTools.getString(json, "reference");
            e_redirect = JsonTools.getString(json, "redirect");
        } catch (Throwable ex) {
            throw new GiroCheckoutException("Error parsing HTTP response", ex);
        }

        return new GCGooglePayTransactionResponse(e_reference, e_redirect);
    }

    /**
     * The label holds no field values.
     */
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("GooglePayTransaction");

        return sb.toString();
    }
}
