package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltetix.laadpalen.R;
import com.github.guilhe.views.SeekBarRangedView;

/**
 * Binding for the discrete ranged seek bar; the view goes into the parent.
 */
public final class ViewDiscreteSeekbarRangedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SeekBarRangedView vRangedSeekBar;

  private ViewDiscreteSeekbarRangedBinding(@NonNull View rootView, @NonNull SeekBarRangedView vRangedSeekBar) {
    this.rootView = rootView;
    this.vRangedSeekBar = vRangedSeekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views go straight into parent, which becomes the root.
   */
  @NonNull
  public static ViewDiscreteSeekbarRangedBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_discrete_seekbar_ranged, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscreteSeekbarRangedBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent);
  }

  @NonNull
  public static ViewDiscreteSeekbarRangedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_ranged_seek_bar;
      SeekBarRangedView vRangedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (vRangedSeekBar == null) {
        break missingId;
      }

      return new ViewDiscreteSeekbarRangedBinding(rootView, vRangedSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
