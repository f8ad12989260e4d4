package app.launcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;

import app.launch.AnalyticsLog;
import app.player.HomeFragment;

public abstract class BaseFragment extends o_2 {

  @Override
  public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A layout id of 0 means no view is inflated and L returns null.
    return getLayoutId() != 0 ? inflater.inflate(getLayoutId(), container, false) : null;
  }

  public abstract String getLogTag();

  public boolean shouldHideStatus() {
    return false;
  }

  public boolean shouldRequestFocus() {
    // Every fragment except HomeFragment requests focus on its view when R runs.
    return !(this instanceof HomeFragment);
  }

  public int getLayoutId() {
    return 0;
  }

  @Override
  public void Q() {
    G = true;
    AnalyticsLog.logScreen("pause_frg", getLogTag());
  }

  @Override
  public void R() {
    G = true;
    if (shouldRequestFocus()) {
      View view = I;
      if (view != null) view.requestFocus();
    }
    AnalyticsLog.logScreen("resume_frg", getLogTag());
  }
}
