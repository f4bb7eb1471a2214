/*
 * Holds an identifier, an expert id, an optional meta map and a list of inputs. The convenience
 * constructor splits the params map into single-entry maps.
 */
package com.valratro.aqa.domain.contracts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseSessionRequest {
    private String identifier;
    private List<Map<String, String>> inputs;
    private Map<String, Object> meta;
    private String expertId;

    public PurchaseSessionRequest() {
    }

    public PurchaseSessionRequest(String identifier, Map<String, String> params, String expertId) {
        this.identifier = identifier;
        inputs = new ArrayList<>();
        this.expertId = expertId;
        // Each params entry becomes its own one-entry map, so {a=1, b=2} becomes [{a=1}, {b=2}].
        // The list follows the map's iteration order, and a null params map throws
        // NullPointerException.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Map<String, String> tmp = new HashMap<>();
            tmp.put(entry.getKey(), entry.getValue());
            inputs.add(tmp);
        }
    }

    public Map<String, Object> getMeta() {
        return meta;
    }

    public void setMeta(Map<String, Object> meta) {
        this.meta = meta;
    }
}
