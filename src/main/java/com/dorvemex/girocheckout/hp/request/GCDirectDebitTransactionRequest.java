/*
 * Builds a direct debit transaction request from a merchant transaction id, amount, currency,
 * purpose and account data, and checks mandatory values in the constructors before any request
 * exists. The account is given by iban or by bankcode plus bankaccount. Mandate details, type,
 * pkn, urlNotify and kassenzeichen are optional. getRequestUrl takes the endpoint from the
 * project's merchant URL provider, and addParameters turns the stored fields into RequestEntry
 * name/value pairs. execute converts the JsonObject returned by the inherited executeRequest into
 * a GCDirectDebitTransactionResponse; within this class the fields are assigned only in the
 * constructors.
 */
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

public class GCDirectDebitTransactionRequest extends GCGiroCheckoutRequest
         implements DirectDebitTransactionRequest {

    /**
     * Parameter names written by addParameters; each constant pairs with the field of the same
     * meaning below.
     */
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

    protected static final String KASSENZEICHEN = "kassenzeichen";

    /**
     * Request values held after construction; a null optional field means addParameters leaves
     * that parameter out of the request.
     */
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

    protected String kassenzeichen;

    /**
     * Checks arguments in the order they are declared, so when several mandatory values are null,
     * the first one in that order names the NullPointerException. For example, with both
     * merchantTxId and purpose null, the message names merchantTxId.
     */
    public GCDirectDebitTransactionRequest(final GCProject project, final String merchantTxId, final Integer amount,
             final String currency, final String purpose, final String type, final String bankcode,
             final String bankaccount, final String iban, final String accountHolder, final String mandateReference,
             final String mandateSignedOn, final String mandateReceiverName, final Integer mandateSequence,
             final String pkn, final String urlNotify, final String kassenzeichen) {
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
        // type is optional, but if given it must equal SALE or AUTH exactly; the comparison is
        // case sensitive, so "sale" throws IllegalArgumentException.
        if (type != null) {
            if (!type.equals("SALE") && !type.equals("AUTH")) {
                throw new IllegalArgumentException("'type' is unknown");
            }
        }
        this.type = type;
        // bankcode and bankaccount are required only when iban is null. With iban set and both
        // null, construction succeeds. With iban null, bankcode set and bankaccount null, it fails
        // at the bankaccount check.
        if (iban == null) {
            if (bankcode == null) {
                throw new NullPointerException("'bankcode' is a mandatory field");
            }
        }
        this.bankcode = bankcode;
        if (iban == null) {
            if (bankaccount == null) {
                throw new NullPointerException("'bankaccount' is a mandatory field");
            }
        }
        // accountHolder is mandatory here however the account is given.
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
        this.urlNotify = urlNotify;
        this.kassenzeichen = kassenzeichen;
    }

    /**
     * Constructor without kassenzeichen. merchantTxId, amount, currency, purpose and
     * accountHolder are mandatory. The account is given either as iban or as the pair bankcode and
     * bankaccount.
     */
    public GCDirectDebitTransactionRequest(final GCProject project, final String merchantTxId, final Integer amount,
             final String currency, final String purpose, final String type, final String bankcode,
             final String bankaccount, final String iban, final String accountHolder, final String mandateReference,
             final String mandateSignedOn, final String mandateReceiverName, final Integer mandateSequence,
             final String pkn, final String urlNotify) {
        // Delegates with kassenzeichen null, so every check of the full constructor applies and
        // kassenzeichen is never sent.
        this(project, merchantTxId, amount, currency, purpose, type, bankcode, bankaccount, iban, accountHolder,
                 mandateReference, mandateSignedOn, mandateReceiverName, mandateSequence, pkn, urlNotify, null);
    }

    /**
     * Constructor without type, accountHolder, pkn and kassenzeichen; accountHolder is then not sent.
     */
    public GCDirectDebitTransactionRequest(final GCProject project, final String merchantTxId, final Integer amount,
             final String currency, final String purpose, final String bankcode, final String bankaccount,
             final String iban, final String mandateReference, final String mandateSignedOn,
             final String mandateReceiverName, final Integer mandateSequence, final String urlNotify) {
        // Repeats the checks instead of delegating; type, pkn and kassenzeichen are never assigned
        // and stay null, so no type check runs and none of them reaches addParameters.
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
        // Same either/or account rule as the full constructor, written as one combined condition.
        if ((iban == null) && (bankcode == null)) {
            throw new NullPointerException("'bankcode' is a mandatory field");
        }
        this.bankcode = bankcode;
        if ((iban == null) && (bankaccount == null)) {
            throw new NullPointerException("'bankaccount' is a mandatory field");
        }
        this.bankaccount = bankaccount;
        this.iban = iban;
        this.mandateReference = mandateReference;
        this.mandateSignedOn = mandateSignedOn;
        this.mandateReceiverName = mandateReceiverName;
        this.mandateSequence = mandateSequence;
        this.urlNotify = urlNotify;
    }

    /**
     * The endpoint depends on the URL provider of the project's merchant, so different merchants
     * can direct this request to different addresses.
     */
    protected String getRequestUrl() {
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getDirectDebitTransactionUrl();
    }

    /**
     * Appends the four mandatory values first, then each optional value only when it is non-null,
     * in a fixed order. Integer values become decimal strings; for example, amount 1000 is sent as
     * "1000".
     */
    protected void addParameters(final ArrayList<RequestEntry> parameters) {
        parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
        // Every constructor rejects a null amount, so unboxing here cannot throw.
        parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount.intValue())));
        parameters.add(new RequestEntry(CURRENCY, this.currency));
        parameters.add(new RequestEntry(PURPOSE, this.purpose));
        if (type != null) {
            parameters.add(new RequestEntry(TYPE, this.type));
        }
        if (bankcode != null) {
            parameters.add(new RequestEntry(BANKCODE, this.bankcode));
        }
        if (bankaccount != null) {
            parameters.add(new RequestEntry(BANKACCOUNT, this.bankaccount));
        }
        if (iban != null) {
            parameters.add(new RequestEntry(IBAN, this.iban));
        }
        if (accountHolder != null) {
            parameters.add(new RequestEntry(ACCOUNT_HOLDER, this.accountHolder));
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
        if (urlNotify != null) {
            parameters.add(new RequestEntry(URL_NOTIFY, this.urlNotify));
        }
        if (kassenzeichen != null) {
            parameters.add(new RequestEntry(KASSENZEICHEN, this.kassenzeichen));
        }
    }

    /**
     * Copies four values from the JSON reply into the response. Any Throwable raised while reading
     * them is rethrown as GiroCheckoutException with the cause attached. Failures from
     * executeRequest itself are not wrapped here, because that call sits outside the try.
     */
    public DirectDebitTransactionResponse execute() throws GiroCheckoutException,
             GiroCheckoutProtocolException {
        final JsonObject jsonObject = executeRequest();
        String reference = null;
        String backendTxId = null;
        String mandateReference = null;
        Integer resultPayment = null;
        try {
            reference = JsonTools.getString(jsonObject, "reference");
            backendTxId = JsonTools.getString(jsonObject, "backendTxId");
            mandateReference = JsonTools.getString(jsonObject, "mandateReference");
            // resultPayment goes through getOptionalInteger rather than JsonTools, unlike the
            // three string values.
            resultPayment = getOptionalInteger(jsonObject, "resultPayment");
        } catch (Throwable ex) {
            throw new GiroCheckoutException("Error parsing HTTP response", ex);
        }
        return new GCDirectDebitTransactionResponse(reference, backendTxId, mandateReference,
                 resultPayment);
    }

    /**
     * Returns only the request kind, with no field values.
     */
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("DirectDebitTransaction");
        return builder.toString();
    }
}
