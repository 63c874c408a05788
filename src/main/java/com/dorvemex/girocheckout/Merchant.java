package com.dorvemex.girocheckout;

/**
 * Represents a merchant. A merchant can contains one or many projects which represent shops for example.
 */
public interface Merchant {

    /**
     * Creates a new Project
     * @param id the project id
     * @param password the project password
     * @return the new project
     */
    Project createProject(int id, String password);
}
