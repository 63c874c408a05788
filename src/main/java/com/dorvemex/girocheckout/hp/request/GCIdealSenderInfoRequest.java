/*
 * Asks for the sender's account details of an iDEAL payment by its reference and returns the
 * account holder, IBAN and BIC from the JSON reply. The constructor requires reference,
 * addParameters sends it as the only entry, and getRequestUrl resolves the endpoint through the
 * merchant's URL provider. execute runs the inherited executeRequest and wraps any error raised
 * while reading the three fields in GiroCheckoutException.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCIdealSenderInfoResponse;
import com.dorvemex.girocheckout.request.IdealSenderInfoRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.IdealSenderInfoResponse;

import java.util.ArrayList;

public class GCIdealSenderInfoRequest extends GCGiroCheckoutRequest implements IdealSenderInfoRequest {

    protected static final String REFERENCE = "reference";


    protected String reference;

    /**
     * A null reference throws at construction, so the request is never sent without its only
     * parameter.
     */
    public GCIdealSenderInfoRequest(GCProject project, String reference) {
        super(project);

        if (reference == null) {
            throw new NullPointerException("'reference' is a mandatory field");
        }
        this.reference = reference;
    }

    protected String getRequestUrl() {
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getIdealSenderInfoUrl();
    }

    protected void addParameters(ArrayList<RequestEntry> parameters) {
        parameters.add(new RequestEntry(REFERENCE, reference));
    }

    @Override
    public IdealSenderInfoResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {

        JsonObject json = executeRequest();

        String e_accountholder = null;
        String e_iban = null;
        String e_bic = null;

        // Any Throwable raised while reading the fields becomes a GiroCheckoutException with the
        // original as its cause.
        try {
            e_accountholder = JsonTools.getString(json, "accountholder");
            e_iban = JsonTools.getString(json, "iban");
            e_bic = JsonTools.getString(json, "bic");
        } catch (Throwable ex) {
            throw new GiroCheckoutException("Error parsing HTTP response", ex);
        }

        return new GCIdealSenderInfoResponse(e_accountholder, e_iban, e_bic);
    }

    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("IdealSenderInfo");

        return sb.toString();
    }
}
