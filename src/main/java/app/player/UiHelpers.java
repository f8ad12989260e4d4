/*
 * Groups small static helpers for building strings and showing toasts. As a singleton it also
 * implements ExoPlayer's MediaCodecSelector by handing every query straight to
 * MediaCodecUtil.getDecoderInfos, so decoder choice is the library's own list with no filtering.
 */
package app.player;

import android.app.Activity;

import app.core.DeviceUtils;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class UiHelpers implements com.google.android.exoplayer2.mediacodec.MediaCodecSelector {

	public static final UiHelpers INSTANCE = new UiHelpers();

	/**
	 * E.g. 12 and 'a' give "12a".
	 */
	public static String concatIntChar(int num, char ch) {
		return num + "" + ch;
	}

	public static StringBuilder newBuilder(String p1, String p2) {
		StringBuilder sb = new StringBuilder();
		sb.append(p1);
		sb.append(p2);
		return sb;
	}

	/**
	 * Adds the two strings to the list as one Pair and returns nothing.
	 */
	public static void getStr(String key, String secondKey, ArrayList arrayList) {
		arrayList.add(new kotlin.Pair(key, secondKey));
	}

	@Override
	public List getDecoderInfos(String input, boolean flag1, boolean flag2) throws com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException {
		// A failed query propagates as DecoderQueryException to the caller.
		return com.google.android.exoplayer2.mediacodec.MediaCodecUtil.getDecoderInfos(input, flag1, flag2);
	}

	/**
	 * The builder is not cleared, so its existing content comes first. The result is that content,
	 * then the first resource, a decoded separator and the second resource; the decoded str1 and
	 * str2 are discarded.
	 */
	public static String joinResources(int firstResId, long str1, StringBuilder builder, long dot, int secondResId, long str2) {
		String first = AppBase.getInstance().getString(firstResId);
		StringDecoder.decode(str1);
		builder.append(first);
		builder.append(StringDecoder.decode(dot));
		String second = AppBase.getInstance().getString(secondResId);
		StringDecoder.decode(str2);
		builder.append(second);

		String res = builder.toString();
		return res;
	}

	/**
	 * Appends left, then right, and returns the builder's whole content, including anything
	 * already in it.
	 */
	public static String appendBoth(StringBuilder builder, String left, String right) {
		builder.append(left);
		builder.append(right);
		return builder.toString();
	}

	public static void showToast(int messageResId, DeviceUtils deviceUtils, Activity activity, Number duration) {
		String msg = AppBase.getInstance().getString(messageResId);
		deviceUtils.showToast(activity, msg, duration);
	}
}
