/*
 * Binds seven InchargeBottomNavigationItemView children of the viewBottomNavigation layout to
 * fields, so callers reach each item without further lookups. Its only inflate method adds the
 * layout's content straight into the caller's parent and then binds against that parent, so the
 * parent becomes the binding's root. bind can also be called on an existing container. It checks
 * the seven ids in order and stops at the first absent one.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.core.LayoutIds2;
import app.core.ViewIds;

import com.eltetix.laadpalen.ui.view.InchargeBottomNavigationItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBottomNavigationBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate, this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final InchargeBottomNavigationItemView firstItem;

  @NonNull
  public final InchargeBottomNavigationItemView secondItem;

  @NonNull
  public final InchargeBottomNavigationItemView thirdItem;

  @NonNull
  public final InchargeBottomNavigationItemView fourthItem;

  @NonNull
  public final InchargeBottomNavigationItemView fifthItem;

  @NonNull
  public final InchargeBottomNavigationItemView sixthItem;

  @NonNull
  public final InchargeBottomNavigationItemView seventhItem;

  public ViewBottomNavigationBinding(@NonNull View rootView,
      @NonNull InchargeBottomNavigationItemView firstItem,
      @NonNull InchargeBottomNavigationItemView secondItem,
      @NonNull InchargeBottomNavigationItemView thirdItem,
      @NonNull InchargeBottomNavigationItemView fourthItem,
      @NonNull InchargeBottomNavigationItemView fifthItem,
      @NonNull InchargeBottomNavigationItemView sixthItem,
      @NonNull InchargeBottomNavigationItemView seventhItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
    this.seventhItem = seventhItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime. This check makes a null parent fail here
    // with a short message instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, and this class has no detached
    // variant. Each call adds the content to parent again.
    inflater.inflate(LayoutIds2.viewBottomNavigation, parent);
    // Binding starts from parent because the inflated items now live under it.
    return bind(parent);
  }

  @NonNull
  public static ViewBottomNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.firstNavigationItem;
      InchargeBottomNavigationItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewIds.secondNavigationItem;
      InchargeBottomNavigationItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewIds.thirdNavigationItem;
      InchargeBottomNavigationItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ViewIds.fourthNavigationItem;
      InchargeBottomNavigationItemView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = ViewIds.fifthNavigationItem;
      InchargeBottomNavigationItemView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      id = ViewIds.sixthNavigationItem;
      InchargeBottomNavigationItemView sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }

      id = ViewIds.seventhNavigationItem;
      InchargeBottomNavigationItemView seventhItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhItem == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container type can serve as the
      // root.
      return new ViewBottomNavigationBinding(rootView, firstItem, secondItem, thirdItem, fourthItem,
          fifthItem, sixthItem, seventhItem);
    }
    // For example, if the fifth and seventh items are both missing, the block exits at
    // fifthNavigationItem and the message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
