package app.launcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.launch.AnalyticsLog;
import app.player.HomeFragment;

public abstract class BaseFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A layout id of 0 means no view is inflated and onCreateView returns null.
    return getLayoutId() != 0 ? inflater.inflate(getLayoutId(), container, false) : null;
  }

  public abstract String getLogTag();

  public boolean shouldHideStatus() {
    return false;
  }

  public boolean shouldRequestFocus() {
    // Every fragment except HomeFragment requests focus on its view when onResume runs.
    return !(this instanceof HomeFragment);
  }

  public int getLayoutId() {
    return 0;
  }

  @Override
  public void onPause() {
    super.onPause();
    AnalyticsLog.logEvent("pause_frg", getLogTag());
  }

  @Override
  public void onResume() {
    super.onResume();
    if (shouldRequestFocus()) {
      View view = getView();
      if (view != null) view.requestFocus();
    }
    AnalyticsLog.logEvent("resume_frg", getLogTag());
  }
}
