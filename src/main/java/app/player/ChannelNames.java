package app.player;

import java.util.ArrayList;

import app.channels.CategoryItem;
import app.channels.Programme;

public final class ChannelNames {
    public static final ChannelNames INSTANCE = null;
    public static boolean toggled;
    public static final xa.a_2<ArrayList<String>> channelNames = a5.a_2.t(ChannelNameGenerator.INSTANCE);
    public static final xa.a_2<ArrayList<String>> archiveNames = a5.a_2.t(ArchiveNameGenerator.INSTANCE);
    public static final xa.a_2<ArrayList<String>> shortNames = a5.a_2.t(ShortNameGenerator.INSTANCE);
    public static final xa.a_2<String> marker = a5.a_2.t(SecondMarkerProvider.INSTANCE);
    public static final xa.a_2<String> secondMarker = a5.a_2.t(MarkerProvider.INSTANCE);

    public static final String pickChannelName(CategoryItem categoryItem) {
        va.a_2.a(-3003058110628426044L);
        xa.e_2<ArrayList<String>> names = (xa.e_2) ChannelNames.shortNames;
        Object name = names.getValue().get(Math.abs(categoryItem.title.hashCode()) % names.getValue().size());
        va.a_2.a(-3003058127808295228L);
        return (String) name;
    }

    public static final String pickArchiveName(Programme programme) {
        va.a_2.a(-3003057870110257468L);
        xa.a_2<ArrayList<String>> names = ChannelNames.archiveNames;
        Object name = ((ArrayList) ((xa.e_2) names).getValue())
                .get(Math.abs(programme.getDisplayTitle().hashCode()) % ((ArrayList) ((xa.e_2) names).getValue()).size());
        va.a_2.a(-3003057891585093948L);
        return (String) name;
    }

    public static final boolean containsMarker(String str) {
        va.a_2.a(-3003058359736529212L);
        if (pb.h_2.E(str, (String) ((xa.e_2) marker).getValue(), false)) {
            toggled = !toggled;
            return true;
        }
        if (!toggled) {
            return false;
        }
        return true;
    }
}
