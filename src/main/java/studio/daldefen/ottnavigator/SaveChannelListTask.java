/*
 * Records the channel order of one StudioActivity group in the STUDIO analytics slot. invoke
 * starts from the params of the stored event, or an empty map, and adds an entry keyed by the
 * group id as text. Its value joins the names of all channels that have one, and a new
 * AnalyticsEvent with the merged map replaces the stored one.
 */
package studio.daldefen.ottnavigator;

import app.channels.Channel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import strings.StringDecoder;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;

import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import views.ChannelView;

public final class SaveChannelListTask extends Lambda implements Function0 {
    public final StudioActivity activity;
    public final int groupId;

    public SaveChannelListTask(int i, StudioActivity studioActivity) {
        super(0);
        this.groupId = i;
        this.activity = studioActivity;
    }

    @Override
    public Object invoke() {
        Map c;
        AnalyticsEvent event = Analytics2.STUDIO.get();
        if (event == null || (c = event.params) == null) {
            c = MapsKt.emptyMap();
        }
        // Copying into a new HashMap leaves the earlier event's map unchanged; an existing entry
        // for the same group id is overwritten.
        HashMap hashMap = new HashMap(c);
        String valueOf = String.valueOf(this.groupId);
        Iterable iterable = this.activity.channels;
        ArrayList arrayList = new ArrayList();
        for (ChannelView channelView : (Iterable<ChannelView>) iterable) {
            Channel channel = channelView.getChannel();
            String str = null;
            if (channel != null) {
                str = channel.name;
            }
            // Views with no channel, or a channel with a null name, are skipped, so the text can
            // name fewer channels than there are views.
            if (str != null) {
                arrayList.add(str);
            }
        }
        // A limit of -1 means no truncation, so the "..." marker is never appended.
        hashMap.put(valueOf, CollectionsKt.joinToString(arrayList, StringDecoder.decode(-3003060391256060220L), "", "", -1, "...", null));
        Analytics2.STUDIO.put(new AnalyticsEvent(0, null, hashMap, null, 11));
        return Unit.INSTANCE;
    }
}
