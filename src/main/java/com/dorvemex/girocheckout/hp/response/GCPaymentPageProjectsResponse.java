/*
 * Wraps a Project array for PaymentPageProjectsResponse. The constructor stores the array
 * reference and getProjects returns that same array, so changes made to its elements through
 * either reference are seen by the other.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.PaymentPageProjectsResponse;

/**
 * Built by GCPaymentPageProjectsRequest.execute; projects may be null.
 */
public class GCPaymentPageProjectsResponse extends GCGiroCheckoutResponse implements PaymentPageProjectsResponse {

    protected Project[] projects;

    public GCPaymentPageProjectsResponse(Project[] projects) {
        this.projects = projects;
    }

    @Override
    public Project[] getProjects() {
        return this.projects;
    }
}
