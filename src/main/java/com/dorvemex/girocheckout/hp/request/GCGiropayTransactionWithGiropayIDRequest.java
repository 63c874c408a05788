package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCGiropayTransactionWithGiropayIDResponse;
import com.dorvemex.girocheckout.request.GiropayTransactionWithGiropayIDRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.GiropayTransactionWithGiropayIDResponse;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Request that starts a giropay transaction with giropay-ID; it takes the same parameters as the
 * plain giropay transaction but is sent to its own URL.
 */
public class GCGiropayTransactionWithGiropayIDRequest extends GCGiroCheckoutRequest implements
        GiropayTransactionWithGiropayIDRequest {

    /**
     * URL parameter keys for the this transaction.
     */
    // mandatory values
    protected static final String MERCHANT_TX_ID = "merchantTxId";
    protected static final String AMOUNT = "amount";
    protected static final String CURRENCY = "currency";
    protected static final String PURPOSE = "purpose";
    protected static final String BIC = "bic";

    // optional values
    protected static final String IBAN = "iban";
    protected static final String INFO_1_LABEL = "info1Label";
    protected static final String INFO_2_LABEL = "info2Label";
    protected static final String INFO_3_LABEL = "info3Label";
    protected static final String INFO_4_LABEL = "info4Label";
    protected static final String INFO_5_LABEL = "info5Label";
    protected static final String INFO_1_TEXT = "info1Text";
    protected static final String INFO_2_TEXT = "info2Text";
    protected static final String INFO_3_TEXT = "info3Text";
    protected static final String INFO_4_TEXT = "info4Text";
    protected static final String INFO_5_TEXT = "info5Text";

    protected static final String URL_REDIRECT = "urlRedirect";
    protected static final String URL_NOTIFY = "urlNotify";

    /**
     * Variable definitions
     */
    // mandatory variables
    protected String merchantTxId = null;
    protected Integer amount = null;
    protected String currency = null;
    protected String purpose = null;
    protected String bic = null;

    // optional variables
    protected String iban = null;
    protected String info1Label = null;
    protected String info2Label = null;
    protected String info3Label = null;
    protected String info4Label = null;
    protected String info5Label = null;
    protected String info1Text = null;
    protected String info2Text = null;
    protected String info3Text = null;
    protected String info4Text = null;
    protected String info5Text = null;

    // web address variables
    protected String urlRedirect = null;
    protected String urlNotify = null;

    /**
     * Creates a new request.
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
     * @param bic
     *            The Bank Identifier Code (BIC) of the bank, e.g. used in
     *            "Überweisung".
     * @param iban
     *            International Bank Account Number (IBAN) e.g. used in
     *            "Überweisung".
     * @param info1Label
     *            Label / description for next field (info1Text).
     * @param info2Label
     *            Label / description for next field (info2Text).
     * @param info3Label
     *            Label / description for next field (info3Text).
     * @param info4Label
     *            Label / description for next field (info4Text).
     * @param info5Label
     *            Label / description for next field (info5Text).
     * @param info1Text
     *            These data fields are used to transmit additional information
     *            about this transaction. The allowed name/label can be stored
     *            with info#Label fields.
     * @param info2Text
     *            These data fields are used to transmit additional information
     *            about this transaction. The allowed name/label can be stored
     *            with info#Label fields.
     * @param info3Text
     *            These data fields are used to transmit additional information
     *            about this transaction. The allowed name/label can be stored
     *            with info#Label fields.
     * @param info4Text
     *            These data fields are used to transmit additional information
     *            about this transaction. The allowed name/label can be stored
     *            with info#Label fields.
     * @param info5Text
     *            These data fields are used to transmit additional information
     *            about this transaction. The allowed name/label can be stored
     *            with info#Label fields.
     * @param urlRedirect
     *            URL to which the customers Browser should be redirected after
     *            payment processing.
     * @param urlNotify
     *            URL with which GiroCheckout informs the merchant server about
     *            important events.
     */
    public GCGiropayTransactionWithGiropayIDRequest(GCProject project,
            String merchantTxId, Integer amount, String currency,
            String purpose, String bic, String iban, String info1Label,
            String info2Label, String info3Label, String info4Label,
            String info5Label, String info1Text, String info2Text,
            String info3Text, String info4Text, String info5Text,
            String urlRedirect, String urlNotify) {
        super(project);
        // Null mandatory values fail here with NullPointerException, at construction time rather
        // than at execute().
        this.merchantTxId = Objects.requireNonNull(merchantTxId, "'merchantTxId' is a mandatory field");
        this.amount = Objects.requireNonNull(amount, "'amount' is a mandatory field");
        this.currency = Objects.requireNonNull(currency, "'currency' is a mandatory field");
        this.purpose = Objects.requireNonNull(purpose, "'purpose' is a mandatory field");
        this.bic = Objects.requireNonNull(bic, "'bic' is a mandatory field");
        // Optional fields are kept as given; null means the parameter is left out of the request.
        this.iban = iban;
        this.info1Label = info1Label;
        this.info2Label = info2Label;
        this.info3Label = info3Label;
        this.info4Label = info4Label;
        this.info5Label = info5Label;
        this.info1Text = info1Text;
        this.info2Text = info2Text;
        this.info3Text = info3Text;
        this.info4Text = info4Text;
        this.info5Text = info5Text;
        // Both URLs are mandatory even though they are listed apart from the other mandatory
        // values.
        this.urlRedirect = Objects.requireNonNull(urlRedirect, "'urlRedirect' is a mandatory field");
        this.urlNotify = Objects.requireNonNull(urlNotify, "'urlNotify' is a mandatory field");
    }

    @Override
    protected String getRequestUrl() {
        return this.getProject().getMerchant().getGiroCheckoutUrlProvider()
                .getGiropayTransactionWithGiropayIDUrl();
    }

    /**
     * Parameters are added in a fixed order: mandatory values, then optional ones, then the URLs.
     * Each optional label is followed by its text, e.g. info2Label then info2Text, which differs
     * from the constructor's argument order.
     */
    @Override
    protected void addParameters(ArrayList<RequestEntry> list) {
        // mandatory
        list.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
        // The amount goes out as a plain integer in the smallest currency unit, e.g. 999 for 9.99
        // EUR.
        list.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));
        list.add(new RequestEntry(CURRENCY, this.currency));
        list.add(new RequestEntry(PURPOSE, this.purpose));
        list.add(new RequestEntry(BIC, this.bic));

        // optional fields
        if (this.iban != null)
            list.add(new RequestEntry(IBAN, this.iban));
        if (this.info1Label != null)
            list.add(new RequestEntry(INFO_1_LABEL, this.info1Label));
        if (this.info1Text != null)
            list.add(new RequestEntry(INFO_1_TEXT, this.info1Text));
        if (this.info2Label != null)
            list.add(new RequestEntry(INFO_2_LABEL, this.info2Label));
        if (this.info2Text != null)
            list.add(new RequestEntry(INFO_2_TEXT, this.info2Text));
        if (this.info3Label != null)
            list.add(new RequestEntry(INFO_3_LABEL, this.info3Label));
        if (this.info3Text != null)
            list.add(new RequestEntry(INFO_3_TEXT, this.info3Text));
        if (this.info4Label != null)
            list.add(new RequestEntry(INFO_4_LABEL, this.info4Label));
        if (this.info4Text != null)
            list.add(new RequestEntry(INFO_4_TEXT, this.info4Text));
        if (this.info5Label != null)
            list.add(new RequestEntry(INFO_5_LABEL, this.info5Label));
        if (this.info5Text != null)
            list.add(new RequestEntry(INFO_5_TEXT, this.info5Text));

        // urls
        list.add(new RequestEntry(URL_REDIRECT, this.urlRedirect));
        list.add(new RequestEntry(URL_NOTIFY, this.urlNotify));
    }

    @Override
    public GiropayTransactionWithGiropayIDResponse execute()
            throws GiroCheckoutException, GiroCheckoutProtocolException {
        JsonObject responseJsonObject = executeRequest();

        String reference = null;
        String redirect = null;
        try {
            // Uses JsonTools.getString for both keys rather than getMandString.
            reference = JsonTools.getString(responseJsonObject, "reference");
            redirect = JsonTools.getString(responseJsonObject, "redirect");
        } catch (Throwable t) {
            // Any failure while reading the response, of whatever type, is wrapped in
            // GiroCheckoutException.
            throw new GiroCheckoutException("Error parsing HTTP response", t);
        }
        return new GCGiropayTransactionWithGiropayIDResponse(reference,
                redirect);
    }

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("GiropayTransactionWithGiropayID");
		return sb.toString();
	}

}
