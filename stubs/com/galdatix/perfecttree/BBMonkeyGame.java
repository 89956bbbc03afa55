// Stand-in for the Monkey Android target's native game (BBMonkeyGame): the ad calls (Chartboost)
// only print what was asked, and the device id is made once at random and kept in the state folder.
package com.galdatix.perfecttree;

import java.io.File;
import java.util.UUID;

class BBMonkeyGame extends BBGame {
    static void ChartboostInit(String appId, String appSignature) {
        System.out.println("Chartboost: init " + appId);
    }

    static void ChartboostCacheInterstitial() {
        System.out.println("Chartboost: cache interstitial");
    }

    static void ChartboostCacheMoreApps() {
        System.out.println("Chartboost: cache more apps");
    }

    static void ChartboostShowInterstitial() {
        System.out.println("Chartboost: show interstitial");
    }

    static void ChartboostShowMoreApps() {
        System.out.println("Chartboost: show more apps");
    }

    static String GetAndroidId() {
        File file = StateFile("deviceid.txt");
        String id = ReadText(file);
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            WriteText(file, id);
        }
        return id;
    }
}
