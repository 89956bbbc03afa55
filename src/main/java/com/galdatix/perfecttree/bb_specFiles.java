/*
 * Saves and restores app state as one text blob of named entries. Saving builds a list holding
 * SETTINGS, PROFILES and one entry per profile, plus a -LEVEL entry when the profile has a level;
 * it writes each entry as a marker line, a name line and its content, then hands the text to
 * g_SaveState. Loading splits the text on the marker and takes each entry's first line as its
 * name. It then parses SETTINGS and PROFILES into c_TRCMFile objects and passes them, together
 * with the whole list, to the options and the profile manager.
 */
package com.galdatix.perfecttree;

class bb_specFiles {
    public static MyFile createMyFile(final String url, final String file) {
        final MyFile myFile = new MyFile().init();
        myFile.url = url;
        myFile.file = file;
        return myFile;
    }

    public static String createStateString(final MyFileList list) {
        String st = "";
        for (final MyFileEnumerator enumerator = list.objectEnumerator(); enumerator.hasNext(); ) {
            final MyFile myFile = enumerator.nextObject();
            // Each entry ends with a newline after its content; for example, name A with content x
            // gives "FILE>>>>\nA\nx\n".
            st += "FILE>>>>\n";
            st = st + myFile.url + "\n";
            st = st + myFile.file + "\n";
        }

        return st;
    }

    public static int g_saveStateFiles() {
        final MyFileList list = new MyFileList().init();

        list.addLast(createMyFile("SETTINGS", Globals.g_options.p_getSettingsString()));
        list.addLast(createMyFile("PROFILES", Globals.g_profileManager.p_getProfilesString()));

        for (final ProfileEnumerator enumerator = Globals.g_profileManager.m_profilesList.objectEnumerator(); enumerator.hasNext(); ) {
            final c_TProfile profile = enumerator.nextObject();

            final String url = profile.p_getIdString();
            final String file = profile.p_getProfileString();
            MyFile myFile;
            myFile = createMyFile(url, file);
            list.addLast(myFile);

            // A profile without a level adds only its own entry; a level entry is named with the
            // profile id plus -LEVEL.
            if (profile.m_level != null) {
                myFile = createMyFile(url + "-LEVEL", LevelLoader.saveLevel(profile.m_level));
                list.addLast(myFile);
            }
        }

        final String stateText = createStateString(list);
        bb_app.g_SaveState(stateText);
        return 0;
    }

    public static MyFileList getFilesList(final String txt) {
        final MyFileList list = new MyFileList().init();
        final String[] tab = bb_functions.g_rozbijTekst(txt, "FILE>>>>\n", "", "");

        for (int i = 0; i <= bb_std_lang.length(tab) - 1; ++i) {
            // Pieces that are blank after trimming are skipped.
            if (bb_functions.g_Trim(tab[i]).length() == 0) {
                continue;
            }
            // the first line of each entry is its name, the rest is its content
            String name = "";
            String file = tab[i];
            // If an entry has no newline, name stays empty and the whole piece becomes the
            // content.
            for (int n = 0; n <= file.length() - 1; ++n) {
                if (bb_functions.g_Chr(file.charAt(n)).compareTo("\n") == 0) {
                    name = bb_std_lang.slice(file, 0, n);
                    // The end index length - 1 drops the final character, which is the newline
                    // written after the content on save; for example, "A\nx\n" gives name "A" and
                    // content "x".
                    file = bb_std_lang.slice(file, n + 1, file.length() - 1);
                    break;
                }
            }

            final MyFile myFile = createMyFile(name, file);
            list.addLast(myFile);
        }
        return list;
    }

    public static c_TRCMFile convertToRCMFile(final String f) {
        final c_TRCMFile file = bb_basics.g_CreateRCMFile();
        file.loadSpec(f);
        return file;
    }

    public static c_TRCMFile g_getRCMFileFromList(final String id, final MyFileList list) {
        for (final MyFileEnumerator enumerator = list.objectEnumerator(); enumerator.hasNext(); ) {
            final MyFile myFile = enumerator.nextObject();
            // Only the stored name is upper-cased, so id must be passed in upper case; null is
            // returned when no entry matches.
            if (bb_functions.g_Upper(myFile.url).compareTo(id) == 0) {
                return convertToRCMFile(myFile.file);
            }
        }
        return null;
    }

    public static int g_loadStateFiles() {
        final String txt = bb_app.g_LoadState();
        // An empty saved state leaves the settings and profiles untouched.
        if (txt.length() != 0) {

            final MyFileList files = getFilesList(txt);

            bb_std_lang.print("list count " + String.valueOf(files.count()));

            final c_TRCMFile optFile = g_getRCMFileFromList("SETTINGS", files);
            final c_TRCMFile prosFile = g_getRCMFileFromList("PROFILES", files);
            Globals.g_options.p_loadSettings(optFile);
            // Either file may be null when its entry is missing, and the full entry list is passed
            // along as well.
            Globals.g_profileManager.p_loadProfiles(prosFile, (c_List29) files);
        }
        return 0;
    }
}
