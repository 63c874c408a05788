package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCEpcGetResponse;
import com.dorvemex.girocheckout.request.EpcGetRequest;
import com.dorvemex.girocheckout.response.EpcGetResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Fetches a previously created EPC code by its reference, in the requested format and optional
 * resolution.
 */
public class GCEpcGetRequest extends GCGiroCheckoutRequest implements
        EpcGetRequest {

    protected static final String GIROCODEREFERENCE = "girocodereference";
    protected static final String FORMAT = "format";
    protected static final String RESOLUTION = "resolution";
    
    protected String girocodeReference;
    protected String format;
    protected Integer resolution;

    public GCEpcGetRequest(GCProject project, String girocodeReference, String format, Integer resolution) {
        super(project);

        // The message names 'reference' while the parameter is girocodeReference, so match on the
        // latter when searching.
        if (girocodeReference == null) {
            throw new NullPointerException("'reference' is a mandatory field");
        }

        if (format == null) {
            throw new NullPointerException("'format' is a mandatory field");
        }

        this.girocodeReference = girocodeReference;
        this.format = format;
        this.resolution = resolution;
    }

    @Override
    protected String getRequestUrl() {
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getEpcGetUrl();
    }

    @Override
    protected void addParameters(ArrayList<RequestEntry> parameters) {

        // Reference and format are always sent since the constructor forbids null; resolution is
        // appended only when set.
        parameters.add(new RequestEntry(GIROCODEREFERENCE, girocodeReference));
        parameters.add(new RequestEntry(FORMAT, format));

        if (resolution != null) {
            parameters.add(new RequestEntry(RESOLUTION, Integer.toString(resolution)));
        }
    }

    @Override
    public EpcGetResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
        JsonObject jsonResponse = executeRequest();
        int amount;
        String currency;
        String purposetext;
        String paymentreference;
        String purposecode;
        String infotext;
        String receiverName;
        String receiverIban;
        String receiverBic;
        String girocodeReference;
        String image;
        try {
            // Amount is unboxed into an int, so a missing or non-numeric value throws here and
            // surfaces as the parse error.
            amount = Integer.valueOf(JsonTools.getString(jsonResponse, "amount"));
            currency = JsonTools.getString(jsonResponse, "currency");
            purposetext = JsonTools.getString(jsonResponse, "purposetext");
            paymentreference = JsonTools.getString(jsonResponse, "paymentreference");
            purposecode = JsonTools.getString(jsonResponse, "purposecode");
            infotext = JsonTools.getString(jsonResponse, "infotext");
            receiverName = JsonTools.getString(jsonResponse, "receivername");
            receiverIban = JsonTools.getString(jsonResponse, "receiveriban");
            receiverBic = JsonTools.getString(jsonResponse, "receiverbic");
            girocodeReference = JsonTools.getString(jsonResponse, "girocodereference");
            image = JsonTools.getString(jsonResponse, "image");
        } catch (Throwable th) {
            throw new GiroCheckoutException("Error parsing HTTP response", th);
        }
        // Argument order differs from the local declaration order: purposecode precedes
        // paymentreference, so keep it aligned with the response constructor.
        return new GCEpcGetResponse(amount, currency, purposetext, purposecode, paymentreference, infotext, receiverName, receiverIban, receiverBic, girocodeReference, image);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("EpcGet");

        return s.toString();
    }
}
