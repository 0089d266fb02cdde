/*
 * Binds the home_dynamic_view layout by inflating it straight into a required parent, so the
 * parent itself becomes the binding's root, with the recycler as its child.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

import com.norvozo.ui_base_module.view.FitVP2RecyclerView;

import java.util.Objects;

public final class HomeDynamicViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FitVP2RecyclerView recycler;

  private HomeDynamicViewBinding(@NonNull View rootView, @NonNull FitVP2RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDynamicViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a "parent" message, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the content to parent, so the recycler is then searched
    // for under parent.
    inflater.inflate(R.layout.home_dynamic_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeDynamicViewBinding bind(@NonNull View rootView) {
    // Throws for the first required view that is missing from the layout.
    int id;
    missingId: {
      id = R.id.recycler;
      FitVP2RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new HomeDynamicViewBinding(rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
