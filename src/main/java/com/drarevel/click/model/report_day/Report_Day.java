/*
 * Groups a user's full name and username with an array of Report records, plus response and
 * message strings.
 */
package com.drarevel.click.model.report_day;

public class Report_Day {
    private String FullName;
    private String Username;
    private Report[] Report;
    private String Response;
    private String Message;

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object's records; it is
     * null until setReport is called.
     */
    public Report[] getReport() {
        return Report;
    }

    public void setReport(Report[] report) {
        Report = report;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * The Report array appears as its type and hash code rather than its records, and Message is
     * not printed.
     */
    @Override
    public String toString() {
        return "ClassPojo [FullName = " + FullName + ", Username = " + Username + ", Report = " + Report + ", Response = " + Response + "]";
    }
}
