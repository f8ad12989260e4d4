package app.player.menu;

import app.display.PlaybackController;
import app.events.QueryResolver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HasSourceCheck extends Lambda implements Function1
{
    public static final HasSourceCheck INSTANCE = new HasSourceCheck();

    public HasSourceCheck()
    {
        super(1);
    }

    /**
     * True when QueryResolver finds alternatives for the channel; a null lookup result means false.
     */
    public final Object invoke(Object obj)
    {
        PlaybackController playback = (PlaybackController) obj;
        return QueryResolver.INSTANCE.findAlternatives(playback.channel) != null;
    }
}
