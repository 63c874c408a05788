package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCEpsBankstatusResponse;
import com.dorvemex.girocheckout.request.EpsBankstatusRequest;
import com.dorvemex.girocheckout.response.EpsBankstatusResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Asks for the status of the bank identified by a BIC; the BIC is the only parameter sent.
 */
public class GCEpsBankstatusRequest extends GCGiroCheckoutRequest implements EpsBankstatusRequest {

    protected static final String BIC = "bic";

    protected String bic;

    /**
     * Throws NullPointerException on a null BIC, so the single parameter is always present.
     */
    public GCEpsBankstatusRequest(final GCProject project, final String bic) {
        super(project);
        if (bic == null) {
            throw new java.lang.NullPointerException("'bic' is a mandatory field");
        }
        this.bic = bic;
    }

    protected String getRequestUrl() {
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getEpsBankstatusUrl();
    }

    protected void addParameters(
            final ArrayList<com.dorvemex.girocheckout.hp.request.GCGiroCheckoutRequest.RequestEntry> parameters) {
        parameters.add(new RequestEntry(BIC, this.bic));
    }

    public EpsBankstatusResponse execute() throws GiroCheckoutException,
            GiroCheckoutProtocolException {
        // Reads BIC, bank name and status from the reply; any parsing failure becomes a
        // GiroCheckoutException.
        final JsonObject jsonObject = executeRequest();
        String bic = null;
        String bankname = null;
        Integer eps = null;
        try {
            bic = JsonTools.getString(jsonObject, "bic");
            bankname = JsonTools.getString(jsonObject, "bankname");
            // The eps value is optional in the reply and stays null when absent.
            eps = getOptionalInteger(jsonObject, "eps");
        } catch (Throwable ex) {
            throw new GiroCheckoutException("Error parsing HTTP response", ex);
        }
        return new GCEpsBankstatusResponse(bic, bankname, eps);
    }

    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("EpsBankstatus");
        return builder.toString();
    }
}
