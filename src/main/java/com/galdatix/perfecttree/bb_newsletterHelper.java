/*
 * Lazily creates the single shared c_TNewsletterHelper on the first call and returns that same
 * instance afterwards.
 */
package com.galdatix.perfecttree;

class bb_newsletterHelper {
    public static c_TNewsletterHelper g_NewsletterHelper() {
        if (c_TNewsletterHelper.m_instance == null) {
            c_TNewsletterHelper.m_instance = new c_TNewsletterHelper().m_TNewsletterHelper_new();
        }
        return c_TNewsletterHelper.m_instance;
    }
}
