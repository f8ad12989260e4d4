package app.channels3;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Map;

import app.launch.PlaylistRepository;
import app.launch.ProviderInfo;
import app.launcher.BaseFragment;
import app.player.ClickDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;
import wl.ukrainske.tv.R;

/**
 * The form of one provider (playlist) in EditProviderActivity: name, URL, login, password, token,
 * the provider's type choice, server, source and guide, and whether it is active. It opens on the
 * provider template and, when editing, the playlist given in the arguments; saving builds the
 * playlist (EditorClickListener), cancel closes the screen.
 */
public final class DetailFragment extends BaseFragment {
    /** Static markers the callers read before touching the class; they carry no state. */
    public static int SCREEN_ID, defaultFlags, requestCode;

    public ProviderInfo providerInfo;
    /** The provider the form was opened with, before a type choice may switch providerInfo. */
    public ProviderInfo selectedProvider;
    /** Id of the playlist being edited, as text; null for a new one. */
    public String idString;
    /** The "active" box: an active playlist is (re)loaded after saving. */
    public boolean forceReload = true;
    public TextView titleView;
    public TextView plotView;
    public TextView nameView;
    public TextView urlView;
    public TextView loginView;
    public TextView passView;
    public TextView tokenView;
    public TextView serverView;
    public TextView sourceView;
    public TextView epgView;
    public Spinner typeSpinner;
    public CheckBox activeBox;
    public View progressView;
    /** The save button; focus goes there first so a field being edited commits its text. */
    public View focusView;
    /** A pasted link is split into base URL, login and password shown in these fields. */
    public TextView baseUrlView;
    public TextView firstParamView;
    public TextView secondParamView;
    /** The view a better-provider suggestion is anchored to (the type choice). */
    public View anchorView;

    /** The URL typed in the URL dialog. */
    public static final class UrlCallback extends Lambda<Unit> implements Function1<String, Unit> {
        public final DetailFragment fragment;

        public UrlCallback(DetailFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Unit invoke(String url) {
            fragment.urlView.setText(url);
            refresh$default(fragment, false, 1);
            return Unit.INSTANCE;
        }
    }

    @Override
    public String getLogTag() {
        return "provider";
    }

    @Override
    public int getLayoutId() {
        return R.layout.provider_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        String template = args != null ? args.getString(StringDecoder.decode(-3003258608291737916L)) : null;
        idString = args != null ? args.getString(StringDecoder.decode(-3003258646946443580L)) : null;
        if (template != null) {
            providerInfo = ProviderInfo.Companion.getProviderMap().get(template);
            if (providerInfo == null) {
                providerInfo = PlaylistRepository.providers.getValue().get(template);
            }
        }
        selectedProvider = providerInfo;

        titleView = (TextView) view.findViewById(R.id.detail_title);
        plotView = (TextView) view.findViewById(R.id.detail_plot);
        nameView = (TextView) view.findViewById(R.id.detail_name);
        urlView = (TextView) view.findViewById(R.id.detail_url);
        loginView = (TextView) view.findViewById(R.id.detail_login);
        passView = (TextView) view.findViewById(R.id.detail_pass);
        tokenView = (TextView) view.findViewById(R.id.detail_token);
        serverView = (TextView) view.findViewById(R.id.detail_server);
        sourceView = (TextView) view.findViewById(R.id.detail_source);
        epgView = (TextView) view.findViewById(R.id.detail_epg);
        typeSpinner = (Spinner) view.findViewById(R.id.detail_type);
        activeBox = (CheckBox) view.findViewById(R.id.detail_active);
        progressView = view.findViewById(R.id.detail_progress);
        focusView = view.findViewById(R.id.detail_save);
        baseUrlView = urlView;
        firstParamView = loginView;
        secondParamView = passView;
        anchorView = typeSpinner;

        // The type choice lists the provider's labels (keys); their values are its altKeys.
        String[] labels = providerInfo != null ? providerInfo.keys : new String[0];
        typeSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, labels));
        typeSpinner.setVisibility(labels.length > 0 ? View.VISIBLE : View.GONE);
        titleView.setText(providerInfo != null ? providerInfo.getTitle() : "");

        urlView.setOnClickListener(new ClickDispatcher(this, 1));
        focusView.setOnClickListener(new EditorClickListener(this, 0));
        view.findViewById(R.id.detail_cancel).setOnClickListener(new PlayerClickListener(this, 0));
        activeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                forceReload = checked;
            }
        });
        refresh(true);
    }

    /** The playlist being edited, or null for a new one. */
    public final PlaylistRepository.Playlist getCurrentPlaylist() {
        if (idString == null) {
            return null;
        }
        try {
            return PlaylistRepository.INSTANCE.findById(Integer.parseInt(idString), false);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** reload fills the fields from the playlist again; the header rows show only with text. */
    public final void refresh(boolean reload) {
        PlaylistRepository.Playlist playlist = getCurrentPlaylist();
        if (reload && playlist != null) {
            nameView.setText(playlist.name);
            urlView.setText(playlist.url);
            loginView.setText(playlist.login);
            passView.setText(playlist.pass);
            tokenView.setText(playlist.token);
            Map<String, String> attrs = playlist.attrs;
            serverView.setText(attrs.get(StringDecoder.decode(-3003264870354055484L)));
            sourceView.setText(attrs.get(StringDecoder.decode(-3003264951958434108L)));
            epgView.setText(attrs.get(StringDecoder.decode(-3003265020677910844L)));
            int chosen = providerInfo != null ? Arrays.asList(providerInfo.altKeys).indexOf(playlist.server) : -1;
            if (chosen >= 0) {
                typeSpinner.setSelection(chosen);
            }
            forceReload = playlist.active;
        }
        activeBox.setChecked(forceReload);
        titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        plotView.setVisibility(plotView.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    /** Bit 1 of mask leaves reload at its default (false). */
    public static void refresh$default(DetailFragment fragment, boolean reload, int mask) {
        fragment.refresh((mask & 1) == 0 && reload);
    }

    /** While busy the form shows progress and cannot be saved again. */
    public final void setBusy(boolean busy) {
        progressView.setVisibility(busy ? View.VISIBLE : View.GONE);
        focusView.setEnabled(!busy);
    }
}
