package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCIdealPaymentResponse;
import com.dorvemex.girocheckout.request.IdealPaymentRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.IdealPaymentResponse;

import java.util.ArrayList;

/**
 * Starts an iDEAL payment; every field except kassenzeichen is required.
 */
public class GCIdealPaymentRequest extends GCGiroCheckoutRequest implements IdealPaymentRequest {

    protected static final String MERCHANT_TX_ID = "merchantTxId";

    protected static final String AMOUNT = "amount";

    protected static final String CURRENCY = "currency";

    protected static final String PURPOSE = "purpose";

    protected static final String ISSUER = "issuer";

    protected static final String URL_REDIRECT = "urlRedirect";

    protected static final String URL_NOTIFY = "urlNotify";

    protected static final String KASSENZEICHEN = "kassenzeichen";


    protected String merchantTxId;

    protected Integer amount;

    protected String currency;

    protected String purpose;

    protected String issuer;

    protected String urlRedirect;

    protected String urlNotify;

    protected String kassenzeichen;

    /**
     * A null merchantTxId, amount, currency, purpose, issuer, urlRedirect or urlNotify throws
     * NullPointerException; the issuer value itself is not checked here.
     */
    public GCIdealPaymentRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String issuer, String urlRedirect, String urlNotify, String kassenzeichen) {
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

        if (issuer == null) {
            throw new NullPointerException("'issuer' is a mandatory field");
        }
        this.issuer = issuer;

        if (urlRedirect == null) {
            throw new NullPointerException("'urlRedirect' is a mandatory field");
        }
        this.urlRedirect = urlRedirect;

        if (urlNotify == null) {
            throw new NullPointerException("'urlNotify' is a mandatory field");
        }
        this.urlNotify = urlNotify;

        this.kassenzeichen = kassenzeichen;
    }

    /**
     * Creates a new request for the given {@link GCProject} without kassenzeichen. The
     * {@link GCIdealPaymentRequest} checks if all mandatory values are not
     * <code>null</code>.
     * 
     * @param project
     *            All relevant data for the project and the merchant.
     * @param merchantTxId
     *            A clear identifier for this transaction on the merchant
     *            server.
     * @param amount
     *            The total amount of the transaction, given in the smallest
     *            unit of the currency i.e. Cents for EUR.
     * @param currency
     *            ISO 4217 currency codes, e.g. "EUR"
     * @param purpose
     *            Purpose or description of the payment, visible on the
     *            customers bank statement.
     * @param issuer
     *            Issuer identifier code. For a list of all valid ideal issuer
     *            please have a look in the member function
     *            {@link GCIdealIssuerListRequest#execute()}.
     * @param urlRedirect
     *            URL to which the customers Browser should be redirected after
     *            payment processing.
     * @param urlNotify
     *            URL with which GiroCheckout informs the merchant server about
     *            important events.
     */
    public GCIdealPaymentRequest(GCProject project, String merchantTxId, Integer amount, String currency,
            String purpose, String issuer, String urlRedirect, String urlNotify) {
        this(project, merchantTxId, amount, currency, purpose, issuer, urlRedirect, urlNotify, null);
    }

    protected String getRequestUrl() {
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getIdealPaymentUrl();
    }

    protected void addParameters(ArrayList<RequestEntry> parameters) {
        parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
        // The amount is sent as a plain integer string, so 1000 goes out as "1000".
        parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
        parameters.add(new RequestEntry(CURRENCY, currency));
        parameters.add(new RequestEntry(PURPOSE, purpose));
        parameters.add(new RequestEntry(ISSUER, issuer));
        parameters.add(new RequestEntry(URL_REDIRECT, urlRedirect));
        parameters.add(new RequestEntry(URL_NOTIFY, urlNotify));
        // kassenzeichen is the only optional field and is added only when non-null.
        if (kassenzeichen != null) {
            parameters.add(new RequestEntry(KASSENZEICHEN, kassenzeichen));
        }
    }

    @Override
    public IdealPaymentResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {

        // Unlike the Google Pay transaction, reference and redirect are read with the mandatory
        // getters, so a reply lacking either fails instead of yielding null.
        JsonObject json = executeRequest();

        String e_reference = null;
        String e_redirect = null;

        // Failures from the mandatory getters, and any other thrown error, are wrapped in
        // GiroCheckoutException.
        try {
            e_reference = JsonTools.getMandString(json, "reference");
            e_redirect = JsonTools.getMandString(json, "redirect");
        } catch (Throwable ex) {
            throw new GiroCheckoutException("Error parsing HTTP response", ex);
        }

        return new GCIdealPaymentResponse(e_reference, e_redirect);
    }

    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("IdealPayment");

        return sb.toString();
    }
}
