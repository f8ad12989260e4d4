/*
 * Handles clicks for three kinds of target, chosen by the action code. For a DetailFragment it
 * takes the current playlist or builds a new one, then fills it from the form's text views and
 * type spinner. It may switch the fragment's providerInfo, sets the active flag, stores extra
 * attributes for providers that use playlists, and opens a ProviderApplyWidget on the fragment's
 * activity. For a PlayerHud it applies the player's video scale and hides the HUD. For a
 * BaseDialog it dismisses the dialog.
 */
package app.channels3;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.player.menu.BaseDialog;
import app.player.menu.ProviderApplyWidget;
import app.naming.NameResolver;
import app.launch.PlaylistRepository;
import app.launch.ProviderInfo;

import kotlin.Lazy;
import strings.StringDecoder;
import app.util.AppUtils;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

import unnamed.NameStrings;

/**
 * Shared listener. Action 0 saves the playlist form of a DetailFragment, 1 applies the player mode
 * and hides the HUD, and any other value dismisses a BaseDialog. target must match action.
 */
public final class EditorClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a given listener instance always takes the same switch branch.
     */
    public final int action;
    /**
     * Kept as Object so one class can serve fragments, HUDs and dialogs. onClick casts it to the
     * type its action needs.
     */
    public final Object target;

    public EditorClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PlayerActivity missingActivity = null;
        switch (action) {
            case 0: {
                DetailFragment fragment = (DetailFragment) this.target;
                int requestCode = DetailFragment.requestCode;
                StringDecoder.decode(-3003264080080073020L);
                View focusView = fragment.focusView;
                if (focusView == null) {
                    StringDecoder.decode(-3003264110144844092L);
                    focusView = null;
                }
                focusView.requestFocus();
                // An existing playlist is edited in place. Only when the fragment has none is a
                // new one built from providerInfo's id and title, and every field below is written
                // to whichever object results.
                PlaylistRepository.Playlist playlist = fragment.getCurrentPlaylist();
                if (playlist == null) {
                    ProviderInfo providerInfo = fragment.providerInfo;
                    if (providerInfo == null) {
                        StringDecoder.decode(-3003264153094517052L);
                        providerInfo = null;
                    }
                    String providerType = providerInfo.id;
                    ProviderInfo providerInfo2 = fragment.providerInfo;
                    if (providerInfo2 == null) {
                        StringDecoder.decode(-3003264170274386236L);
                        providerInfo2 = null;
                    }
                    String label = providerInfo2.getTitle();
                    ProviderInfo providerInfo3 = fragment.providerInfo;
                    if (providerInfo3 == null) {
                        StringDecoder.decode(-3003264187454255420L);
                        providerInfo3 = null;
                    }
                    // 124 = 4+8+16+32+64 sets bits 2 to 6, so the constructor's defaults replace
                    // the five nulls in positions three to seven. The id, the title and
                    // providerInfo are kept.
                    playlist = new PlaylistRepository.Playlist(providerType, label, null, null, null, null, null, providerInfo3, 124);
                }
                // idString is set for new and existing playlists alike, from the id the playlist
                // carries at this point.
                fragment.idString = String.valueOf(playlist.id);
                TextView nameView = fragment.nameView;
                if (nameView == null) {
                    StringDecoder.decode(-3003264204634124604L);
                    nameView = null;
                }
                // Name comes from nameView when it is visible and its trimmed text is non-null.
                // Otherwise NameResolver derives it from the playlist and the trimmed URL.
                String name;
                nameBlock: {
                    // A typed name wins over the one derived from the URL
                    if (nameView.getVisibility() == View.VISIBLE) {
                        TextView nameView2 = fragment.nameView;
                        if (nameView2 == null) {
                            StringDecoder.decode(-3003264247583797564L);
                            nameView2 = null;
                        }
                        // trimToNull is applied to the same text twice, once to test it and once
                        // to take the value. A field that trimToNull maps to null falls through to
                        // NameResolver even when the view is visible.
                        if (AppUtils.trimToNull(nameView2.getText().toString()) != null) {
                            TextView nameView3 = fragment.nameView;
                            if (nameView3 == null) {
                                StringDecoder.decode(-3003264290533470524L);
                                nameView3 = null;
                            }
                            name = AppUtils.trimToNull(nameView3.getText().toString());
                            break nameBlock;
                        }
                    }
                    NameResolver namer = NameResolver.INSTANCE;
                    TextView urlView = fragment.urlView;
                    if (urlView == null) {
                        StringDecoder.decode(-3003264333483143484L);
                        urlView = null;
                    }
                    // resolveName gets the URL after trimToNull, so it may receive null when the
                    // URL field yields nothing.
                    name = namer.resolveName(playlist, AppUtils.trimToNull(urlView.getText().toString()));
                }
                playlist.name = name;
                TextView urlView = fragment.urlView;
                if (urlView == null) {
                    StringDecoder.decode(-3003264372137849148L);
                    urlView = null;
                }
                // URL, login, password and token are each stored through trimToNull, so a field
                // that it maps to null leaves the playlist value null rather than an empty string.
                playlist.url = AppUtils.trimToNull(urlView.getText().toString());
                TextView loginView = fragment.loginView;
                if (loginView == null) {
                    StringDecoder.decode(-3003264410792554812L);
                    loginView = null;
                }
                playlist.login = AppUtils.trimToNull(loginView.getText().toString());
                TextView passView = fragment.passView;
                if (passView == null) {
                    StringDecoder.decode(-3003264458037195068L);
                    passView = null;
                }
                playlist.pass = AppUtils.trimToNull(passView.getText().toString());
                TextView tokenView = fragment.tokenView;
                if (tokenView == null) {
                    StringDecoder.decode(-3003264500986868028L);
                    tokenView = null;
                }
                playlist.token = AppUtils.trimToNull(tokenView.getText().toString());
                Spinner typeSpinner = fragment.typeSpinner;
                if (typeSpinner == null) {
                    StringDecoder.decode(-3003264548231508284L);
                    typeSpinner = null;
                }
                Object selectedItem = typeSpinner.getSelectedItem();
                // With no spinner selection, selectedName is null and the whole type block is
                // skipped, leaving server, type and providerInfo as they were.
                String selectedName = AppUtils.trimToNull(selectedItem != null ? selectedItem.toString() : null);
                typeBlock: {
                    if (selectedName != null) {
                        ProviderInfo info = fragment.providerInfo;
                        if (info == null) {
                            StringDecoder.decode(-3003264599771115836L);
                            info = null;
                        }
                        // keys and altKeys are read as parallel arrays by index. The loop does not
                        // stop at a match, so if a label appears twice the altKey at the last
                        // matching index wins, and with no match selectedValue stays null.
                        int count = info.keys.length;
                        String selectedValue = null;
                        // Map the selected label to its value
                        for (int i = 0; i < count; i++) {
                            ProviderInfo info2 = fragment.providerInfo;
                            if (info2 == null) {
                                StringDecoder.decode(-3003264616950985020L);
                                info2 = null;
                            }
                            if (Intrinsics.areEqual(info2.keys[i], selectedName)) {
                                ProviderInfo info3 = fragment.providerInfo;
                                if (info3 == null) {
                                    StringDecoder.decode(-3003264634130854204L);
                                    info3 = null;
                                }
                                selectedValue = info3.altKeys[i];
                            }
                        }
                        ProviderInfo info4 = fragment.providerInfo;
                        if (info4 == null) {
                            StringDecoder.decode(-3003264651310723388L);
                            info4 = null;
                        }
                        // For a provider whose id matches neither of the two decoded ids, the
                        // mapped value becomes playlist.server and the block ends. For those two
                        // ids, the value instead selects a provider type below.
                        if (!Intrinsics.areEqual(info4.id, StringDecoder.decode(-3003264668490592572L))) {
                            ProviderInfo info5 = fragment.providerInfo;
                            if (info5 == null) {
                                StringDecoder.decode(-3003264685670461756L);
                                info5 = null;
                            }
                            if (!Intrinsics.areEqual(info5.id, StringDecoder.decode(-3003264702850330940L))) {
                                playlist.server = selectedValue;
                                break typeBlock;
                            }
                        }
                        // Each of the three branches normalizes a decoded key with NameStrings and
                        // looks it up in PlaylistRepository.providers. If that lookup returns
                        // null, it falls back to ProviderInfo's provider map. The result is stored
                        // in fragment.providerInfo before playlist.type is set. A null
                        // selectedValue, including the no-match case, takes the final else branch.
                        if (Intrinsics.areEqual(selectedValue, StringDecoder.decode(-3003264724325167420L))) {
                            PlaylistRepository repository = PlaylistRepository.INSTANCE;
                            String key = StringDecoder.decode(-3003264732915102012L);
                            ProviderInfo.Companion providerCatalog = ProviderInfo.Companion;
                            String normalized = NameStrings.INSTANCE.normalize(key);
                            // getValue on the Lazy builds the providers map on its first use and
                            // returns the same map afterwards.
                            ProviderInfo known = (ProviderInfo) ((Map) ((Lazy) PlaylistRepository.providers).getValue()).get(normalized);
                            fragment.providerInfo = known == null ? (ProviderInfo) ProviderInfo.Companion.getProviderMap().get(normalized) : known;
                            playlist.type = StringDecoder.decode(-3003264754389938492L);
                        } else if (Intrinsics.areEqual(selectedValue, StringDecoder.decode(-3003264775864774972L))) {
                            PlaylistRepository repository = PlaylistRepository.INSTANCE;
                            String key = StringDecoder.decode(-3003264784454709564L);
                            ProviderInfo.Companion providerCatalog = ProviderInfo.Companion;
                            String normalized = NameStrings.INSTANCE.normalize(key);
                            ProviderInfo known = (ProviderInfo) ((Map) ((Lazy) PlaylistRepository.providers).getValue()).get(normalized);
                            fragment.providerInfo = known == null ? (ProviderInfo) ProviderInfo.Companion.getProviderMap().get(normalized) : known;
                            playlist.type = StringDecoder.decode(-3003264801634578748L);
                        } else {
                            PlaylistRepository repository = PlaylistRepository.INSTANCE;
                            String key = StringDecoder.decode(-3003264818814447932L);
                            ProviderInfo.Companion providerCatalog = ProviderInfo.Companion;
                            String normalized = NameStrings.INSTANCE.normalize(key);
                            ProviderInfo known = (ProviderInfo) ((Map) ((Lazy) PlaylistRepository.providers).getValue()).get(normalized);
                            fragment.providerInfo = known == null ? (ProviderInfo) ProviderInfo.Companion.getProviderMap().get(normalized) : known;
                            playlist.type = StringDecoder.decode(-3003264835994317116L);
                        }
                    }
                }
                // active takes forceReload. If that is false and no playlist is active yet, it is
                // forced to true. For example, forceReload=false with no active playlists gives
                // active=true, while forceReload=false with one already active leaves it false.
                if (!(playlist.active = fragment.forceReload) && !PlaylistRepository.INSTANCE.hasActivePlaylists()) {
                    playlist.active = true;
                }
                // Read after the type block, so a providerInfo replaced there decides whether the
                // attributes below are written.
                ProviderInfo info = fragment.providerInfo;
                if (info == null) {
                    StringDecoder.decode(-3003264853174186300L);
                    info = null;
                }
                // Three text fields go into playlist.attrs under decoded keys. When trimToNull
                // gives null, a decoded default string is stored instead, so all three keys are
                // present afterwards.
                if (info.usesPlaylists()) {
                    Map attrs = playlist.attrs;
                    String key = StringDecoder.decode(-3003264870354055484L);
                    TextView serverView = fragment.serverView;
                    if (serverView == null) {
                        StringDecoder.decode(-3003264896123859260L);
                        serverView = null;
                    }
                    String value = AppUtils.trimToNull(serverView.getText().toString());
                    attrs.put(key, value == null ? StringDecoder.decode(-3003264947663466812L) : value);
                    Map attrs2 = playlist.attrs;
                    String key2 = StringDecoder.decode(-3003264951958434108L);
                    TextView sourceView = fragment.sourceView;
                    if (sourceView == null) {
                        StringDecoder.decode(-3003264964843335996L);
                        sourceView = null;
                    }
                    String value2 = AppUtils.trimToNull(sourceView.getText().toString());
                    attrs2.put(key2, value2 == null ? StringDecoder.decode(-3003265016382943548L) : value2);
                    Map attrs3 = playlist.attrs;
                    String key3 = StringDecoder.decode(-3003265020677910844L);
                    TextView epgView = fragment.epgView;
                    if (epgView == null) {
                        StringDecoder.decode(-3003265050742681916L);
                        epgView = null;
                    }
                    String value3 = AppUtils.trimToNull(epgView.getText().toString());
                    attrs3.put(key3, value3 == null ? StringDecoder.decode(-3003265102282289468L) : value3);
                }
                fragment.setBusy(false);
                ProviderInfo info2 = fragment.providerInfo;
                if (info2 == null) {
                    StringDecoder.decode(-3003265106577256764L);
                    info2 = null;
                }
                // The widget gets the filled playlist and the possibly replaced providerInfo. Mask
                // 10 = 2+8 sets bits 1 and 3, so the false flag and the trailing null are
                // defaulted.
                ProviderApplyWidget setupDialog = new ProviderApplyWidget(playlist, false, info2, null, 10);
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch relies on the click arriving while the DetailFragment is
                // attached.
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                StringDecoder.decode(-3003265123757125948L);
                setupDialog.show(activity);
                return;
            }
            case 1: {
                PlayerHud hud = (PlayerHud) this.target;
                PlayerActivity playerActivity = hud.playerActivity;
                (playerActivity == null ? null : playerActivity).getPlayer().applyVideoScale();
                PlayerActivity playerActivity2 = hud.playerActivity;
                (playerActivity2 != null ? playerActivity2 : missingActivity).getHud().setVisibility(View.GONE);
                return;
            }
            default:
                ((BaseDialog) this.target).dialog.dismiss();
                return;
        }
    }
}
