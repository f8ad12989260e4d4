/*
 * Sets two extras on every channel in the guide list. In the first pass, "ie" receives an EPG id
 * from the Analytics2.EPG params map, tried by the lower-cased code, then the alias, then the
 * channel's "epg" extra, and stays null when none match. The second pass runs only when the icons
 * directory setting names an existing directory. It maps each file's lower-cased, trimmed base
 * name to the file. Each channel then gets "if" set to the path of the first icon found by its
 * meta logo file name, code, alias or epgId, or by word matching through IconDirStore.matchIcon.
 * It is null when nothing matches.
 */
package app.events;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;
import app.channels.Channel;
import app.settings.AppSettings2;
import app.util.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Stores an EPG id ("ie") and a matching icon file path ("if") on every channel.
 */
public final class ChannelLogoAssigner extends Lambda implements Function0 {
    public static final ChannelLogoAssigner INSTANCE = new ChannelLogoAssigner();

    @Override // Function0
    public Object invoke() {
        AnalyticsEvent analyticsEvent = Analytics2.EPG.get();
        Map epgIds;
        if (analyticsEvent == null || (epgIds = analyticsEvent.params) == null) {
            epgIds = kotlin.collections.MapsKt.emptyMap();
        }
        // The same list call is made again for the icon pass, so both passes see the channels the
        // guide returns at that time.
        Iterator<Channel> it = ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, true, false, false, 26).iterator();
        while (it.hasNext()) {
            Channel next = it.next();
            String code = next.code;
            // Lower-casing uses the default locale, so the EPG map keys only match when they are
            // lower case in that locale as well.
            if (code.length() != 0) {
                code = code.toLowerCase(Locale.getDefault());
            }
            String epgId = (String) epgIds.get(code);
            if (epgId == null) {
                String alias = next.alias;
                if (alias != null) {
                    if (alias.length() != 0) {
                        alias = alias.toLowerCase(Locale.getDefault());
                    }
                } else {
                    alias = null;
                }
                epgId = (String) epgIds.get(alias);
                if (epgId == null) {
                    // The last fallback is the channel's own "epg" extra, lower-cased the same way
                    // unless it is empty.
                    String epgKey = (String) ChannelRepository.cache.getOrCreateChannel(next).extras.get("epg");
                    String lookupKey = null;
                    if (epgKey != null) {
                        lookupKey = epgKey.length() == 0 ? epgKey : epgKey.toLowerCase(Locale.getDefault());
                    }
                    epgId = (String) epgIds.get(lookupKey);
                }
            }
            // The extra is written on every channel, so a channel with no match gets a null "ie"
            // value.
            next.setExtra("ie", epgId);
        }
        String logoDir = AppSettings2.iconsDirSetting.getString(false);
        // A null or empty setting, or a path that is not an existing directory, skips the whole
        // icon pass and leaves "if" untouched.
        if (!(logoDir == null || logoDir.length() == 0)) {
            File file = new File(logoDir);
            if (file.exists() && file.isDirectory()) {
                File[] subFiles = file.listFiles();
                Map iconFilesMap;
                if (subFiles != null) {
                    ArrayList arrayList = new ArrayList(subFiles.length);
                    for (File subFile : subFiles) {
                        String baseName = kotlin.io.FilesKt.getNameWithoutExtension(subFile);
                        if (baseName.length() != 0) {
                            baseName = baseName.toLowerCase(Locale.getDefault());
                        }
                        // toMap keeps the last pair for a repeated key. For example, "news.png"
                        // and "News.jpg" both map to "news", and whichever listFiles returns later
                        // wins.
                        arrayList.add(new Pair(kotlin.text.StringsKt.trim(baseName).toString(), subFile));
                    }
                    iconFilesMap = kotlin.collections.MapsKt.toMap(arrayList);
                } else {
                    iconFilesMap = kotlin.collections.MapsKt.emptyMap();
                }
                for (Channel entry : (List<Channel>) ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, true, false, false, 26)) {
                    ChannelMeta meta = ChannelRepository.cache.getOrCreateChannel(entry);
                    File iconFile = null;
                    // The meta logo file is compared with the full file name, extension included,
                    // by scanning every file in the map.
                    if (meta.logoFile != null) {
                        Iterator iconIterator = iconFilesMap.values().iterator();
                        while (iconIterator.hasNext()) {
                            Object candidate = iconIterator.next();
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((File) candidate).getName(), meta.logoFile)) {
                                iconFile = (File) candidate;
                                break;
                            }
                        }
                    }
                    if (iconFile == null) {
                        String code = entry.code;
                        if (code.length() != 0) {
                            code = code.toLowerCase(Locale.getDefault());
                        }
                        iconFile = (File) iconFilesMap.get(code);
                        if (iconFile == null) {
                            String alias = entry.alias;
                            if (alias != null && alias.length() != 0) {
                                alias = alias.toLowerCase(Locale.getDefault());
                            }
                            iconFile = (File) iconFilesMap.get(alias);
                            if (iconFile == null) {
                                // epgId is used as the map key without lower-casing.
                                iconFile = (File) iconFilesMap.get(entry.epgId);
                            }
                        }
                    }
                    if (iconFile == null) {
                        IconDirStore iconDirStore = IconDirStore.instance;
                        String code = entry.code;
                        String alias = entry.alias;
                        String iconWords = AppSettings2.iconWords.getString(false);
                        if (iconWords == null) {
                            iconWords = "";
                        }
                        // The ignored words come from the iconWords setting, split on spaces,
                        // commas and semicolons, lower-cased, and kept only when trimToNull
                        // returns non-null.
                        Iterable words = kotlin.text.StringsKt.split(iconWords, new char[]{' ', ',', ';'}, false, 0);
                        // Words that may be left out of a name when matching an icon.
                        ArrayList ignoredWords = new ArrayList();
                        for (String word : (Iterable<String>) words) {
                            if (word.length() != 0) {
                                word = word.toLowerCase(Locale.getDefault());
                            }
                            String trimmed = AppUtils.trimToNull(word);
                            if (trimmed != null) {
                                ignoredWords.add(trimmed);
                            }
                        }
                        String[] names = new String[2];
                        if (code.length() != 0) {
                            code = code.toLowerCase(Locale.getDefault());
                        }
                        names[0] = code;
                        if (alias != null && alias.length() != 0) {
                            alias = alias.toLowerCase(Locale.getDefault());
                        }
                        names[1] = alias;
                        Iterator nameIterator = ((ArrayList) kotlin.collections.ArraysKt.filterNotNull(names)).iterator();
                        // The loop tries the code first and then the alias, skipping a null alias.
                        // It breaks on the first match and sets null once both names are used up.
                        do {
                            if (!nameIterator.hasNext()) {
                                iconFile = null;
                                break;
                            }
                            // For example, "sports_one-hd" splits into [sports, one, hd] before
                            // matching.
                            Iterable parts = kotlin.text.StringsKt.split((String) nameIterator.next(),
                                    new char[]{' ', '+', '/', '_', '-', ':', '@', '&', '\\'}, false, 0);
                            ArrayList<String> nameWords = new ArrayList<>();
                            for (String part : (Iterable<String>) parts) {
                                String trimmed = AppUtils.trimToNull(part);
                                if (trimmed != null) {
                                    nameWords.add(trimmed);
                                }
                            }
                            // The first attempt uses every word of the name with the flag set to
                            // true.
                            iconFile = iconDirStore.matchIcon(nameWords, iconFilesMap, true);
                            if (iconFile != null) {
                                break;
                            }
                            // The retry drops the ignored words and calls matchIcon with the flag
                            // false. With "hd" ignored, [sports, one, hd] is retried as [sports,
                            // one].
                            ArrayList filteredWords = new ArrayList();
                            for (String nameWord : nameWords) {
                                if (!ignoredWords.contains(nameWord)) {
                                    filteredWords.add(nameWord);
                                }
                            }
                            iconFile = iconDirStore.matchIcon(filteredWords, iconFilesMap, false);
                        } while (iconFile == null);
                    }
                    // Like "ie", every channel in this pass gets an "if" value, null when no icon
                    // was found.
                    entry.setExtra("if", iconFile != null ? iconFile.getPath() : null);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ChannelLogoAssigner() {
        super(0);
    }
}
