/*
 * Builds a direct debit request for the payment page endpoint and reads the reference, mandate
 * reference and redirect address from the reply. Unlike the plain direct debit request, it carries
 * no account fields, adds optional locale and mobile values, and makes urlRedirect and urlNotify
 * mandatory. The two shorter constructors delegate to the full one with nulls, so all validation
 * lives in one place. getRequestUrl supplies the endpoint, addParameters the RequestEntry list,
 * and execute builds a GCDirectDebitTransactionWithPaymentPageResponse from the JsonObject of the
 * inherited executeRequest.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCDirectDebitTransactionWithPaymentPageResponse;
import com.dorvemex.girocheckout.request.DirectDebitTransactionWithPaymentPageRequest;
import com.dorvemex.girocheckout.response.DirectDebitTransactionWithPaymentPageResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

public class GCDirectDebitTransactionWithPaymentPageRequest extends GCGiroCheckoutRequest
         implements DirectDebitTransactionWithPaymentPageRequest {

    /**
     * Parameter names used by addParameters. They are the direct debit names plus locale, mobile
     * and urlRedirect, without bankcode, bankaccount, iban or accountHolder.
     */
    protected static final String MERCHANT_TX_ID = "merchantTxId";

    protected static final String AMOUNT = "amount";

    protected static final String CURRENCY = "currency";

    protected static final String PURPOSE = "purpose";

    protected static final String TYPE = "type";

    protected static final String LOCALE = "locale";

    protected static final String MOBILE = "mobile";

    protected static final String BANKCODE = "bankcode";

    protected static final String BANKACCOUNT = "bankaccount";

    protected static final String IBAN = "iban";

    protected static final String MANDATE_REFERENCE = "mandateReference";

    protected static final String MANDATE_SIGNED_ON = "mandateSignedOn";

    protected static final String MANDATE_RECEIVER_NAME = "mandateReceiverName";

    protected static final String MANDATE_SEQUENCE = "mandateSequence";

    protected static final String PKN = "pkn";

    protected static final String URL_REDIRECT = "urlRedirect";

    protected static final String URL_NOTIFY = "urlNotify";

    protected static final String KASSENZEICHEN = "kassenzeichen";

    /**
     * Request values set only by the constructors; a null optional value is left out of the
     * request.
     */
    protected String merchantTxId;

    protected Integer amount;

    protected String currency;

    protected String purpose;

    protected String type;

    protected String locale;

    protected Integer mobile;

    protected String mandateReference;

    protected String mandateSignedOn;

    protected String mandateReceiverName;

    protected Integer mandateSequence;

    protected String pkn;

    protected String urlRedirect;

    protected String urlNotify;

    protected String kassenzeichen;

    /**
     * Checks the four leading mandatory values first, then type, then urlRedirect and urlNotify.
     * The optional fields are stored before the URL checks, but a throw there still prevents the
     * object from being returned.
     */
    public GCDirectDebitTransactionWithPaymentPageRequest(final GCProject project,
             final String merchantTxId, final Integer amount, final String currency,
             final String purpose, final String type, final String locale, final Integer mobile,
             final String mandateReference, final String mandateSignedOn,
             final String mandateReceiverName, final Integer mandateSequence, final String pkn,
             final String urlRedirect, final String urlNotify, final String kassenzeichen) {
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
        // A null type is allowed and then not sent; otherwise only the exact strings SALE and AUTH
        // pass.
        if (type != null) {
            if (!type.equals("SALE") && !type.equals("AUTH")) {
                throw new IllegalArgumentException("'type' is unknown");
            }
        }
        this.type = type;
        this.locale = locale;
        this.mobile = mobile;
        this.mandateReference = mandateReference;
        this.mandateSignedOn = mandateSignedOn;
        this.mandateReceiverName = mandateReceiverName;
        this.mandateSequence = mandateSequence;
        this.pkn = pkn;
        // Both URLs are required by every constructor of this class, since the shorter ones
        // delegate here.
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
     * Constructor without kassenzeichen.
     */
    public GCDirectDebitTransactionWithPaymentPageRequest(final GCProject project,
             final String merchantTxId, final Integer amount, final String currency,
             final String purpose, final String type, final String locale, final Integer mobile,
             final String mandateReference, final String mandateSignedOn,
             final String mandateReceiverName, final Integer mandateSequence, final String pkn,
             final String urlRedirect, final String urlNotify) {
        // Passes null for kassenzeichen, which keeps it out of the request.
        this(project, merchantTxId, amount, currency, purpose, type, locale, mobile, mandateReference,
                 mandateSignedOn, mandateReceiverName, mandateSequence, pkn, urlRedirect, urlNotify, null);
    }

    /**
     * Constructor without type, pkn and kassenzeichen. Redirect and notify URLs are mandatory here,
     * unlike the plain direct debit request, because the payer is sent to a page and back.
     */
    public GCDirectDebitTransactionWithPaymentPageRequest(final GCProject project,
             final String merchantTxId, final Integer amount, final String currency,
             final String purpose, final String locale, final Integer mobile,
             final String mandateReference, final String mandateSignedOn,
             final String mandateReceiverName, final Integer mandateSequence,
             final String urlRedirect, final String urlNotify) {
        // The nulls for type, pkn and kassenzeichen skip the type check and keep these parameters
        // out of addParameters.
        this(project, merchantTxId, amount, currency, purpose, null, locale, mobile, mandateReference,
                 mandateSignedOn, mandateReceiverName, mandateSequence, null, urlRedirect, urlNotify, null);
    }

    /**
     * Endpoint taken from the URL provider of the project's merchant.
     */
    protected String getRequestUrl() {
        return getProject().getMerchant().getGiroCheckoutUrlProvider()
                 .getDirectDebitTransactionWithPaymentPageUrl();
    }

    /**
     * Mandatory values come first and optional ones follow only if non-null. The two URLs are
     * appended unconditionally because the constructor guarantees they are set. mobile is sent as
     * a decimal string; for example, 1 becomes "1".
     */
    protected void addParameters(final ArrayList<RequestEntry> parameters) {
        parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
        parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount.intValue())));
        parameters.add(new RequestEntry(CURRENCY, this.currency));
        parameters.add(new RequestEntry(PURPOSE, this.purpose));
        if (type != null) {
            parameters.add(new RequestEntry(TYPE, this.type));
        }
        if (locale != null) {
            parameters.add(new RequestEntry(LOCALE, this.locale));
        }
        if (mobile != null) {
            parameters.add(new RequestEntry(MOBILE, Integer.toString(this.mobile.intValue())));
        }
        if (mandateReference != null) {
            parameters.add(new RequestEntry(MANDATE_REFERENCE, this.mandateReference));
        }
        if (mandateSignedOn != null) {
            parameters.add(new RequestEntry(MANDATE_SIGNED_ON, this.mandateSignedOn));
        }
        if (mandateReceiverName != null) {
            parameters.add(new RequestEntry(MANDATE_RECEIVER_NAME, this.mandateReceiverName));
        }
        if (mandateSequence != null) {
            parameters.add(new RequestEntry(MANDATE_SEQUENCE, Integer
                     .toString(this.mandateSequence.intValue())));
        }
        if (pkn != null) {
            parameters.add(new RequestEntry(PKN, this.pkn));
        }
        parameters.add(new RequestEntry(URL_REDIRECT, this.urlRedirect));
        parameters.add(new RequestEntry(URL_NOTIFY, this.urlNotify));
        if (kassenzeichen != null) {
            parameters.add(new RequestEntry(KASSENZEICHEN, this.kassenzeichen));
        }
    }

    /**
     * Wraps any Throwable raised while reading reference, mandateReference and redirect in a
     * GiroCheckoutException. Failures from executeRequest pass through unchanged.
     */
    public DirectDebitTransactionWithPaymentPageResponse execute() throws GiroCheckoutException,
             GiroCheckoutProtocolException {
        final JsonObject jsonObject = executeRequest();
        String reference = null;
        String mandateReference = null;
        String redirect = null;
        try {
            reference = JsonTools.getString(jsonObject, "reference");
            mandateReference = JsonTools.getString(jsonObject, "mandateReference");
            redirect = JsonTools.getString(jsonObject, "redirect");
        } catch (Throwable ex) {
            throw new GiroCheckoutException("Error parsing HTTP response", ex);
        }
        return new GCDirectDebitTransactionWithPaymentPageResponse(reference, mandateReference,
                 redirect);
    }

    /**
     * Fixed label with no field values.
     */
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("DirectDebitTransactionWithPaymentPage");
        return builder.toString();
    }
}
