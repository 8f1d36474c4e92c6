/*
 * Declares the Retrofit endpoints that post form-encoded fields to the payment server and map each
 * JSON reply onto a model class. Three methods post to the same invoice path with different field
 * sets. Bill payment sends Phone, CustomerName and Date, while the two card calls send a Count
 * instead. The credit conversion endpoint uses its own field names. Because the paths start with a
 * slash, Retrofit resolves them against the host root of the base URL and drops any path the base
 * URL carries.
 */
package com.drarevel.click.Network;

import com.drarevel.click.model.ChargeCards.PayCards;
import com.drarevel.click.model.ModelConvertCredit;
import com.drarevel.click.model.PayBill;

public interface Api {

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/api/PaymentMobServices/PayInvoice")
    retrofit2.Call<PayBill> payBill(@retrofit2.http.Field("AgentId") String id, @retrofit2.http.Field("SecretKey") String token, @retrofit2.http.Field("ServiceId") String service_id, @retrofit2.http.Field("Phone") String phone, @retrofit2.http.Field("CustomerPhone") String customerPhone, @retrofit2.http.Field("AmountInServiceProvider") String AmountInServiceProvider, @retrofit2.http.Field("ActualAmount") String ActualAmount, @retrofit2.http.Field("Commission") String commision, @retrofit2.http.Field("CustomerName") String customerName, @retrofit2.http.Field("Date") String Date);

    /**
     * Count is an int, so Retrofit writes its decimal text into the form body.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/api/PaymentMobServices/PayInvoice")
    retrofit2.Call<PayCards> payCard(@retrofit2.http.Field("AgentId") String id, @retrofit2.http.Field("SecretKey") String token, @retrofit2.http.Field("ServiceId") String service_id, @retrofit2.http.Field("CustomerPhone") String customerPhone, @retrofit2.http.Field("AmountInServiceProvider") String AmountInServiceProvider, @retrofit2.http.Field("ActualAmount") String ActualAmount, @retrofit2.http.Field("Commission") String commision, @retrofit2.http.Field("Count") int Count);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/api/PaymentMobServices/PayInvoice")
    retrofit2.Call<PayCards> payCardCtype(@retrofit2.http.Query("cType") String cType, @retrofit2.http.Field("AgentId") String id, @retrofit2.http.Field("SecretKey") String token, @retrofit2.http.Field("ServiceId") String service_id, @retrofit2.http.Field("CustomerPhone") String customerPhone, @retrofit2.http.Field("AmountInServiceProvider") String AmountInServiceProvider, @retrofit2.http.Field("ActualAmount") String ActualAmount, @retrofit2.http.Field("Commission") String commision, @retrofit2.http.Field("Count") int Count);

    /**
     * Only the annotation strings reach the wire as field names, so the Java parameter names can
     * change freely but the strings cannot.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/api/servicesapi/transformationCredit")
    retrofit2.Call<ModelConvertCredit> convertCredit(@retrofit2.http.Field("Id") String id, @retrofit2.http.Field("tooken") String token, @retrofit2.http.Field("amount") String amount, @retrofit2.http.Field("notes") String notes, @retrofit2.http.Field("resselerid") String resselerid);
}
