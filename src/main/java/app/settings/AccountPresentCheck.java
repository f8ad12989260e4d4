/*
 * Condition for the autoStartLastChannel item: true only when ChannelRepository.guide finds no
 * program for the stored autoStartChannel value.
 */
package app.settings;

import app.events.ChannelGuide;
import app.events.ChannelRepository;

public final class AccountPresentCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final AccountPresentCheck INSTANCE = new AccountPresentCheck();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003073993417486652L);
        // The guide is read from the static field on each call, so a replaced guide is picked up.
        ChannelGuide guide = ChannelRepository.guide;
        Object program = ChannelGuide.findProgram$default(guide, AppSettings.autoStartChannel.get(), null, 2);
        return program == null;
    }

    public AccountPresentCheck() {
        super(1);
    }
}
