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
 * Asks for the EPS status of one bank, identified by its BIC.
 */
public class GCEpsBankstatusRequest extends GCGiroCheckoutRequest implements
        EpsBankstatusRequest {

    protected static final String BIC = "bic";

    protected String bic;

    public GCEpsBankstatusRequest(GCProject project, String bic) {
        super(project);

        if (bic == null) {
            throw new NullPointerException("'bic' is a mandatory field");
        }
        this.bic = bic;
    }

    @Override
    protected String getRequestUrl() {
        return getProject().getMerchant().getGiroCheckoutUrlProvider().getEpsBankstatusUrl();
    }

    @Override
    protected void addParameters(ArrayList<RequestEntry> parameters) {
        // The BIC is the only parameter and is never null because the constructor rejects it.
        parameters.add(new RequestEntry(BIC, bic));
    }

    @Override
    public EpsBankstatusResponse execute()
            throws GiroCheckoutException, GiroCheckoutProtocolException {
        JsonObject jsonResponse = executeRequest();
        Integer bankcode = null;
        String bic = null;
        String bankname = null;
        Integer eps = null;

        try {
            // Bankcode is parsed as an Integer, so leading zeros in the returned text are lost,
            // for example "012" becomes 12.
            bankcode = Integer.valueOf(JsonTools.getString(jsonResponse, "bankcode"));
            bic = JsonTools.getString(jsonResponse, "bic");
            bankname = JsonTools.getString(jsonResponse, "bankname");
            eps = Integer.valueOf(JsonTools.getString(jsonResponse, "eps"));
            
        } catch (Throwable th) {
            throw new GiroCheckoutException("Error parsing HTTP response", th);
        }

        return new GCEpsBankstatusResponse(bankcode, bic, bankname, eps);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("EpsBankstatus");
        return s.toString();
    }
}
