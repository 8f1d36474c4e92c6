/*
 * Carries seven text fields, among them a secret key, two phone numbers, a username and agent and
 * service ids, set and read through plain accessors; InquiryCards holds one of these.
 */
package com.drarevel.click.model.ChargeCards.InquiryCards;

public class Obj {
    private String SecretKey;
    /**
     * customerPhone is the only field that starts lowercase, and Phone is a separate field, so
     * setting one leaves the other unchanged.
     */
    private String customerPhone;
    private String Username;
    private String Phone;
    private String IsRequestFromSubSystem;
    private String AgentId;
    private String ServiceId;

    public String getSecretKey() {
        return SecretKey;
    }

    public void setSecretKey(String secretKey) {
        SecretKey = secretKey;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getIsRequestFromSubSystem() {
        return IsRequestFromSubSystem;
    }

    public void setIsRequestFromSubSystem(String isRequestFromSubSystem) {
        IsRequestFromSubSystem = isRequestFromSubSystem;
    }

    public String getAgentId() {
        return AgentId;
    }

    public void setAgentId(String agentId) {
        AgentId = agentId;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    /**
     * Includes SecretKey along with the other six fields, and InquiryCards.toString embeds this
     * text, so any printout of either object shows the key's value.
     */
    @Override
    public String toString() {
        return "ClassPojo [SecretKey = "+SecretKey+", customerPhone = "+customerPhone+", Username = "+Username+", Phone = "+Phone+", IsRequestFromSubSystem = "+IsRequestFromSubSystem+", AgentId = "+AgentId+", ServiceId = "+ServiceId+"]";
    }
}
