package com.valratro.aqa.services;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class NumerologyService {

    @Inject
    public NumerologyService() {
    }

    private int getNumerologyCharacter(char c) {
        // The letters a to z map cyclically to 1 to 9: a=1, i=9, j=1, z=8. Any other char counts
        // 0.
        return c < 'a' || c >= 'a' + 26 ? 0
                : (c - 'a') % 9 + 1;
    }

    public int getDigitalRoot(int number) {
        // A positive sum reduces to 1 to 9. For example, 38 gives 38 - 9*4 = 2.
        return number == 0 ? 0 : number - (int)(9 * Math.floor((number - 1.0) / 9.0));
    }

    public int getNumerologyForString(String string) {
        if (string == null || string.isEmpty()) {
            return 0;
        }

        string = string.trim().toLowerCase();
        // Accent stripping lets é count as e (5) instead of 0.
        string = StringUtils.stripAccents(string);

        int numerology = 0;
        for (int i = 0; i < string.length(); ++i) {
            numerology += getNumerologyCharacter(string.charAt(i));
        }

        return getDigitalRoot(numerology);
    }
}
