package com.galdatix.perfecttree;

class bb_newsletterHelper {
    public static NewsletterHelper newsletterHelper() {
        // The instance is created on the first call and reused by every later call.
        if (NewsletterHelper.instance == null) {
            NewsletterHelper.instance = new NewsletterHelper().init();
        }
        return NewsletterHelper.instance;
    }
}
