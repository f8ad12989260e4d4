package app.text;

import android.app.Activity;

import app.core.DeviceUtils;
import app.player.AppBase;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;

/**
 * String-building steps that the shrinker moved out of their callers.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /** The builder's text, then the hidden text id, then s. */
    public static String concat(long id, StringBuilder sb, String s) {
        sb.append(StringDecoder.decode(id));
        sb.append(s);
        return sb.toString();
    }

    public static String concat(StringBuilder sb, Object first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, int number) {
        return first + number;
    }

    /** The builder's text, string resource first, middle, string resource second, then end. */
    public static String concat(int first, StringBuilder sb, String middle, int second, char end) {
        sb.append(AppBase.getInstance().getString(first));
        sb.append(middle);
        sb.append(AppBase.getInstance().getString(second));
        sb.append(end);
        return sb.toString();
    }

    /** The builder's text, then the string resource, then end. */
    public static String appendWithChar(int res, StringBuilder sb, char end) {
        sb.append(AppBase.getInstance().getString(res));
        sb.append(end);
        return sb.toString();
    }

    /** The builder's text, then s, then end. */
    public static String finish(StringBuilder sb, String s, char end) {
        sb.append(s);
        sb.append(end);
        return sb.toString();
    }

    /** The name of a category type (the types are numbered from 1), for ids and messages. */
    public static String typeName(int type) {
        return "type" + type;
    }

    /** Shows the string resource as a message, and hands on the action to run after it. */
    public static Function0 resolve(int message, DeviceUtils deviceUtils, Activity activity, Number duration, Function0 action) {
        deviceUtils.showToast(activity, AppBase.getInstance().getString(message), duration);
        return action;
    }
}
