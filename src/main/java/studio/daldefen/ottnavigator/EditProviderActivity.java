/*
 * Opens a screen for editing a provider. Launcher.start puts the provider template id into intent
 * extras under prov_tpl and, when a playlist is given, its id under prov_id. It also keeps a weak
 * reference to the calling ProvidersScreen in the static pendingSource. onCreate reads those
 * extras back, copies each non-null one into a fresh argument Bundle under decoded keys, and shows
 * a DetailFragment with those arguments as the whole content. Both steps do nothing while
 * ChannelRepository.disabled is set.
 */
package studio.daldefen.ottnavigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.events.ChannelRepository;

import app.core.LocaleHelper;
import app.core.Prefs;

import app.launch.PlaylistRepository;
import app.launch.ProviderInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.lang.ref.WeakReference;

import strings.StringDecoder;

import app.launcher.BaseActivity;

import kotlin.Lazy;

import app.channels3.DetailFragment;
import app.channels3.ProvidersScreen;

public final class EditProviderActivity extends BaseActivity {
    /**
     * Static entry point for starting this screen; see Launcher.start.
     */
    public static final Launcher launcher = new Launcher((DefaultConstructorMarker) null);
    /**
     * Set on every launch by Launcher.start and held weakly, so the list screen can still be
     * collected while this one is open. It is null when no source was passed.
     */
    public static WeakReference<ProvidersScreen> pendingSource;

    @Override
    public String screenName() {
        Prefs prefs = Prefs.INSTANCE;
        return (String) ((Lazy) Prefs.editProviderScreen).getValue();
    }

    @Override
    public void attachBaseContext(Context context) {
        LocaleHelper localeHelper = LocaleHelper.instance;
        // Wraps the base context with the locale from LocaleHelper before any resources are
        // resolved, so this screen's text follows the chosen language.
        super.attachBaseContext(localeHelper.setLocale(context, localeHelper.getLanguage2(context), false));
    }

    @Override
    public void onCreate(Bundle bundle) {
        String string;
        super.onCreate(bundle);
        // While ChannelRepository.disabled is set, no fragment is added and the screen stays empty.
        if (!ChannelRepository.disabled) {
            Bundle extras = getIntent().getExtras();
            // A new fragment is built on every create, including recreation from saved state, and
            // replace() swaps out whatever sits in android.R.id.content.
            Fragment fragment = new DetailFragment();
            String str = null;
            if (extras != null) {
                string = extras.getString("prov_tpl");
            } else {
                string = null;
            }
            if (extras != null) {
                str = extras.getString("prov_id");
            }
            Bundle bundle2 = new Bundle();
            // A missing extra leaves its key absent from the arguments rather than storing a null
            // value.
            if (string != null) {
                bundle2.putString(StringDecoder.decode(-3003258608291737916L), string);
            }
            if (str != null) {
                bundle2.putString(StringDecoder.decode(-3003258646946443580L), str);
            }
            fragment.setArguments(bundle2);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.replace(android.R.id.content, fragment);
            beginTransaction.commit();
        }
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker callback) {
        }

        /**
         * Does nothing when providerInfo is null. Example: a playlist whose id is 7 adds prov_id
         * "7", since the id is turned into text.
         */
        public final void start(Activity activity, ProviderInfo providerInfo, PlaylistRepository.Playlist playlist, ProvidersScreen providersScreen) {
            if (!ChannelRepository.disabled && providerInfo != null) {
                // Cleared first, so a source left over from an earlier launch is not reused when
                // none is passed now.
                EditProviderActivity.pendingSource = null;
                if (providersScreen != null) {
                    EditProviderActivity.pendingSource = new WeakReference<>(providersScreen);
                }
                Intent intent = new Intent(activity, EditProviderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("prov_tpl", providerInfo.id);
                if (playlist != null) {
                    bundle.putString("prov_id", String.valueOf(playlist.id));
                }
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    }
}
