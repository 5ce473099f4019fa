/*
 * Holds the preference key objects for the base URL and for seen-once and agreement flags, each
 * exposed through a getter.
 */
package app.base

import app.storage.cache.BooleanPref
import app.storage.cache.ListPref
import app.storage.cache.StringPref

object PrefKeys {
    private val baseUrlKey = StringPref("baseUrl")
    private val baseUrlHistoryKey = ListPref("baseUrlHistory", String::class.java)
    private val hasSeeFilterTip3MonthsKey = BooleanPref("hasSeeThreeMonthDataTip")
    private val hasSeeDropRuleKey = BooleanPref("hasSeeDropRule")

    fun getBaseUrlKey() = baseUrlKey
    fun getThreeMonthDataTipKey() = hasSeeFilterTip3MonthsKey
    fun getDropRuleKey() = hasSeeDropRuleKey
    /**
     * Builds a new BooleanPref on every call, unlike the getters above, which return one stored
     * instance.
     */
    fun getAgreeUserAgreementKey() = BooleanPref("agreeNewAppUserAgreement")
}
