/*
 * Builds a direktubw transaction request from a merchant transaction id, amount, currency,
 * purpose, optional type and kassenzeichen, and mandatory redirect and notify URLs, all checked in
 * the single constructor. getRequestUrl takes the endpoint from the project's merchant URL
 * provider, and addParameters lists the values as RequestEntry pairs. execute reads reference and
 * redirect from the JsonObject of the inherited executeRequest into a
 * GCDirektubwTransactionResponse.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCDirektubwTransactionResponse;
import com.dorvemex.girocheckout.request.DirektubwTransactionRequest;
import com.dorvemex.girocheckout.response.DirektubwTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

public class GCDirektubwTransactionRequest extends GCGiroCheckoutRequest implements
        DirektubwTransactionRequest {

    protected static final String MERCHANT_TX_ID = "merchantTxId";

    protected static final String AMOUNT = "amount";

    protected static final String CURRENCY = "currency";

    protected static final String PURPOSE = "purpose";

    protected static final String TYPE = "type";

    protected static final String URL_REDIRECT = "urlRedirect";

    protected static final String URL_NOTIFY = "urlNotify";

    protected static final String KASSENZEICHEN = "kassenzeichen";

    protected String merchantTxId;

    protected Integer amount;

    protected String currency;

    protected String purpose;

    protected String type;

    protected String urlRedirect;

    protected String urlNotify;

    protected String kassenzeichen;

    /**
     * Mandatory checks run in parameter order, so with both merchantTxId and amount null, the
     * message names merchantTxId.
     */
    public GCDirektubwTransactionRequest(final GCProject project, final String merchantTxId,
            final Integer amount, final String currency, final String purpose, final String type,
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
        // Only SALE is accepted here; AUTH, which the direct debit requests allow, throws
        // IllegalArgumentException.
        if (type != null) {
            if (!type.equals("SALE")) {
                throw new IllegalArgumentException("'type' is unknown");
            }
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
        this.kassenzeichen = kassenzeichen;
    }

    protected String getRequestUrl() {
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getDirektubwTransactionUrl();
    }

    /**
     * The URLs are added unconditionally because the constructor rejects null for both; type and
     * kassenzeichen are added only when set.
     */
    protected void addParameters(
            final ArrayList<RequestEntry> parameters) {
        parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
        parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount.intValue())));
        parameters.add(new RequestEntry(CURRENCY, this.currency));
        parameters.add(new RequestEntry(PURPOSE, this.purpose));
        if (type != null) {
            parameters.add(new RequestEntry(TYPE, this.type));
        }
        parameters.add(new RequestEntry(URL_REDIRECT, this.urlRedirect));
        parameters.add(new RequestEntry(URL_NOTIFY, this.urlNotify));
        if (kassenzeichen != null) {
            parameters.add(new RequestEntry(KASSENZEICHEN, this.kassenzeichen));
        }
    }

    /**
     * Any Throwable raised while reading reference or redirect becomes a GiroCheckoutException
     * that carries the cause; failures from executeRequest are not wrapped.
     */
    public DirektubwTransactionResponse execute() throws GiroCheckoutException,
            GiroCheckoutProtocolException {
        final JsonObject jsonObject = executeRequest();
        String reference = null;
        String redirect = null;
        try {
            reference = JsonTools.getString(jsonObject, "reference");
            redirect = JsonTools.getString(jsonObject, "redirect");
        } catch (Throwable ex) {
            throw new GiroCheckoutException("Error parsing HTTP response", ex);
        }
        return new GCDirektubwTransactionResponse(reference, redirect);
    }

    /**
     * Fixed label with no field values.
     */
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("DirektubwTransaction");
        return builder.toString();
    }
}
