/*
 * Builds a request to create an EPC code and turns the server's answer into a response object. The
 * constructor stores every field and rejects a null format. The overridden URL and parameter
 * methods supply the base class with the endpoint and the list of entries. The parameter list
 * holds only non-null fields, in a fixed order. execute runs the inherited request, then reads two
 * strings from the JSON reply into a GCEpcCreateResponse.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCEpcCreateResponse;
import com.dorvemex.girocheckout.request.EpcCreateRequest;
import com.dorvemex.girocheckout.response.EpcCreateResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

public class GCEpcCreateRequest extends GCGiroCheckoutRequest implements
        EpcCreateRequest {

    /**
     * These constants are the parameter names sent to the server, and addParameters pairs each one
     * with its matching field.
     */
    protected static final String AMOUNT = "amount";
    protected static final String CURRENCY = "currency";
    protected static final String PURPOSETEXT = "purposetext";
    protected static final String PAYMENTREFERENCE = "paymentreference";
    protected static final String PURPOSECODE = "purposecode";
    protected static final String INFOTEXT = "infotext";
    protected static final String RECEIVERNAME = "receivername";
    protected static final String RECEIVERIBAN = "receiveriban";
    protected static final String RECEIVERBIC = "receiverbic";
    protected static final String FORMAT = "format";
    protected static final String RESOLUTION = "resolution";

    /**
     * Every field except format may be null, and a null field is left out of the parameter list
     * rather than sent empty.
     */
    protected Integer amount;
    protected String currency;
    protected String purposetext;
    protected String paymentreference;
    protected String purposecode;
    protected String infotext;
    protected String receiverName;
    protected String receiverIban;
    protected String receiverBic;
    protected String format;
    protected Integer resolution;

    public GCEpcCreateRequest(GCProject project, Integer amount, 
            String currency, String purposetext, String paymentreference, 
            String purposecode, String infotext, String receiverName, 
            String receiverIban, String receiverBic, String format, 
            Integer resolution) {
        super(project);

        // Format is checked before any field is assigned, so a failed constructor leaves no
        // half-filled object behind.
        if (format == null) {
            throw new NullPointerException("'format' is a mandatory field");
        }
        
        this.amount = amount;
        this.currency = currency;
        this.purposetext = purposetext;
        this.paymentreference = paymentreference;
        this.purposecode = purposecode;
        this.infotext = infotext;
        this.receiverName = receiverName;
        this.receiverIban = receiverIban;
        this.receiverBic = receiverBic;
        this.format = format;
        this.resolution = resolution;
    }

    @Override
    protected String getRequestUrl() {
        // The endpoint is looked up on each call through the project's merchant, so it follows
        // whatever URL provider that merchant holds.
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getEpcCreateUrl();
    }

    @Override
    protected void addParameters(ArrayList<RequestEntry> parameters) {

        // Integers are sent as plain decimal text, so an amount of 1250 becomes "1250" with no
        // scaling or currency formatting.
        if (amount != null) {
            parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
        }
        if (currency != null) {
            parameters.add(new RequestEntry(CURRENCY, currency));
        }
        if (purposetext != null) {
            parameters.add(new RequestEntry(PURPOSETEXT, purposetext));
        }
        if (paymentreference != null) {
            parameters.add(new RequestEntry(PAYMENTREFERENCE, paymentreference));
        }
        if (purposecode != null) {
            parameters.add(new RequestEntry(PURPOSECODE, purposecode));
        }
        if (infotext != null) {
            parameters.add(new RequestEntry(INFOTEXT, infotext));
        }
        if (receiverName != null) {
            parameters.add(new RequestEntry(RECEIVERNAME, receiverName));
        }
        if (receiverIban != null) {
            parameters.add(new RequestEntry(RECEIVERIBAN, receiverIban));
        }
        if (receiverBic != null) {
            parameters.add(new RequestEntry(RECEIVERBIC, receiverBic));
        }

        // Format is added without a null check because the constructor already guarantees it is
        // set.
        parameters.add(new RequestEntry(FORMAT, format));

        if (resolution != null) {
            parameters.add(new RequestEntry(RESOLUTION, Integer.toString(resolution)));
        }
    }

    @Override
    public EpcCreateResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
        // Exceptions from the inherited request propagate unchanged, and only the JSON reading
        // below is wrapped.
        JsonObject jsonResponse = executeRequest();

        String girocodeReference;
        String image;

        // Catching Throwable means any failure reading either key, including Errors, surfaces as a
        // GiroCheckoutException with the cause attached.
        try {
            girocodeReference = JsonTools.getString(jsonResponse, "girocodereference");
            image = JsonTools.getString(jsonResponse, "image");
        } catch (Throwable th) {
            throw new GiroCheckoutException("Error parsing HTTP response", th);
        }

        return new GCEpcCreateResponse(girocodeReference, image);
    }

    @Override
    public String toString() {
        // The text is always the fixed "EpcCreate", so no field values, such as the IBAN, appear
        // in logs that print this request.
        StringBuilder s = new StringBuilder();
        s.append("EpcCreate");

        return s.toString();
    }
}
