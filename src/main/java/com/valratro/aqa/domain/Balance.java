/*
 * Holds a fixed map of balance amounts keyed by strings and reads it through the BalanceType enum,
 * whose string matches the map key.
 */
package com.valratro.aqa.domain;

import java.util.HashMap;
import java.util.Map;

public class Balance
{

    private Map<String, Integer> values = new HashMap<>();

    public Balance(Map<String, Integer> vals)
    {
        // The caller's map is copied, so later changes to it do not reach this balance.
        values.putAll(vals);
    }

    /**
     * Looks up the key held by the enum, for example "tarot" for TAROT; if that key is absent, get
     * returns null and unboxing it to int throws NullPointerException.
     */
    public int balance(BalanceType type)
    {
        return values.get(type.type);
    }


    public enum BalanceType
    {
        PUBLIC("public"),
        PRIVATE("private"),
        TAROT("tarot"),
        PALMREADING("palmreading"),
        RITUAL("ritual"),
        ASTROLOGY("astrology");

        private final String type;

        BalanceType(String type)
        {
            this.type = type;
        }

        @Override
        public String toString()
        {
            return type;
        }
    }
}
