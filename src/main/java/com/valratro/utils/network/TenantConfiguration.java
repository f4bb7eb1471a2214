/*
 * Holds process-wide settings for the selected tenant (language market) in static fields.
 * configure fills them through a switch on the tenant id, and the getters return them. Most
 * getters call checkIfConfigured first and throw until configure has run. The prompt and survey
 * getters skip that check and return 0 before then. A static list of LocalizedTenant entries is
 * built at class load with names from getTenantFullName, so a picker can show each tenant and read
 * back its id.
 */
package com.valratro.utils.network;

import com.valratro.aqa.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TenantConfiguration {
    /**
     * Keeps the id passed to configure, even when the switch falls back to the English values for
     * it.
     */
    private static int tenantId;
    private static boolean configured;

    /**
     * These int fields hold Android resource ids (R.string or R.drawable), not text or images.
     * Callers resolve them through a Context.
     */
    private static int privateQuestionPrompt;
    private static String supportEmail;
    private static String languageCode;
    private static String countryCode;
    private static int surveyLink;
    private static String language;
    private static String licensesAsset;
    private static String ytChannelLink;
    private static int expertBackgroundDrawable;
    private static int payPackageLink;

    /**
     * Filled once by the static block. getLocalizedTenants returns this same list, not a copy.
     */
    private static final List<LocalizedTenant> localizedTenants = new ArrayList<>();
    /**
     * These fields must stay above the static block. Static initializers run in textual order, and
     * getTenantFullName reads them while the block runs.
     */
    private static Locale LocaleSpanish = new Locale("es", "ES");
    private static Locale LocalePortuguese = new Locale("pt", "BR");

    public static List<LocalizedTenant> getLocalizedTenants() {
        return localizedTenants;
    }

    /**
     * The ids are not contiguous: PT is 4 and nothing uses 3. So an id cannot be derived from a
     * position in the tenant list.
     */
    public interface Tenants {
        int EN = 0;
        int DE = 1;
        int ES = 2;
        int PT = 4;

        int NOT_CONFIGURED = -1;
    }

    static {
        // The order here sets the list order: EN, DE, ES, PT. Display names are computed once, in
        // the default locale at class load, so a later locale change does not rename them.
        localizedTenants.add(new LocalizedTenant(Tenants.EN, getTenantFullName(Tenants.EN)));
        localizedTenants.add(new LocalizedTenant(Tenants.DE, getTenantFullName(Tenants.DE)));
        localizedTenants.add(new LocalizedTenant(Tenants.ES, getTenantFullName(Tenants.ES)));
        localizedTenants.add(new LocalizedTenant(Tenants.PT, getTenantFullName(Tenants.PT)));
    }

    public static void configure(int tenantId) {
        // configure may be called again to switch tenant, since each call overwrites every field.
        configured = true;
        TenantConfiguration.tenantId = tenantId;

        // Every tenant uses the same licenses asset.
        licensesAsset = "content/licenses.html";

        switch (tenantId) {
            case Tenants.PT:
                countryCode = "PT";
                languageCode = "pt";
                supportEmail = "ola@support.example";
                language = "PT";
                privateQuestionPrompt = R.string.private_question_prompt_pt;
                surveyLink = R.string.surveyLinkPt;
                ytChannelLink = "https://www.youtube.com/playlist?list=PLAYLIST_ID_PT";
                expertBackgroundDrawable = R.drawable.cover_photo_pt;
                payPackageLink = R.string.packagesPt;
                break;
            case Tenants.ES:
                countryCode = "ES";
                languageCode = "es";
                supportEmail = "hola@support.example";
                language = "ES";
                privateQuestionPrompt = R.string.private_question_prompt_es;
                surveyLink = R.string.surveyLinkEs;
                ytChannelLink = "https://www.youtube.com/playlist?list=PLAYLIST_ID_ES";
                expertBackgroundDrawable = R.drawable.cover_photo_es;
                payPackageLink = R.string.packagesEs;
                break;
            case Tenants.DE:
                countryCode = "DE";
                languageCode = "de";
                supportEmail = "hallo@support.example";
                language = "DE";
                privateQuestionPrompt = R.string.private_question_prompt_de;
                surveyLink = R.string.surveyLinkDe;
                ytChannelLink = "https://www.youtube.com/playlist?list=PLAYLIST_ID_DE";
                expertBackgroundDrawable = R.drawable.cover_photo_de;
                payPackageLink = R.string.packagesDe;
                break;
            // Placing default before case EN sends any unknown id, e.g. 3 or NOT_CONFIGURED (-1),
            // to the English values. getTenantId still returns the id that was passed in.
            default:
            case Tenants.EN:
                countryCode = "EN";
                languageCode = "en";
                supportEmail = "hello@support.example";
                language = "UK/US";
                privateQuestionPrompt = R.string.private_question_prompt_en;
                surveyLink = R.string.surveyLinkEn;
                ytChannelLink = "https://www.youtube.com/playlist?list=PLAYLIST_ID_EN";
                expertBackgroundDrawable = R.drawable.cover_photo_en;
                payPackageLink = R.string.packagesEn;
                break;
        }
    }

    public static int getExpertBackgroundDrawable() {
        checkIfConfigured();
        return expertBackgroundDrawable;
    }

    public static int getTenantId() {
        checkIfConfigured();
        return tenantId;
    }

    public static String getCountryCode() {
        checkIfConfigured();
        return countryCode;
    }

    public static String getLanguageCode() {
        checkIfConfigured();
        return languageCode;
    }

    public static String getSupportEmail() {
        checkIfConfigured();
        return supportEmail;
    }

    public static String getLanguage() {
        checkIfConfigured();
        return language;
    }

    public static String getLicensesAsset() {
        checkIfConfigured();
        return licensesAsset;
    }

    public static String getYtChannelLink() {
        checkIfConfigured();
        return ytChannelLink;
    }

    public static int getPayPackageLink() {
        checkIfConfigured();
        return payPackageLink;
    }

    /**
     * This getter reads the field without checkIfConfigured, so it returns 0 before configure has
     * run.
     */
    public static int getPrivateQuestionPrompt() {
        return privateQuestionPrompt;
    }

    public static int getSurveyLink() {
        return surveyLink;
    }

    /**
     * Returns a flag emoji followed by the language name in the current default locale. For
     * example, Tenants.DE gives the flag plus "German" under an English default locale.
     * NOT_CONFIGURED gives "NONE", and any other id, e.g. 3, throws IllegalStateException.
     */
    public static String getTenantFullName(int tenant) {
        switch (tenant) {
            case Tenants.EN:
                return "🇬🇧  " + Locale.ENGLISH.getDisplayLanguage();
            case Tenants.DE:
                return "🇩🇪  " + Locale.GERMAN.getDisplayLanguage();
            case Tenants.ES:
                return "🇪🇸  " + LocaleSpanish.getDisplayLanguage();
            case Tenants.PT:
                return "🇵🇹  " + LocalePortuguese.getDisplayLanguage();
            case Tenants.NOT_CONFIGURED:
                return "NONE";
        }

        throw new IllegalStateException("Tenant not known");
    }

    /**
     * Guard used by most getters. It throws until configure has been called at least once in this
     * process.
     */
    private static void checkIfConfigured() {
        if (!configured) {
            throw new IllegalStateException("Tenant not configured!");
        }
    }

    /**
     * Pairs a tenant id with its display name. toString returns the name, so adapters that render
     * items through toString, like ArrayAdapter, show it directly.
     */
    public static class LocalizedTenant {
        private int tenantId;
        private String localizedName;

        public LocalizedTenant(int tenantId, String localizedName) {
            this.tenantId = tenantId;
            this.localizedName = localizedName;
        }

        @Override
        public String toString() {
            return localizedName;
        }

        public int getTenantId() {
            return tenantId;
        }
    }
}
