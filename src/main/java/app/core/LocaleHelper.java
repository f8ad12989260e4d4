/*
 * Holds the app's locale handling, static caches, Kotlin-style collection-to-array helpers and
 * fixed tables of attribute ids. setLocale applies a language to the JVM default and to resources
 * and can restart into MainActivity. getLanguage2 resolves and caches the language code that
 * isCyrillicLocale tests. setLocale clears the caches, so the next getLanguage2 call reads
 * preferences again. cachedRtl is shared with CandidateCollector, which stores the child-mode
 * setting there. apply lets an instance serve as a Function that advances a Cursor.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.LocaleList;

import app.player.AppBase;
import app.settings.AppSettings2;
import app.util.AppUtils;
import android.preference.PreferenceManager;
import app.common.AppGlobals;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import studio.daldefen.ottnavigator.MainActivity;

import wl.ukrainske.tv.R;

public final class LocaleHelper implements Function {
    /**
     * Cleared by setLocale.
     */
    public static String cachedLocale;
    /**
     * Filled by getLanguage2 and cleared by setLocale; null means the next call reads preferences.
     */
    public static String cachedLanguage;
    /**
     * Written and read by CandidateCollector to hold the child-mode setting; null means it has not
     * been read yet.
     */
    public static Boolean cachedRtl;
    /** The device language's three-letter code, cached by the first track choice. */
    public static String iso3Language;
    public static final LocaleHelper instance = new LocaleHelper();
    public static final int[] animatedStateListDrawable = {android.R.attr.dither, android.R.attr.visible,
            android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration};
    public static final int[] stateListItem = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] transitionAttrs = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
            android.R.attr.reversible};
    /**
     * Shared zero-length result of collectionToArray for empty input; having no slots, it cannot
     * be changed by callers.
     */
    public static final Object[] emptyArray = new Object[0];
    public static final int[] fragmentAttrs = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] fragmentContainerAttrs = {android.R.attr.name, android.R.attr.tag};
    public static final LocaleHelper moveToNextFunction = new LocaleHelper();
    public static final int[] colorStateListItem = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
            R.attr.alpha, R.attr.lStar};
    public static final int[] fontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
            R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] fontFamilyFont = {android.R.attr.font, android.R.attr.fontWeight,
            android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font,
            R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] gradientColor = {android.R.attr.startColor, android.R.attr.endColor,
            android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY,
            android.R.attr.endX, android.R.attr.endY};
    public static final int[] gradientColorItem = {android.R.attr.color, android.R.attr.offset};

    public LocaleHelper() {
    }

    /**
     * Throws IllegalArgumentException unless both values are positive. Equal values get the
     * one-value message, for example (0, 0) gives "size 0 must be greater than zero.". Unequal
     * values name both, for example (0, 2) gives "Both size 0 and step 2 must be greater than
     * zero.".
     */
    public static final void checkWindowSizeStep(int size, int step) {
        if (!(size > 0 && step > 0)) {
            String message = size != step
                    ? "Both size " + size + " and step " + step + " must be greater than zero."
                    : android.support.v4.media.b_2.d("size ", size, " must be greater than zero.");
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * Allocates from size() and then trusts the iterator. If fewer elements arrive, the array is
     * trimmed to the count. If more arrive, it grows by half. An empty collection, or one whose
     * iterator has nothing, returns emptyArray.
     */
    public static final Object[] collectionToArray(Collection collection) {
        int size = collection.size();
        Object[] result;
        if (size != 0) {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                result = new Object[size];
                int index = 0;
                while (true) {
                    int next = index + 1;
                    result[index] = iterator.next();
                    if (next >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        // the collection grew while iterating: enlarge the array by half
                        int newSize = next * 3 + 1 >>> 1;
                        // For example next 4 grows to (4*3+1)>>>1 = 6. If next*3+1 overflows int,
                        // newSize comes out no larger than next, so it is capped at 2147483645.
                        // Past that cap an OutOfMemoryError is thrown.
                        if (newSize <= next) {
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                            newSize = 2147483645;
                        }
                        result = Arrays.copyOf(result, newSize);
                    } else if (!iterator.hasNext()) {
                        // For example size() reported 5 but the iterator gave 3, so a 3-element
                        // copy is returned.
                        return Arrays.copyOf(result, next);
                    }
                    index = next;
                }
            }
        }
        result = emptyArray;
        return result;
    }

    /**
     * Follows the Collection.toArray(T[]) rules. The given array is filled when it is large
     * enough; otherwise a new array of the same component type is made. When room is left in the
     * given array, a null goes after the last element. An empty collection writes null at index 0
     * if the array has a slot.
     */
    public static final Object[] collectionToTypedArray(Collection collection, Object[] array) {
        int size = collection.size();
        int index = 0;
        if (size == 0) {
            if (array.length > 0) {
                array[0] = null;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] target;
                if (size <= array.length) {
                    target = array;
                } else {
                    // Reflection keeps the runtime element type, so a String[] argument yields a
                    // String[] result.
                    target = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
                }
                while (true) {
                    int next = index + 1;
                    target[index] = iterator.next();
                    if (next >= target.length) {
                        if (!iterator.hasNext()) {
                            array = target;
                            return array;
                        }
                        // the collection grew while iterating: enlarge the array by half
                        int newSize = next * 3 + 1 >>> 1;
                        if (newSize <= next) {
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                            newSize = 2147483645;
                        }
                        target = Arrays.copyOf(target, newSize);
                    } else if (!iterator.hasNext()) {
                        if (target == array) {
                            // mark the end of the copied elements
                            array[next] = null;
                            return array;
                        }
                        // The elements sit in a new or grown array, so it is trimmed to the real
                        // count.
                        array = Arrays.copyOf(target, next);
                        return array;
                    }
                    index = next;
                }
            }
            // size() was non-zero but the iterator was empty; this is treated like an empty
            // collection.
            if (array.length > 0) {
                array[0] = null;
            }
        }
        return array;
    }

    /**
     * Sets the JVM default locale and updates the context's resource configuration. On API 24 and
     * later it uses a LocaleList and returns a configuration context; earlier versions return the
     * same context. With restart and an Activity, it also updates other resources and relaunches
     * MainActivity.
     */
    public Context setLocale(Context context, String language, boolean restart) {
        Locale locale = new Locale(language);
        // Dropping the caches makes getLanguage2 recompute after the change.
        cachedLanguage = null;
        cachedLocale = null;
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // The activity's base context and the application's resources are updated too. A failure
        // here is logged and the method carries on.
        if (restart && context instanceof Activity) {
            try {
                Resources[] resourcesList = new Resources[3];
                resourcesList[0] = ((Activity) context).getBaseContext().getResources();
                resourcesList[1] = AppBase.getInstance().getResources();
                resourcesList[2] = AppBase.getInstance().getBaseContext().getResources();
                for (Resources resources2 : Arrays.asList(resourcesList)) {
                    resources2.updateConfiguration(configuration, resources2.getDisplayMetrics());
                }
            } catch (Exception e) {
                AppGlobals.INSTANCE.logError(e, null);
            }
        }
        Context createConfigurationContext;
        if (Build.VERSION.SDK_INT >= 24) {
            createConfigurationContext = context.createConfigurationContext(configuration);
        } else {
            createConfigurationContext = context;
        }
        // The current activity is finished and MainActivity is started from the localized context.
        if (restart && context instanceof Activity) {
            ((Activity) context).finish();
            Intent intent = new Intent(createConfigurationContext, MainActivity.class);
            intent.addFlags(335577088);
            createConfigurationContext.startActivity(intent);
        }
        return createConfigurationContext;
    }

    /**
     * Order of lookup: cached value, then the LANGUAGE default from AppSettings2.defaultValues or
     * else the device language, then a stored preference that overrides it when trimToNull returns
     * non-null. A null context falls back to the application. For example, no stored value, no
     * default entry and device language "de" give "de", which is then cached.
     */
    public String getLanguage2(Context context) {
        String language = LocaleHelper.cachedLanguage;
        if (language != null) {
            return language;
        }
        if (context == null) {
            context = AppBase.getInstance();
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        HashMap<String, String> prefCache = AppSettings2.defaultValues;
        AppSettings2 languageSetting = AppSettings2.LANGUAGE;
        language = prefCache.get(languageSetting.key);
        if (language == null) {
            language = Locale.getDefault().getLanguage();
        }
        String stored = AppUtils.trimToNull(preferences.getString(languageSetting.key, language));
        if (stored != null) {
            language = stored;
        }
        LocaleHelper.cachedLanguage = language;
        return language;
    }

    public boolean isCyrillicLocale() {
        String language = getLanguage2(AppBase.getInstance());
        // Exact comparison, so a code with a region suffix such as "ru_RU" does not count.
        return Intrinsics.areEqual(language, "ru") || Intrinsics.areEqual(language, "uk") || Intrinsics.areEqual(language, "be");
    }

    public LocaleHelper(boolean z) {
    }

    public LocaleHelper(boolean z, Configuration configuration) {
    }

    /**
     * Casts the argument to Cursor, so anything else throws ClassCastException; returns whether
     * the cursor moved to another row.
     */
    @Override
    public Object apply(Object o) {
        return ((Cursor) o).moveToNext();
    }
}
