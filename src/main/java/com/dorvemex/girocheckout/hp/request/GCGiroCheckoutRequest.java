/*
 * Sends a form-encoded POST to GiroCheckout.net and returns the verified JSON reply for concrete
 * request types, which supply the URL and their own parameters. A subclass's execute calls
 * executeRequest. That calls prepareRequestAndGetResponse, which builds the body with a hash over
 * the parameter values and sends it through doPostRequest. executeRequest then checks rc, msg and
 * the response hash header. Hashing, the proxy, the timeouts and logging all come from the
 * GCProject given at construction. Once the body is built, the exchange is logged whether or not
 * sending succeeds.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.request.GiroCheckoutRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.ErrorNumbers;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Abstract super class of requests sent to GiroCheckout.net.
 */
public abstract class GCGiroCheckoutRequest implements GiroCheckoutRequest {

	// parameter constants used by all requests 
	protected final static String MERCHANT_ID = "merchantId";
	protected final static String PROJECT_ID = "projectId";
	protected final static String HASH = "hash";
	
	// parameter for source identifier 
	protected final static String SOURCE_ID = "sourceId";
	/**
	 * Sent with every request but appended after hashing, so it is not part of the hash input.
	 */
	protected final static String SOURCE_ID_VALUE = "Java";
	
	// response constants read from every response
	protected final static String RESPONSE_HASH_HEADER = "hash";
	
	/**
	 * Every response body must carry rc and msg, which executeRequest reads as mandatory fields.
	 */
	public final static String RESPONSE_RC	= "rc";
	
	public final static String RESPONSE_MSG	= "msg";
    
	// the associated GCProject
	protected GCProject project;
	
	public GCGiroCheckoutRequest(GCProject project) {
		
		this.project = project;
	}
	
	public GCProject getProject() {
		return project;
	}
	
	protected abstract String getRequestUrl();
	
	// must be implemented by specific request implementations
	protected abstract void addParameters(ArrayList<RequestEntry> parameters);
	
	/**
	 * Merchant id and project id always come first, followed by the subclass's entries. This order
	 * is also the order in which the values are concatenated for the request hash.
	 */
	protected RequestEntry[] getRequestParameters() {
		ArrayList<RequestEntry> parameters = new ArrayList<GCGiroCheckoutRequest.RequestEntry>();
		
		parameters.add(new RequestEntry(MERCHANT_ID, Integer.toString(getProject().getMerchant().getId()) ) );
		parameters.add(new RequestEntry(PROJECT_ID, Integer.toString(getProject().getId()) ) );
		
		addParameters(parameters);
		
		return parameters.toArray(new RequestEntry[parameters.size()]);
	}
	
	/**
	 * Returns the parsed body only after three checks in this order. First, the body must parse
	 * and contain rc and msg. Second, rc must equal the OK code; otherwise a
	 * GiroCheckoutProtocolException carrying rc and msg is raised before the hash is examined.
	 * Third, the hash header must equal project.getHash over the raw body text.
	 */
	protected JsonObject executeRequest()  
			throws GiroCheckoutException, GiroCheckoutProtocolException 
	{
		JsonObject jsonObject = null;
		Integer rc = null;
		String msg = null;		
		
		// send parameters
		Response response = prepareRequestAndGetResponse();
		
		// read rc and msg
		// {"rc":0,"msg":"OK", ...
		try {
			jsonObject = JsonObject.readFrom(response.messageBody);
			rc = JsonTools.getMandInt(jsonObject, RESPONSE_RC);
			msg = JsonTools.getMandString(jsonObject, RESPONSE_MSG);			
		} catch (Throwable t) {
			throwGiroCheckoutException("Error executing request", t);
		}
		
		if (!isRCOK(rc)) {
			throw new GiroCheckoutProtocolException(rc, msg);
		}
		
		// read header hash value
		String responseHashField = response.headerField;	
		// A response without this header cannot be verified, so it is rejected even when rc is OK.
		if (responseHashField == null) {
			throw new GiroCheckoutException("missing response 'hash' header field");
		}
		
		// check hash of response
		String responseHash = project.getHash(response.messageBody);
		
		if (!responseHashField.equals(responseHash))
			throw new GiroCheckoutException("Error response hash mismatch");
		
		return jsonObject;
	}
	
	protected boolean isRCOK(Integer rc) {
		return rc == ErrorNumbers.OK;
	}	
	
	protected Response prepareRequestAndGetResponse() 
		throws GiroCheckoutException 
	{
		String requestMessageBody = null;
			
		//////////////////////////////
		// part 1: prepare request
		//////////////////////////////
		
		try {
		    
			// get parameters
			RequestEntry[] parameters = getRequestParameters();
			
			StringBuilder parametersSB = new StringBuilder();
			StringBuilder hashParametersSB = new StringBuilder();
			
			// Each key and value is URL-encoded for the body, while the hash input is the raw
			// values joined with no separator. For example, merchant 100, project 7 and bic "ABCD"
			// give the body "merchantId=100&projectId=7&bic=ABCD" and the hash input "1007ABCD".
			for (RequestEntry entry: parameters) {
				if (parametersSB.length() != 0)
					parametersSB.append("&");
				parametersSB.append(URLEncoder.encode(entry.key, "UTF-8"));
				parametersSB.append("=");
				parametersSB.append(URLEncoder.encode(entry.value, "UTF-8"));
				
				hashParametersSB.append(entry.value);
			}
			// add sourceId
			parametersSB.append("&");
			parametersSB.append(URLEncoder.encode(SOURCE_ID, "UTF-8"));
			parametersSB.append("=");
			parametersSB.append(URLEncoder.encode(SOURCE_ID_VALUE, "UTF-8"));
			
			// add hash
			parametersSB.append("&");
			parametersSB.append(URLEncoder.encode(HASH, "UTF-8"));
			parametersSB.append("=");
			parametersSB.append(URLEncoder.encode(project.getHash(hashParametersSB.toString()), "UTF-8"));
			
			requestMessageBody = parametersSB.toString();
			
		} catch (Throwable t) {
			throwGiroCheckoutException("Error preparing request", t);
		}
		
		//////////////////////////////
		// part 2: send request and get response
		//////////////////////////////		
		
		// send parameters
		Response response = null;
		// The finally block logs even when doPostRequest throws. In that case response is null and
		// log writes "[No Response]" for it.
		try {
			response = doPostRequest(getRequestUrl(), project.getProxy(), project.getConnectTimeout(), project.getReadTimeout(),
					requestMessageBody, RESPONSE_HASH_HEADER);
			
		} finally {
			// try log request and response
			log(requestMessageBody, response);
		}
		
		return response;
	}
	
	/**
	 * Produces two lines, for example "[EpsBankstatus-Request],URL:[...],Body:[...]" and
	 * "[EpsBankstatus-Response],Hash:[...],Body:[...]". The subclass's toString supplies the
	 * label, and the result is passed to project.log.
	 */
	protected void log(String requestMessageBody, Response response) {
		
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append(toString());
		builder.append("-Request],");
		builder.append("URL:[");
		builder.append(getRequestUrl());
		builder.append("],");      
		builder.append("Body:[");
		builder.append(requestMessageBody);
		builder.append("]\r\n");
		
		builder.append("[");
		builder.append(toString());
		builder.append("-Response],");
		if (response != null) {
			builder.append("Hash:[");
			builder.append(response.headerField);
			builder.append("],");      
			builder.append("Body:[");
			builder.append(response.messageBody);
			builder.append("]"); 
		} else {
			builder.append("[No Response]");
		}
		
		log(builder.toString());
	}

	
	// does the post request and returns the response		
    protected static Response doPostRequest(String gcurl, Proxy proxy, int connectTimeout, int readTimeout,
    		String messageBody, String responseHeaderFieldName) 
    				throws GiroCheckoutException
    {
        HttpURLConnection connection = null;
        try {
            byte[] bodyBytes = messageBody.getBytes("UTF8");
            // A null proxy means the connection is opened with the default settings.
            URL url = new URL(gcurl);
            
            // create new connection
            if (proxy != null)
            	connection = (HttpURLConnection) url.openConnection(proxy);
            else
            	connection = (HttpURLConnection) url.openConnection();
             
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset: UTF-8");
            connection.setRequestProperty("Content-Length", Integer.toString(bodyBytes.length));
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            
            // write request
            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
            wr.write(bodyBytes);
            wr.flush();
            wr.close();
            
            // read response
            int statusCode = connection.getResponseCode();
            // The status code is recorded but not checked here. HttpURLConnection.getInputStream
            // throws for error statuses of 400 and above, and that failure ends in the catch as a
            // protocol communication error.
            String responseHeaderField = connection.getHeaderField(responseHeaderFieldName);
            
            InputStream is = connection.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[1024];
			int len; 
			while((len = br.read(buf)) != -1) {
			    sb.append(buf, 0, len);
			}
			br.close();
			String responseMessageBody = sb.toString();
                        
            return new Response(statusCode, responseHeaderField, responseMessageBody);
            
        } catch (Throwable t) {
               // Every failure, including URL, I/O and timeout errors, is wrapped in one
               // GiroCheckoutException whose cause keeps the original.
               throw new GiroCheckoutException("protocol communication error", t);
        } 
        finally {
            // Disconnect runs on both success and failure. Any exception from it is swallowed so
            // it cannot replace the result or the original exception.
            try {
                if (connection != null) {
                	connection.disconnect();
                }
            } 
            catch (Exception e) {
                /* intentionally ignored */
            }           
        }
    }
    
    ////////// helper methods
    
    protected static Integer getOptionalInteger(JsonObject jsonObject, String name) {
    	// Returns null when JsonTools.getString gives null for the field. Otherwise it parses the
    	// value with Integer.valueOf, so a non-numeric value throws NumberFormatException to the
    	// caller.
    	Integer value = null;
    	
    	String valueString = JsonTools.getString(jsonObject, name);
    	if (valueString != null)
    		value = Integer.valueOf(valueString);
    	
    	return value;
    }
    
    /**
     * Always throws. A GiroCheckoutException, such as the one doPostRequest raises, is rethrown
     * unchanged so it is not wrapped twice; anything else is wrapped with msg.
     */
    protected void throwGiroCheckoutException(String msg, Throwable t) throws GiroCheckoutException {
    	if (t instanceof GiroCheckoutException)
    		throw (GiroCheckoutException)t;
    	else
    		throw new GiroCheckoutException(msg, t);
    }
    

	
	public void log(String msg) {
		project.log(msg);
	}
	
	/**
	 * Key/value pair for one request parameter. Both parts must be non-null because
	 * prepareRequestAndGetResponse URL-encodes them.
	 */
	protected static class RequestEntry {
		
		protected String key;
		protected String value;
		
		public RequestEntry(String key, String value) {
			this.key = key;
			this.value = value;
		}
		
		public String getKey() {
			return key;
		}
		
		public String getValue() {
			return value;
		}		
	}	
	
	
	/**
	 * Holds the status code, the value of the requested header (null if the response lacks it) and
	 * the full body text of one HTTP exchange.
	 */
	protected static class Response {
		
		protected int statusCode;
		protected String headerField;
		protected String messageBody;
		
		public Response(int statusCode, String headerField, String messageBody) {
			this.statusCode = statusCode;
			this.headerField = headerField;
			this.messageBody = messageBody;
		}
		
		public int getStatusCode() {
			return statusCode;
		}
		
		public String getHeaderField() {
			return headerField;
		}
		
		public String getMessageBody() {
			return messageBody;
		}	
	}
}
