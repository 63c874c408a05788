package com.dorvemex.girocheckout.request;

import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.ToolsGetTransactionResponse;

/**
 * Use this request for an inquiry for a transaction.
 * 
 */
public interface ToolsGetTransactionRequest extends GiroCheckoutRequest {

	/**
	 * Executes the request and returns the response from the girocheckout server.
	 * 
	 * @return response result
	 * @throws GiroCheckoutException
	 * @throws GiroCheckoutProtocolException
	 */
	public ToolsGetTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException;

}
