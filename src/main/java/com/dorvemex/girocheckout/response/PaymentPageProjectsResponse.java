package com.dorvemex.girocheckout.response;

/**
 * The payment page projects of the merchant; getProjects() is null when the answer holds no projects list.
 */
public interface PaymentPageProjectsResponse extends GiroCheckoutResponse {
    /**
     * A for-each over this throws NullPointerException when the answer has no projects list.
     */
    Project[] getProjects();

    /**
     * One payment page project; each value may be null.
     */
    interface Project {
        String getId();

        String getName();

        String getPayMethod();

        String getMode();
    }
}
