package com.drarevel.click.model;

/**
 * Holds a service's id and name, both as strings, in package-private fields that same-package code
 * can also reach directly.
 */
public class Electricity {
    String ServiceId;
    String ServiceName;

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String value) {
        ServiceId = value;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String value) {
        ServiceName = value;
    }
}
