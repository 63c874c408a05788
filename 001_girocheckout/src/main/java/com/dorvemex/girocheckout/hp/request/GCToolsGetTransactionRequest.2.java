package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCToolsGetTransactionResponse;
import com.dorvemex.girocheckout.request.ToolsGetTransactionRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.ToolsGetTransactionResponse;

import java.util.ArrayList;

/**
 * Looks up a transaction by its reference and returns its details from the reply.
 */
public class GCToolsGetTransactionRequest extends GCGiroCheckoutRequest
  implements ToolsGetTransactionRequest
{
  protected static final String REFERENCE = "reference";
  protected String reference;

  public GCToolsGetTransactionRequest(GCProject project, String reference)
  {
    super(project);
    // Only null is rejected; an empty reference is passed through.
    if (reference == null) {
      throw new NullPointerException("'reference' is a mandatory field");
    }
    this.reference = reference;
  }

  protected String getRequestUrl()
  {
    return getProject().getMerchant().getGiroCheckoutUrlProvider().getToolsGetTransactionUrl();
  }

  protected void addParameters(ArrayList<GCGiroCheckoutRequest.RequestEntry> requestParameters)
  {
    requestParameters.add(new GCGiroCheckoutRequest.RequestEntry("reference", this.reference));
  }

  public ToolsGetTransactionResponse execute()
    throws GiroCheckoutException, GiroCheckoutProtocolException
  {
    JsonObject response = executeRequest();

    String reference = null;
    String merchantTxId = null;
    String backendTxId = null;
    Integer amount = null;
    String currency = null;
    Integer resultPayment = null;
    Integer resultAVS = null;
    // All seven values are read in one block, so one bad value fails the whole call and no partial
    // result is returned.
    try
    {
      reference = JsonTools.getString(response, "reference");
      merchantTxId = JsonTools.getString(response, "merchantTxId");
      backendTxId = JsonTools.getString(response, "backendTxId");
      // Numeric fields are read as strings and parsed with Integer.valueOf. Text such as "12.50"
      // or a value beyond the int range throws and is wrapped below.
      amount = Integer.valueOf(JsonTools.getString(response, "amount"));
      currency = JsonTools.getString(response, "currency");
      resultPayment = Integer.valueOf(JsonTools.getString(response, "resultPayment"));
      resultAVS = Integer.valueOf(JsonTools.getString(response, "resultAVS"));
    } catch (Throwable t) {
      throw new GiroCheckoutException("Error parsing HTTP response", t);
    }

    return new GCToolsGetTransactionResponse(reference, merchantTxId, backendTxId, amount, currency, resultPayment, resultAVS);
  }

  /**
   * Fixed label only.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("ToolsGetTransaction");
    return sb.toString();
  }
}
