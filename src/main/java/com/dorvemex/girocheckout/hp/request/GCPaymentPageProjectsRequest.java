/*
 * Fetches the list of payment page projects for a project and turns the JSON reply into a response
 * object. The request URL comes from the project's merchant URL provider, and no request
 * parameters are added. execute() calls the inherited executeRequest(), then reads the "projects"
 * array. Each object entry becomes a ProjectImpl with id, name, paymethod and mode copied when
 * they are strings. The resulting array is wrapped in a GCPaymentPageProjectsResponse.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.dorvemex.girocheckout.hp.response.GCPaymentPageProjectsResponse;
import com.dorvemex.girocheckout.request.PaymentPageProjectsRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaymentPageProjectsResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class GCPaymentPageProjectsRequest extends GCGiroCheckoutRequest implements PaymentPageProjectsRequest 
{

	public GCPaymentPageProjectsRequest(GCProject project) 
	{
		super(project);
	}

	@Override
	protected String getRequestUrl() {
		// The chain project, then merchant, then URL provider is followed on every call, so it
		// relies on the project passed to the constructor.
		return getProject().getMerchant().getGiroCheckoutUrlProvider().getPaymentPageProjectsUrl();
	}

	@Override
	protected void addParameters(ArrayList<RequestEntry> parameters) {
		
	}

	@Override
	public PaymentPageProjectsResponse execute() 
			throws GiroCheckoutException, GiroCheckoutProtocolException 
	{
		
		JsonObject responseJson = executeRequest();
		PaymentPageProjectsResponse.Project[] projects = null;
		
		// executeRequest() sits before this try, so its exceptions propagate unchanged. Any
		// Throwable thrown during parsing, including the IllegalArgumentException for a wrong
		// type, is rethrown as GiroCheckoutException.
		try
		{
			JsonValue projectsValue = responseJson.get("projects");
			// When "projects" is absent, projects stays null and the response is built with null
			// rather than an empty array.
			if (projectsValue != null)
			{
				if (!projectsValue.isArray())
					throw new IllegalArgumentException("invalid json value type 'projects'");
				ArrayList<PaymentPageProjectsResponse.Project> projectList = new ArrayList<PaymentPageProjectsResponse.Project>();
				JsonArray projectArray = projectsValue.asArray();
				for (JsonValue projectElement:projectArray)
				{
					if (projectElement != null)
					{
						// A single entry that is not an object aborts the whole parse instead of
						// being skipped.
						if (!projectElement.isObject())
							throw new IllegalArgumentException("invalid json value type 'projects'");
						JsonObject projectObject = projectElement.asObject();
						ProjectImpl paymentPageProject = new ProjectImpl();
						JsonValue idValue = projectObject.get("id");
						// A missing or non-string field leaves that property null. For example,
						// {"id":5,"name":"Shop"} yields id null and name "Shop".
						if (idValue != null && idValue.isString())
							paymentPageProject.setId(idValue.asString());
						JsonValue nameValue = projectObject.get("name");
						if (nameValue != null && nameValue.isString())
							paymentPageProject.setName(nameValue.asString());
						JsonValue payMethodValue = projectObject.get("paymethod");
						if (payMethodValue != null && payMethodValue.isString())
							paymentPageProject.setPayMethod(payMethodValue.asString());
						JsonValue modeValue = projectObject.get("mode");
						if (modeValue != null && modeValue.isString())
							paymentPageProject.setMode(modeValue.asString());
						projectList.add(paymentPageProject);
					}
				}
				projects = projectList.toArray(new PaymentPageProjectsResponse.Project[projectList.size()]);	
			}
		}
		catch(Throwable th)
		{
			throw new GiroCheckoutException("Error parsing HTTP response", th);
		}
		return new GCPaymentPageProjectsResponse(projects);

	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("PaymentPageProjects");
		return sb.toString();
	}

	/**
	 * A mutable holder for one project entry. Its fields stay null until they are set, either by
	 * the setters during parsing or by the four-argument constructor.
	 */
	public static class ProjectImpl implements PaymentPageProjectsResponse.Project, Serializable
	{
		protected String id; 
		protected String name;
		protected String payMethod;
		protected String mode;
		
		public ProjectImpl()
		{
		}
		
		public ProjectImpl(String id, String name, String payMethod, String mode)
		{
			this.id = id; 
			this.name = name;
			this.payMethod = payMethod;
			this.mode = mode;
		}

		public String getId() 
		{
			return id;
		}

		public String getName() 
		{
			return name;
		}

		public String getPayMethod() 
		{
			return payMethod;
		}

		public String getMode() 
		{
			return mode;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPayMethod(String payMethod) {
			this.payMethod = payMethod;
		}

		public void setMode(String mode) {
			this.mode = mode;
		}
	}

}
