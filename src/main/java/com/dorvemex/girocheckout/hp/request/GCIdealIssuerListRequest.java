/*
 * Fetches the list of iDEAL issuing banks and converts the reply into a GCIdealIssuerListResponse.
 * The address comes from the merchant's URL provider, and no parameters are added. execute takes
 * the JSON reply from the inherited executeRequest and reads the "issuer" object. It stores every
 * member whose value is a string in a map keyed by member name, and rejects the whole reply if any
 * value is not a string.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.dorvemex.girocheckout.hp.response.GCIdealIssuerListResponse;
import com.dorvemex.girocheckout.request.IdealIssuerListRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.IdealIssuerListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GCIdealIssuerListRequest extends GCGiroCheckoutRequest implements
    IdealIssuerListRequest {

    /**
     * Creates a new request.
     * 
     * @param project
     *            All relevant data for the project and the merchant.
     */
    public GCIdealIssuerListRequest(GCProject project) {
        super(project);
    }

    @Override
    protected String getRequestUrl() {
        // The address is looked up fresh through project, merchant and URL provider each time this
        // is called.
        return this.getProject().getMerchant().getGiroCheckoutUrlProvider()
            .getIdealIssuerListUrl();
    }

    @Override
    protected void addParameters(ArrayList<RequestEntry> list) {
        // no mandatory or optional data
    }

    @Override
    public IdealIssuerListResponse execute() throws GiroCheckoutException,
        GiroCheckoutProtocolException {
        // Failures here are thrown before the try block, so they propagate as declared and are not
        // rewrapped below.
        JsonObject responseJsonObject = executeRequest();

        // The map is left null if "issuer" is absent, and the response receives that null. A
        // present but empty object yields an empty map.
        Map<String, String> issuerMap = null;
        try {
            // transfer all values of the issuer object to a map
            final String issuerKey = "issuer";
            JsonValue jsonValue = responseJsonObject.get(issuerKey);
            if (jsonValue != null) {
                if (jsonValue.isObject()) {
                    issuerMap = new HashMap<String, String>();
                    JsonObject jsonIssuerObject = jsonValue.asObject();
                    // Example: {"issuer":{"X1":"First Bank"}} produces a one-entry map from X1 to
                    // First Bank. A duplicate member name keeps only the last value put.
                    for (JsonObject.Member currentMember : jsonIssuerObject) {
                        String key = currentMember.getName();
                        JsonValue bankValue = currentMember.getValue();
                        if (bankValue != null) {
                            if (bankValue.isString()) {
                                String bankName = bankValue.asString();
                                // insert to the map
                                issuerMap.put(key, bankName);
                            } else {
                                // Any non-string value, such as a number or nested object, fails
                                // the entire parse.
                                throw new IllegalArgumentException(
                                    "invalid json value type");
                            }
                        } else {
                            throw new IllegalArgumentException(
                                "missing mandatory json value");
                        }
                    }
                } else {
                    throw new IllegalArgumentException("invalid json value type '" + issuerKey + "'");
                }
            }

        } catch (Throwable t) {
            // Every Throwable from parsing is wrapped with the same message and kept as the cause.
            // This includes the IllegalArgumentExceptions above and an error from a null reply.
            throw new GiroCheckoutException("Error parsing HTTP response", t);
        }
        return new GCIdealIssuerListResponse(issuerMap);
    }

	@Override
	public String toString() {
		// The label is constant and reveals no response or project data.
		StringBuilder sb = new StringBuilder();
		sb.append("IdealIssuerList");
		return sb.toString();
	}
}
