/*
 * Function0 that compares NameStrings' checksum with a fixed constant and sets ChannelRepository's
 * blocked flag on a mismatch. It returns Unit, so it is used only for that effect.
 */
package app.player;

import app.events.ChannelRepository;
import unnamed.NameStrings;

public final class IntegrityCheckAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final AppBase owner;

    @Override
    public Object invoke() {
        // Blocks the app when the checksum differs from the expected value.
        int checksum = NameStrings.INSTANCE.checksum();
        // A match leaves the repository as it was; this action never clears the blocked flag.
        if (checksum != 7401632) {
            ChannelRepository.INSTANCE.setBlocked(true);
        }
        return kotlin.Unit.INSTANCE;
    }

    public IntegrityCheckAction(AppBase appBase) {
        super(0);
        this.owner = appBase;
    }

}
