/*
 * Maps a name to a cutoff timestamp for Filter. A name with no program is counted in the shared
 * counter and gets now minus 7 days, with now including AppGlobals.timeOffset. For a known
 * program, remainingMillis is used, or the later of it and now minus maxAge when a maximum age is
 * set, and 6 hours are then subtracted. For example, with maxAge of 3 days and a smaller
 * remainingMillis, the result is now minus 3 days minus 6 hours.
 */
package app.epg;

import app.channels.Channel;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.common.AppGlobals;

public final class ExpiryCalculator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    
    public final kotlin.jvm.internal.Ref.IntRef counter;
    public final Long maxAge;
    
    @Override
    public Object invoke(Object arg) {
        ChannelGuide guide = ChannelRepository.guide;
        Channel program = ChannelGuide.findProgram$default(guide, (String)arg, (String)null,
                2);
        long expiryAt;
        
        if (program == null) {
            this.counter.element++;
            AppGlobals scope = AppGlobals.INSTANCE;
            expiryAt = System.currentTimeMillis() + AppGlobals.timeOffset - (long) ((double) 86400000L * 7);
        } else {
            long endTime;
            
            Long l = this.maxAge;
            if (l == null) {
                endTime = program.remainingMillis();
            } else {
                long programTime = program.remainingMillis();
                AppGlobals scope = AppGlobals.INSTANCE;
                endTime = Math.max(programTime, System.currentTimeMillis() + AppGlobals.timeOffset - l.longValue());
            }
            
            AppGlobals scope = AppGlobals.INSTANCE;
            expiryAt = endTime - (long) ((double) 3600000L * 6);
        }
        // The long is boxed, because invoke returns Object.
        return expiryAt;
    }
    
    public ExpiryCalculator(kotlin.jvm.internal.Ref.IntRef counter, Long maxAge) {
        super(1);
        this.counter = counter;
        this.maxAge = maxAge;
    }
}
