package com.valratro.aqa.domain.contracts;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The client's credits, as {"summary": {"current": {"tarot": 1, ...}}}. The keys of current are
 * the lowercase Balance.BalanceType strings.
 */
public class BalanceResponse {
    @SerializedName("summary")
    private Summary summary;

    public Summary getSummary() {
        return summary;
    }

    public static class Summary {
        @SerializedName("current")
        private Map<String, Integer> current;

        public Map<String, Integer> getCurrent() {
            return current;
        }
    }
}
