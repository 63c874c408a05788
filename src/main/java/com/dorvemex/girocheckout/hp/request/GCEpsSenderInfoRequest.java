/*
 * Sends one mandatory reference to the eps sender info endpoint of the project's merchant URL
 * provider. addParameters contributes only that reference, and execute returns the accountholder,
 * iban and bic values of the JSON reply as a GCEpsSenderInfoResponse.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCEpsSenderInfoResponse;
import com.dorvemex.girocheckout.request.EpsSenderInfoRequest;
import com.dorvemex.girocheckout.response.EpsSenderInfoResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

public class GCEpsSenderInfoRequest extends GCGiroCheckoutRequest implements EpsSenderInfoRequest {

    protected static final String REFERENCE = "reference";

    protected String reference;

    /**
     * reference is the only parameter, so a null value is rejected here before any request exists.
     */
    public GCEpsSenderInfoRequest(final GCProject project, final String reference) {
        super(project);
        if (reference == null) {
            throw new NullPointerException("'reference' is a mandatory field");
        }
        this.reference = reference;
    }

    protected String getRequestUrl() {
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getEpsSenderInfoUrl();
    }

    protected void addParameters(
            final ArrayList<RequestEntry> parameters) {
        parameters.add(new RequestEntry(REFERENCE, this.reference));
    }

    /**
     * Reads three strings under the keys accountholder, iban and bic; the holder key is all
     * lowercase, unlike accountHolder in the direct debit request. Any Throwable while reading is
     * wrapped in GiroCheckoutException.
     */
    public EpsSenderInfoResponse execute() throws GiroCheckoutException,
            GiroCheckoutProtocolException {
        final JsonObject jsonObject = executeRequest();
        String accountholder = null;
        String iban = null;
        String bic = null;
        try {
            accountholder = JsonTools.getString(jsonObject, "accountholder");
            iban = JsonTools.getString(jsonObject, "iban");
            bic = JsonTools.getString(jsonObject, "bic");
        } catch (Throwable ex) {
            throw new GiroCheckoutException("Error parsing HTTP response", ex);
        }
        return new GCEpsSenderInfoResponse(accountholder, iban, bic);
    }

    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("EpsSenderInfo");
        return builder.toString();
    }
}
