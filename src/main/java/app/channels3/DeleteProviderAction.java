/*
 * Asks the user to confirm deleting one playlist, as the delete item of the playlist sheet built
 * in ProvidersScreen. invoke builds the question text and passes it to
 * ActionSheet.Builder.confirm. A PostDelayedAction made from the same playlist and screen goes to
 * confirm as the action for the positive answer.
 */
package app.channels3;

import android.app.Activity;

import app.launch.PlaylistRepository;
import app.player.AppBase;
import app.player.menu.ActionSheet;
import app.text.StringConcat;
import wl.ukrainske.tv.R;

public final class DeleteProviderAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Activity activity;
    public final PlaylistRepository.Playlist playlist;
    public final ProvidersScreen screen;

    @Override
    public Object invoke() {
        ActionSheet.Builder sheetBuilder = ActionSheet.defaultBuilder;
        Activity activity = this.activity;
        // The question is the localized delete label, a space, the playlist name and a question
        // mark. For a playlist named News it ends in " News?".
        StringBuilder builder = new StringBuilder();
        ActionSheet.Builder.confirm(sheetBuilder,
                activity,
                StringConcat.finish(builder.append(AppBase.getInstance().getString(R.string.btn_provider_delete)).append(' '),
                        this.playlist.name, '?'),
                null,
                null,
                null,
                null,
                new PostDelayedAction(this.playlist, this.screen),
                60);
        return kotlin.Unit.INSTANCE;
    }

    public DeleteProviderAction(Activity activity, PlaylistRepository.Playlist playlist, ProvidersScreen providersScreen) {
        super(0);
        this.activity = activity;
        this.playlist = playlist;
        this.screen = providersScreen;
    }
}
