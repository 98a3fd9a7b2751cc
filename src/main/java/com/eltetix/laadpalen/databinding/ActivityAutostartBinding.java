package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;

/** The views of layout activity_autostart that its screen reads. */
public final class ActivityAutostartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAutostartConfirm;

  @NonNull
  public final RecyclerView rvAutostartDetailsCards;

  private ActivityAutostartBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAutostartConfirm, @NonNull RecyclerView rvAutostartDetailsCards) {
    this.rootView = rootView;
    this.btnAutostartConfirm = btnAutostartConfirm;
    this.rvAutostartDetailsCards = rvAutostartDetailsCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutostartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutostartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_autostart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutostartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_autostart_confirm;
      AppCompatButton btnAutostartConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAutostartConfirm == null) {
        break missingId;
      }
      id = R.id.rv_autostart_details_cards;
      RecyclerView rvAutostartDetailsCards = ViewBindings.findChildViewById(rootView, id);
      if (rvAutostartDetailsCards == null) {
        break missingId;
      }
      return new ActivityAutostartBinding((LinearLayout) rootView, btnAutostartConfirm, rvAutostartDetailsCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
