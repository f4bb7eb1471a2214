/*
 * Holds a payment method and its name, plus a nested Adyen object that Gson writes under the key
 * "data". The Java field names differ from the JSON keys. Renaming a field leaves the JSON
 * unchanged, while editing an annotation changes the wire format.
 */
package com.valratro.aqa.domain.contracts.helpers;

import com.google.gson.annotations.SerializedName;

public class AdyenMethodRequest {
    /**
     * The nested object is written under "data", not "adyen".
     */
    @SerializedName("data")
    private Adyen adyen;
    @SerializedName("method")
    private String method;
    @SerializedName("name")
    private String name;

    public AdyenMethodRequest(final Adyen adyen, final String method, final String name) {
        this.adyen = adyen;
        this.method = method;
        this.name = name;
    }

    public Adyen getAdyen() {
        return adyen;
    }

    public String getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    /**
     * Every value is fixed in the constructor. No setters exist.
     */
    public static class Adyen {
        /**
         * The Java field data is serialized as "encrypted". Don't confuse it with the outer "data"
         * key, which holds this whole object.
         */
        @SerializedName("encrypted")
        private String data;
        @SerializedName("extra")
        private String extra;
        @SerializedName("country")
        private String country;

        public Adyen(final String data, final String extra, final String country) {
            this.data = data;
            this.extra = extra;
            this.country = country;
        }

        public String getData() {
            return data;
        }

        public String getExtra() {
            return extra;
        }

        public String getCountry() {
            return country;
        }
    }
}
